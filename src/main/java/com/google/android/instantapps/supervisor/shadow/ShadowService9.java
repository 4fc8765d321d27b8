package com.google.android.instantapps.supervisor.shadow;

/**
 * Passes 9, so the error messages name ShadowService9.
 */
public class ShadowService9 extends ShadowService {
    public ShadowService9() {
        super(9);
    }
}
