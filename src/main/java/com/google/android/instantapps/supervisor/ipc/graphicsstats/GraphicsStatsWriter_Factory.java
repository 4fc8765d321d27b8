/*
 * Supplies GraphicsStatsWriter instances, which need no dependencies.
 */
package com.google.android.instantapps.supervisor.ipc.graphicsstats;

import unnamed.Factory;

public final class GraphicsStatsWriter_Factory implements Factory<GraphicsStatsWriter> {
    /**
     * The factory holds no state, so create returns this one shared instance while get still
     * builds a new writer each call.
     */
    public static final GraphicsStatsWriter_Factory INSTANCE = new GraphicsStatsWriter_Factory();

    @Override
    public final GraphicsStatsWriter get() {
        return newInstance();
    }

    public static GraphicsStatsWriter_Factory create() {
        return INSTANCE;
    }

    public static GraphicsStatsWriter newInstance() {
        return new GraphicsStatsWriter();
    }
}
