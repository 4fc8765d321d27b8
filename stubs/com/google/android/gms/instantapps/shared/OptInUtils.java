// Stand-in for Play services' com.google.android.gms.instantapps.shared.OptInUtils. Play services'
// own opt-in screen is not there, so the launch intent opens the supervisor's copy of it
// (ui.optin.gcoreclone.OptInChimeraActivity) with the same extras.
package com.google.android.gms.instantapps.shared;

import android.content.ComponentName;
import android.content.Intent;

public final class OptInUtils {
    private static final String SUPERVISOR_PACKAGE = "com.google.android.instantapps.supervisor";
    private static final String OPT_IN_ACTIVITY =
            "com.google.android.instantapps.supervisor.ui.optin.gcoreclone.OptInChimeraActivity";

    private OptInUtils() {
    }

    public static Intent getLaunchIntent(String accountName, boolean forceLastChance) {
        Intent intent = new Intent()
                .setComponent(new ComponentName(SUPERVISOR_PACKAGE, OPT_IN_ACTIVITY))
                .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (accountName != null) {
            intent.putExtra("defaultAccount", accountName);
        }
        if (forceLastChance) {
            intent.putExtra("ARG_FORCE_LAST_CHANCE", true);
        }
        return intent;
    }
}
