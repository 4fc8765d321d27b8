/*
 * A mutable holder whose fields start as null and 0 until a caller fills them.
 */
package unnamed;

/** A cached GetAppSplits response and the time (ms) after which it is stale. */
public final class CachedSplitEntry {
  public byte[] data;
  public long expiryMs;
}
