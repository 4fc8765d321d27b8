/*
 * Shadow service numbered 45, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService45 extends ShadowService {
    public ShadowService45() {
        super(45);
    }
}
