/*
 * Shadow service numbered 22, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService22 extends ShadowService {
    public ShadowService22() {
        super(22);
    }
}
