/*
 * Holds the GraphicsObjectStorer and GpuComponents passed at construction as public final fields
 * and has no other behavior.
 */
package com.google.android.instantapps.supervisor.gpu;

import unnamed.GpuComponents;
import unnamed.Inject;

public class GpuClientManager {

    public final GraphicsObjectStorer graphicsObjectStorer;
    public final GpuComponents clientCallback;

    @Inject
    public GpuClientManager(GraphicsObjectStorer graphicsObjectStorer,
            GpuComponents clientCallback) {
        this.graphicsObjectStorer = graphicsObjectStorer;
        this.clientCallback = clientCallback;
    }
}
