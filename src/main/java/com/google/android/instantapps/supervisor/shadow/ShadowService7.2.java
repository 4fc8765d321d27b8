package com.google.android.instantapps.supervisor.shadow;

public class ShadowService7 extends ShadowService {

    /**
     * Passes the fixed number 7 to ShadowService and adds nothing else.
     */
    public ShadowService7() {
        super(7);
    }
}
