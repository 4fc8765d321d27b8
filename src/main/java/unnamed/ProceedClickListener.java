/*
 * Confirm-button listener that disables the button before reporting the confirmation.
 */
package unnamed;

import android.view.View;

public final class ProceedClickListener implements android.view.View.OnClickListener {
    
    public final ConsentFragment fragment;
    public final LoadingCallback callback;
    
    public ProceedClickListener(ConsentFragment fragment, LoadingCallback callback) {
        super();
        this.fragment = fragment;
        this.callback = callback;
    }
    
    @Override
    public final void onClick(View view) {
        // The button is disabled first, so another tap cannot call onConfirm while it stays
        // disabled.
        fragment.confirmButton.setEnabled(false);
        callback.onConfirm();
    }
}
