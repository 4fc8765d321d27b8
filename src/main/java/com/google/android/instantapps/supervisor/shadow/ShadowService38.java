/*
 * Shadow service numbered 38, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService38 extends ShadowService {
    public ShadowService38() {
        super(38);
    }
}
