/*
 * Shadow service numbered 1, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService1 extends ShadowService {
    public ShadowService1() {
        super(1);
    }
}
