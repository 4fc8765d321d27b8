/*
 * An ArrayMap that also implements AbstractMultimap, with the map's constructors for the default
 * size and for an initial capacity.
 */
package unnamed;

/**
 * Renamed copy of the support library's ArrayMap.
 */
public class ArrayMap2<K, V> extends android.support.v4.util.ArrayMap<K, V>
        implements AbstractMultimap<K, V> {
    public ArrayMap2() {}

    /**
     * The capacity is passed to ArrayMap as its initial size.
     */
    public ArrayMap2(int capacity) {
        super(capacity);
    }
}
