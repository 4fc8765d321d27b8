/*
 * Shadow service numbered 14, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService14 extends ShadowService {
    public ShadowService14() {
        super(14);
    }
}
