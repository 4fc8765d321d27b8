/*
 * Shadow service numbered 2, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService2 extends ShadowService {
    public ShadowService2() {
        super(2);
    }
}
