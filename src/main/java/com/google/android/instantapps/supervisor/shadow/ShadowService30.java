/*
 * Shadow service numbered 30, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService30 extends ShadowService {
    public ShadowService30() {
        super(30);
    }
}
