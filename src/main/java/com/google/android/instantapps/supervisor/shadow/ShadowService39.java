/*
 * Shadow service numbered 39, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService39 extends ShadowService {
    public ShadowService39() {
        super(39);
    }
}
