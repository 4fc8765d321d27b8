// Stand-in for Play services' com.google.android.gms.instantapps.InstantApps: hands out the
// client for the instant apps API.
package com.google.android.gms.instantapps;

import android.content.Context;

public final class InstantApps {
    private InstantApps() {
    }

    public static InstantAppsClient getInstantAppsClient(Context context) {
        return new InstantAppsClient(context);
    }
}
