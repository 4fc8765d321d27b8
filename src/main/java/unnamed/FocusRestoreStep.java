/*
 * When started with impact 2, saves the holder fragment's focused view, attaches the step's
 * fragment view if it has no parent, and sets that view's alpha from the transition state or 1. On
 * completion, the holder updates its state.
 */
package unnamed;

import android.view.View;

final class FocusRestoreStep extends PendingOperation {

    private final FragmentStateHolder fragmentHolder;

    @Override
    public final void onStart() {
        // Any impact other than 2 makes onStart a no-op.
        if (this.impact == 2) {
            BaseFragment baseFragment = this.fragmentHolder.fragment;
            View focusedView = baseFragment.view.findFocus();
            if (focusedView != null) {
                baseFragment.setFocusedView(focusedView);
                if (ConfigRegistry.isLoggable(2)) {
                    String message = "requestFocus: Saved focused view " + focusedView + " for Fragment " + baseFragment;
                }
            }
            View view = this.fragment.requireView();
            // A parentless view is attached and made fully transparent, which the next check then
            // turns INVISIBLE if it was VISIBLE.
            if (view.getParent() == null) {
                this.fragmentHolder.attachView();
                view.setAlpha(0.0f);
            }
            if (view.getAlpha() == 0.0f && view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.INVISIBLE);
            }
            TransitionState transitionState = baseFragment.transitionState;
            view.setAlpha(transitionState == null ? 1.0f : transitionState.alpha);
        }
    }

    public FocusRestoreStep(int startState, int matchState, FragmentStateHolder holder, CancelSignal callback) {
        super(startState, matchState, holder.fragment, callback);
        this.fragmentHolder = holder;
    }

    @Override
    public final void complete() {
        // Base completion runs before the holder updates.
        super.complete();
        this.fragmentHolder.updateState();
    }
}
