/*
 * Shadow service numbered 34, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService34 extends ShadowService {
    public ShadowService34() {
        super(34);
    }
}
