package com.google.android.instantapps.supervisor.shadow;

public class ShadowService5 extends ShadowService {

    /**
     * Passes the fixed number 5 to ShadowService and adds nothing else.
     */
    public ShadowService5() {
        super(5);
    }
}
