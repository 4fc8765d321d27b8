/*
 * Registration, removal and closing all synchronize on the registry instance, so they never
 * interleave. The map's keys are CacheKey values built from the three arguments.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Map;
import java.util.Set;

/**
 * Holds closeable resources keyed by name, id and tag; closing the registry closes them all.
 */
public final class ResourceRegistry extends ClosableBase {
  private final ArrayMap entries = new ArrayMap();

  @Override
  protected final synchronized void doClose() {
    for (Map.Entry closableResourceEntry : (Set<Map.Entry>) entries.entrySet()) {
      ((ClosableResource)closableResourceEntry.getValue()).close();
    }

    // Clearing after the loop drops the closed resources, so this map cannot close them a second
    // time.
    this.entries.clear();
  }

  public final synchronized void register(String type, int probeId, Object tag, ClosableResource resource) {
    CacheKey cache = new CacheKey(type, probeId, tag);
    // A key equal on name, id and tag replaces the earlier resource without closing it.
    this.entries.put(cache, resource);
  }

  public final synchronized void unregister(String type, int probeId, Object tag) {
    CacheKey cache = new CacheKey(type, probeId, tag);
    // Removes only the map entry; the resource itself is not closed.
    this.entries.remove(cache);
  }

}
