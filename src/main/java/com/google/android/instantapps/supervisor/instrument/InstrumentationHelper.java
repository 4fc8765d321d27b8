/*
 * Contract for starting, stopping and querying a named instrumentation run.
 */
package com.google.android.instantapps.supervisor.instrument;

public interface InstrumentationHelper {
    void start();

    void stop();

    String[] names();

    boolean isInstrumentationRunning();
}
