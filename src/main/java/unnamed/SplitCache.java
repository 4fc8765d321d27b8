/*
 * Keyed store of CachedSplitEntry values, with a separate initialize call and string-keyed get and
 * put.
 */
package unnamed;

/** Keeps GetAppSplits responses by key between launches. */
public interface SplitCache {
  void initialize();

  /** Returns null when nothing is kept under the key. */
  CachedSplitEntry get(String key);

  void put(String key, CachedSplitEntry entry);
}
