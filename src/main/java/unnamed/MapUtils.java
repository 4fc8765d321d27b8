/*
 * Forwards to Dagger's DaggerCollections, so callers get a LinkedHashMap presized for an expected
 * entry count without naming Dagger's class themselves.
 */
package unnamed;

import dagger.internal.DaggerCollections;

import java.util.LinkedHashMap;

/** Dagger's {@link DaggerCollections} map helper under another name. */
public final class MapUtils {

  private MapUtils() {}

  public static <K, V> LinkedHashMap<K, V> newLinkedHashMapWithExpectedSize(int expectedSize) {
    return DaggerCollections.newLinkedHashMapWithExpectedSize(expectedSize);
  }
}
