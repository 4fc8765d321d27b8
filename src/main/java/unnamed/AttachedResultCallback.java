/*
 * Wraps a ResultHandler so that a pending API result reaches it only while the settings fragment
 * is still added to its activity.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

final class AttachedResultCallback implements ResultCallback {
    private final ResultHandler callback;
    /**
     * Checked at the moment each result arrives, not when the callback is created.
     */
    final AbstractSettingsFragment fragment;

    public AttachedResultCallback(AbstractSettingsFragment fragment, ResultHandler callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onResult(Result result) {

        // Results arriving after the fragment was detached are dropped.
        if (!this.fragment.isAdded()) {
            return;
        }

        this.callback.handle(result);
    }

}
