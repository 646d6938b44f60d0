// Stand-in for AndroidX ArrayMap: a plain hash map with the ArrayMap constructors.
package androidx.collection;

import java.util.HashMap;

/**
 * Backed by HashMap, unlike AndroidX's array-based ArrayMap.
 */
public class ArrayMap<K, V> extends HashMap<K, V> {
    public ArrayMap() {
    }

    public ArrayMap(int capacity) {
        super(capacity);
    }
}
