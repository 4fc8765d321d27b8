/*
 * Delayed step that makes the spinner visible; ProgressSpinnerFragment posts it 250 ms after
 * onCreate2.
 */
package unnamed;

import android.view.View;

public final class ShowViewRunnable implements Runnable {

    public final ProgressSpinnerFragment fragment;

    public ShowViewRunnable(ProgressSpinnerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.spinner.setVisibility(View.VISIBLE);
    }
}
