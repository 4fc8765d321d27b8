package com.google.android.instantapps.supervisor.shadow;

/**
 * Passes 5, so the error messages name ShadowService5.
 */
public class ShadowService5 extends ShadowService {
    public ShadowService5() {
        super(5);
    }
}
