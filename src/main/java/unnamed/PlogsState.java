/*
 * Pairs a key with its personal logging result; the value is immutable, and toString prints it as
 * key -> result.
 */
package unnamed;

/**
 * The personal logging decision for a key: 1 allows personal logging, 2 disallows it, 0 is not
 * checked yet (PlogsChecker's results).
 */
public final class PlogsState {
  public final Object key;
  public final int result;

  public PlogsState(Object key, int result) {
    this.key = key;
    this.result = result;
  }

  @Override
  public String toString() {
    return key + " -> " + result;
  }
}
