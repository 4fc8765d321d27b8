package com.google.android.instantapps.supervisor.probe;

/**
 * Dagger component used to manage the Instant Apps probes.
 */
public interface ProbesComponent {
    interface Builder {
        /**
         * Builds the component that owns the probe bindings.
         */
        ProbesComponent build();
    }
}
