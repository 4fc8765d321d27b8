/*
 * Shadow service numbered 37, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService37 extends ShadowService {
    public ShadowService37() {
        super(37);
    }
}
