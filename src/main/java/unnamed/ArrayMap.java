package unnamed;

/**
 * Renamed copy of the support library's ArrayMap.
 */
public class ArrayMap<K, V> extends android.support.v4.util.ArrayMap<K, V> {
}
