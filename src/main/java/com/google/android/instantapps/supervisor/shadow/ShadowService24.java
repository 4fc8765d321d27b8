/*
 * Shadow service numbered 24, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService24 extends ShadowService {
    public ShadowService24() {
        super(24);
    }
}
