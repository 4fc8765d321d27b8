/*
 * Shadow service numbered 23, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService23 extends ShadowService {
    public ShadowService23() {
        super(23);
    }
}
