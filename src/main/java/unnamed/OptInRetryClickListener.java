/*
 * Forwards a click to the opt-in activity's controller as onLaunchFailed. The controller is read
 * at click time, so it must be set by then.
 */
package unnamed;

import android.view.View;

import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.OptInChimeraActivity;

public final class OptInRetryClickListener implements View.OnClickListener {
    final OptInChimeraActivity activity;

    public OptInRetryClickListener(OptInChimeraActivity optInChimeraActivity) {
        this.activity = optInChimeraActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.controller.onLaunchFailed();
    }
}
