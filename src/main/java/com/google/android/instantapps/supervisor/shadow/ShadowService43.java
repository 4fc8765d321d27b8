/*
 * Shadow service numbered 43, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService43 extends ShadowService {
    public ShadowService43() {
        super(43);
    }
}
