package com.google.android.instantapps.supervisor.shadow;

public class ShadowService9 extends ShadowService {

    /**
     * Passes the fixed number 9 to ShadowService and adds nothing else.
     */
    public ShadowService9() {
        super(9);
    }
}
