package com.google.android.instantapps.supervisor.instrument;

/**
 * Declares no members, so it adds no bindings or state of its own.
 */
public class InstrumentationModule {
}
