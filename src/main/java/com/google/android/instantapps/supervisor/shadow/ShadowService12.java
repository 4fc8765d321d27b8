/*
 * Shadow service numbered 12, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService12 extends ShadowService {
    public ShadowService12() {
        super(12);
    }
}
