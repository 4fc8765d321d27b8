/*
 * Shadow service numbered 31, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService31 extends ShadowService {
    public ShadowService31() {
        super(31);
    }
}
