/*
 * Shadow service numbered 11, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService11 extends ShadowService {
    public ShadowService11() {
        super(11);
    }
}
