// Stand-in for Glide ArrayPool: lends arrays of at least a given size and takes them back for reuse.
package e4;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class b_2 {
    private final Map<Class<?>, List<Object>> free = new HashMap<>();

    public synchronized <T> T e(int size, Class<T> arrayClass) {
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

    public synchronized void d(Object array) {
        free.computeIfAbsent(array.getClass(), k -> new ArrayList<>()).add(array);
    }
}
