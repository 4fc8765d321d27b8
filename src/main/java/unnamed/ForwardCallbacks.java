/*
 * Consent answers go to the host; accepting also sets proceed state and reruns refreshPipeline so
 * the category page can open.
 */
package unnamed;

final class ForwardCallbacks implements ConfirmationListener {
  final AnimatedLoadingFragment fragment;

  public ForwardCallbacks(AnimatedLoadingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onAccept() {
    fragment.host.onAccepted();
    AnimatedLoadingFragment.enterProceedState(fragment);
    fragment.refreshPipeline();
  }

  @Override
  public final void onDecline() {
    fragment.host.onDeclined();
  }
}
