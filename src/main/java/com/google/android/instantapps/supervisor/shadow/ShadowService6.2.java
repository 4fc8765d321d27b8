package com.google.android.instantapps.supervisor.shadow;

public class ShadowService6 extends ShadowService {

    /**
     * Passes the fixed number 6 to ShadowService and adds nothing else.
     */
    public ShadowService6() {
        super(6);
    }
}
