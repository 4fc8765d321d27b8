/*
 * Shadow service numbered 4, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService4 extends ShadowService {
    public ShadowService4() {
        super(4);
    }
}
