/*
 * Shadow service numbered 21, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService21 extends ShadowService {
    public ShadowService21() {
        super(21);
    }
}
