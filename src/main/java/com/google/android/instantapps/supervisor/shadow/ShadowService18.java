/*
 * Shadow service numbered 18, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService18 extends ShadowService {
    public ShadowService18() {
        super(18);
    }
}
