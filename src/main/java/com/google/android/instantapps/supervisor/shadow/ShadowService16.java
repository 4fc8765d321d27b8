/*
 * Shadow service numbered 16, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService16 extends ShadowService {
    public ShadowService16() {
        super(16);
    }
}
