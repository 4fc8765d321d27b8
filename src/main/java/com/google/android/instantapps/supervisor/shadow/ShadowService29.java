/*
 * Shadow service numbered 29, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService29 extends ShadowService {
    public ShadowService29() {
        super(29);
    }
}
