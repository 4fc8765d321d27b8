/*
 * Shadow service numbered 7, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService7 extends ShadowService {

    public ShadowService7() {
        super(7);
    }
}
