/*
 * Shadow service numbered 44, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService44 extends ShadowService {
    public ShadowService44() {
        super(44);
    }
}
