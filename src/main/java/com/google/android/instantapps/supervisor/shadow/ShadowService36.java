/*
 * Shadow service numbered 36, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService36 extends ShadowService {
    public ShadowService36() {
        super(36);
    }
}
