package com.google.android.instantapps.supervisor.ui.optin.singledialog;

/** Provides UI layer classes from within the Single Dialog OptIn Flow */
public class SingleDialogModule {
    /**
     * Returns a class literal, so the value is never null and the factory check always passes.
     */
    static Class<?> provideSetupDialogActivityClass() {
        return SetupDialogActivity.class;
    }
}
