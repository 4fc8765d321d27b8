/*
 * Starts full, with one second's worth of tokens, so a first burst of up to tokensPerSecond passes
 * without waiting. take holds the object lock while it sleeps, so other callers queue behind a
 * waiting one.
 */
package unnamed;

/**
 * Tokens (bytes) refill at a fixed rate per second, up to one second's worth. take blocks until
 * the requested tokens have been paid for, so a caller's long-run rate stays at the refill rate.
 */
public final class TokenBucket {
  private final long tokensPerSecond;
  private double tokens;
  private long lastRefillNanos;

  public TokenBucket(long tokensPerSecond) {
    this.tokensPerSecond = tokensPerSecond;
    this.tokens = tokensPerSecond;
    this.lastRefillNanos = System.nanoTime();
  }

  public synchronized void take(long count) throws InterruptedException {
    refill();
    tokens -= count;
    // A debt is waited off at the refill rate; the next take sees the refilled balance.
    if (tokens < 0) {
      // Example: at 1000 tokens per second, taking 1500 from a full bucket leaves -500. The wait
      // is ceil(500 * 1000 / 1000) = 500 ms, after which refill brings the balance back near 0.
      long waitMillis = (long) Math.ceil(-tokens * 1000 / tokensPerSecond);
      Thread.sleep(waitMillis);
      refill();
    }
  }

  private void refill() {
    long now = System.nanoTime();
    // Tokens accrue at tokensPerSecond / 1e9 per elapsed nanosecond and are capped at one second's
    // worth. The cap only limits from above, so a negative balance carries over.
    tokens = Math.min(tokensPerSecond, tokens + (now - lastRefillNanos) * tokensPerSecond / 1e9);
    lastRefillNanos = now;
  }
}
