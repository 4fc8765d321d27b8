/*
 * Shadow service numbered 6, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService6 extends ShadowService {

    public ShadowService6() {
        super(6);
    }
}
