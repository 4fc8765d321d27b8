/*
 * Confirmation listener for AnimatedLoadingFragment: accepting hides the callbacks, logs, and sets
 * proceed state, then finishes if resumed or shows progress; declining logs and reports action 2.
 */
package unnamed;

final class ExitCallbacks implements ConfirmationListener {
  final AnimatedLoadingFragment fragment;

  public ExitCallbacks(AnimatedLoadingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onAccept() {
    this.fragment.callbacks.onHide();
    this.fragment.loggingContext.setFlag(105);
    AnimatedLoadingFragment.enterProceedState(this.fragment);
    // Before showProgress has run, the progress display is shown instead, and completion waits for
    // the resumed path.
    if (this.fragment.resumed) {
      this.fragment.finishOrProceed();
    } else {
      this.fragment.displayState.show();
    }
  }

  @Override
  public final void onDecline() {
    fragment.loggingContext.setFlag(106);
    fragment.callbacks.onAction(2);
  }
}
