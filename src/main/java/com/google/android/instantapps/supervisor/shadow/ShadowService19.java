/*
 * Shadow service numbered 19, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService19 extends ShadowService {
    public ShadowService19() {
        super(19);
    }
}
