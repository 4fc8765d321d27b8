/*
 * Supplies GraphicsStatsReader instances to the injection framework from a Context provider.
 */
package com.google.android.instantapps.supervisor.ipc.graphicsstats;

import android.content.Context;

import javax.inject.Provider;

import unnamed.Factory;

public final class GraphicsStatsReader_Factory implements Factory<GraphicsStatsReader> {

    public final Provider<Context> contextProvider;

    @Override
    public final GraphicsStatsReader get() {
        // The Context is fetched on every get, so each reader holds whatever the provider returns
        // at that call; newInstance lets callers pass a Context directly.
        return newInstance(contextProvider.get());
    }

    public GraphicsStatsReader_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static GraphicsStatsReader_Factory create(Provider<Context> contextProvider) {
        return new GraphicsStatsReader_Factory(contextProvider);
    }

    public static GraphicsStatsReader newInstance(Context context) {
        return new GraphicsStatsReader(context);
    }
}
