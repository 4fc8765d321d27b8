/*
 * Shadow service numbered 28, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService28 extends ShadowService {
    public ShadowService28() {
        super(28);
    }
}
