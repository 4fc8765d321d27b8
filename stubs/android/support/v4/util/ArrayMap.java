// Stand-in for android.support.v4.util.ArrayMap (support-compat AAR), kept over java.util.HashMap.
package android.support.v4.util;

import java.util.HashMap;

public class ArrayMap<K, V> extends HashMap<K, V> {
    public ArrayMap() {}

    public ArrayMap(int capacity) {
        super(capacity);
    }
}
