package unnamed;

// Struct that pairs a code with a time.
public final class IntLongPair {
  /**
   * Both fields are final, so a pair never changes once it is built.
   */
  public final int code;
  public final long timeMillis;

  public IntLongPair(int code, long timeMillis) {
    this.code = code;
    this.timeMillis = timeMillis;
  }
}
