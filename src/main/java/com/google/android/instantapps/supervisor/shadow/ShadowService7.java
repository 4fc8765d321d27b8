package com.google.android.instantapps.supervisor.shadow;

/**
 * Passes 7, so the error messages name ShadowService7.
 */
public class ShadowService7 extends ShadowService {
    public ShadowService7() {
        super(7);
    }
}
