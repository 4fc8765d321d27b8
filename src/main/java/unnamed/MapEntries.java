/*
 * Static helper: put simply delegates to Map.put, replacing any existing value for the key.
 */
package unnamed;

import java.util.Map;

/** The map contribution of a component's map binding: puts one entry into the map being built. */
public final class MapEntries {

  private MapEntries() {}

  public static <K, V> void put(K key, V value, Map<K, V> map) {
    map.put(key, value);
  }
}
