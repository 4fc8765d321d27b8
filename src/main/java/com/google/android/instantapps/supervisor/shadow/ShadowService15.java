/*
 * Shadow service numbered 15, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService15 extends ShadowService {
    public ShadowService15() {
        super(15);
    }
}
