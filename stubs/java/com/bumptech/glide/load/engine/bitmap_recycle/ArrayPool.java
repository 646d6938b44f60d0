// Stand-in for Glide's ArrayPool: lends arrays of at least a given size and takes them back for reuse.
package com.bumptech.glide.load.engine.bitmap_recycle;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ArrayPool {
    private final Map<Class<?>, List<Object>> free = new HashMap<>();

    public synchronized <T> T get(int size, Class<T> arrayClass) {
        List<Object> list = free.get(arrayClass);
        if (list != null) {
            for (Iterator<Object> it = list.iterator(); it.hasNext(); ) {
                Object array = it.next();
                if (Array.getLength(array) >= size) {
                    it.remove();
                    return arrayClass.cast(array);
                }
            }
        }
        return arrayClass.cast(Array.newInstance(arrayClass.getComponentType(), size));
    }

    public synchronized void put(Object array) {
        // The pool grows without bound, whereas Glide's LruArrayPool evicts arrays once a byte
        // limit is passed.
        free.computeIfAbsent(array.getClass(), k -> new ArrayList<>()).add(array);
    }
}
