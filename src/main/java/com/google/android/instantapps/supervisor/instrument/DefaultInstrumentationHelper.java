/*
 * Stands in for test instrumentation with one flag that start() sets and stop() clears, and an
 * empty name list.
 */
package com.google.android.instantapps.supervisor.instrument;

/**
 * The helper of a build without test instrumentation: it reports no instrumentation names and
 * only records whether it is between start() and stop().
 */
public class DefaultInstrumentationHelper implements InstrumentationHelper {
    /**
     * volatile, so a start() or stop() on one thread is seen by isInstrumentationRunning() on
     * another.
     */
    private volatile boolean running;

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public String[] names() {
        // A new empty array on each call, never null.
        return new String[0];
    }

    @Override
    public boolean isInstrumentationRunning() {
        return running;
    }
}
