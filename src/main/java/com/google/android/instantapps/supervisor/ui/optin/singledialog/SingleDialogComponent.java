package com.google.android.instantapps.supervisor.ui.optin.singledialog;

/** Component to supply core dependencies for modules in the single dialog flow */
public interface SingleDialogComponent {
    /**
     * Fills the activity's injected fields, so call it before they are read.
     */
    void inject(SetupDialogActivity setupActivity);

    interface Builder {
        SingleDialogComponent build();
    }
}
