// Stand-in for Play services' com.google.android.gms.gcm.GcmNetworkManager: one instance per
// application.
package com.google.android.gms.gcm;

import android.content.Context;

public class GcmNetworkManager {
    private static GcmNetworkManager instance;

    private final Context context;

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new GcmNetworkManager(app != null ? app : context);
        }
        return instance;
    }
}
