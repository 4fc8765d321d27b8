/*
 * Shadow service numbered 26, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService26 extends ShadowService {
    public ShadowService26() {
        super(26);
    }
}
