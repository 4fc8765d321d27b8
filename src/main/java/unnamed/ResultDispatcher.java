/*
 * Used only on leanback devices: when the fetch failed it reports action 1 to the callbacks, and
 * otherwise it opens the category fragment for the request with the given warm-start flag.
 */
package unnamed;

// Combines the page request, the warm-start flag and the fetch result.
public final class ResultDispatcher implements Function3 {
  public final AnimatedLoadingFragment fragment;

  public ResultDispatcher(AnimatedLoadingFragment fragment) {
    this.fragment = fragment;
  }


  @Override
  public final Object a(Object pageRequest, Object second, Object fetchSucceeded) {
    AnimatedLoadingFragment fragment = this.fragment;
    PageRequest pageRequest2 = (PageRequest) pageRequest;
    Boolean isWarmStart = (Boolean) second;
    boolean fetchSucceeded2 = (Boolean) fetchSucceeded;
    Boolean valueOf = true;
    if (!fetchSucceeded2) {
      fragment.callbacks.onAction(1);
    } else {
      fragment.showCategoryFragment(pageRequest2, isWarmStart);
    }
    // The return value is always true whichever branch ran.
    return valueOf;
  }
}
