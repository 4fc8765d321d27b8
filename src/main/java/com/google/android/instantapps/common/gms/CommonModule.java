package com.google.android.instantapps.common.gms;

import android.content.Context;

public class CommonModule {

    public final Context context;

    /**
     * Keeps the application context rather than the given one, so this module never holds on to an
     * Activity. A null context fails right away.
     */
    public CommonModule(Context context) {
        this.context = context.getApplicationContext();
    }
}
