/*
 * Forwards a click to the opt-in activity's controller as onDeclined. The controller is read at
 * click time, so it must be set by then.
 */
package unnamed;

import android.view.View;

import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.OptInChimeraActivity;

public final class OptInDeclineClickListener implements View.OnClickListener {
    public final OptInChimeraActivity activity;

    public OptInDeclineClickListener(OptInChimeraActivity optInChimeraActivity) {
        this.activity = optInChimeraActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.controller.onDeclined();
    }
}
