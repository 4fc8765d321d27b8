package com.google.android.instantapps.supervisor.config;

import android.content.Context;

public class ConfigModule {
    public final Context context;

    /**
     * Keeps the given Context as is in a public field.
     */
    public ConfigModule(Context context) {
        this.context = context;
    }
}
