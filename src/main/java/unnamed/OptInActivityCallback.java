/*
 * Callback through which an OptInChimeraActivity is handed to whatever implements it.
 */
package unnamed;

import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.OptInChimeraActivity;

public interface OptInActivityCallback {
    void attachActivity(OptInChimeraActivity optInChimeraActivity);
}
