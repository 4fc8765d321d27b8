package com.google.android.instantapps.supervisor.ui.optin.gcoreclone;

/** Provides UI layer classes from within the gcore clone */
public class GcoreCloneModule {
    /**
     * Returns a class literal, so the value is never null and the factory's null check always
     * passes.
     */
    static Class<?> provideOptInChimeraActivityClass() {
        return OptInChimeraActivity.class;
    }
}
