/*
 * Shadow service numbered 32, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService32 extends ShadowService {
    public ShadowService32() {
        super(32);
    }
}
