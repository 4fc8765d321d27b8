package com.google.android.instantapps.supervisor.instrument;

/**
 * Declares no members, so it adds no bindings or state of its own.
 */
public class InstrumentationModule {

    /** No test instrumentation in this build: a helper that only tracks start and stop. */
    public InstrumentationHelper implementationHelper() {
        return new DefaultInstrumentationHelper();
    }
}
