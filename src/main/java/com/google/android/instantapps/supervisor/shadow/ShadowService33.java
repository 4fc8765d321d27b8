/*
 * Shadow service numbered 33, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService33 extends ShadowService {
    public ShadowService33() {
        super(33);
    }
}
