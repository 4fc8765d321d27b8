/*
 * Shadow service numbered 40, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService40 extends ShadowService {
    public ShadowService40() {
        super(40);
    }
}
