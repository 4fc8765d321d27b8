/*
 * Runnable for a BreakoutLoadingFragment that, when run, reports its events first and then updates
 * its UI, in that order.
 */
package unnamed;

public final class DeferredRefresh implements Runnable {
  public final BreakoutLoadingFragment fragment;

  public DeferredRefresh(BreakoutLoadingFragment breakoutLoadingFragment) {
    this.fragment = breakoutLoadingFragment;
  }

  @Override
  public final void run() {
    BreakoutLoadingFragment breakoutLoadingFragment = this.fragment;
    breakoutLoadingFragment.reportEvents();
    breakoutLoadingFragment.updateUi();
  }
}
