/*
 * Filter used by subscribeLoading; a fragment passes when its isLoading returns true.
 */
package unnamed;

public final class ReadyPredicate {

  public static final ReadyPredicate INSTANCE = new ReadyPredicate();

  private ReadyPredicate() {}


  public static final boolean test(Object obj) {
    return ((AbstractLoadingFragment) obj).isLoading();
  }
}
