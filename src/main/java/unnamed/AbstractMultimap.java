package unnamed;

import java.util.Map;

/**
 * Renamed copy of the support library's SimpleArrayMap, the map contract that ArrayMap2 fills.
 */
public interface AbstractMultimap<K, V> extends Map<K, V> {
}
