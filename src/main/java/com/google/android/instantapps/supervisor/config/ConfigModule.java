package com.google.android.instantapps.supervisor.config;

import android.content.Context;

import com.google.android.instantapps.supervisor.proto.nano.Config;

import unnamed.ConfigLoader;
import unnamed.ProtoMessageBase;

public class ConfigModule {
    public final Context context;

    /**
     * Keeps the given Context as is in a public field.
     */
    public ConfigModule(Context context) {
        this.context = context;
    }

    /** The bundled proxy config, patched for this device (ConfigLoader), as the nano message. */
    Config provideConfig() {
        return Config.parseFrom(
            ((ProtoMessageBase) ConfigLoader.loadConfig(context, null).build()).toByteArray());
    }
}
