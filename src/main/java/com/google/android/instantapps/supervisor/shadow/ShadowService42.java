/*
 * Shadow service numbered 42, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService42 extends ShadowService {
    public ShadowService42() {
        super(42);
    }
}
