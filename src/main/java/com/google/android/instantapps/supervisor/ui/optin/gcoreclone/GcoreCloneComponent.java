package com.google.android.instantapps.supervisor.ui.optin.gcoreclone;

/** Component to supply core dependencies for modules in the GcoreClone */
public interface GcoreCloneComponent {
    /**
     * Builder returns the component whose inject method fills the activity's fields.
     */
    interface Builder {
        GcoreCloneComponent build();
    }

    /**
     * Fills the injected fields of the activity, so call it before those fields are read.
     */
    void inject(OptInChimeraActivity optInChimeraActivity);
}
