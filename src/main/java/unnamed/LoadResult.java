/*
 * of and ofFailure are the only ways to build one. isSuccess tests only that failure is null, so
 * ofFailure(null) counts as a success, and of(null) is a success holding a null value.
 */
package unnamed;

/**
 * The outcome of a load: the loaded value, or the failure that stopped it. The value getters
 * return null for a failed load; the failure getters return null for a successful one.
 */
public final class LoadResult {
  private final Object value;
  private final Throwable failure;

  private LoadResult(Object value, Throwable failure) {
    this.value = value;
    this.failure = failure;
  }

  public static LoadResult of(Object value) {
    return new LoadResult(value, null);
  }

  public static LoadResult ofFailure(Throwable failure) {
    return new LoadResult(null, failure);
  }

  public boolean isSuccess() {
    return failure == null;
  }

  @SuppressWarnings("unchecked")
  public <T> T getValue() {
    return (T) value;
  }

  /**
   * valueOrNull and getAssembledFiles are the same as getValue, and getError and failure likewise
   * match getFailure.
   */
  public <T> T valueOrNull() {
    return getValue();
  }

  public <T> T getAssembledFiles() {
    return getValue();
  }

  public Throwable getFailure() {
    return failure;
  }

  public Throwable getError() {
    return failure;
  }

  public Throwable failure() {
    return failure;
  }
}
