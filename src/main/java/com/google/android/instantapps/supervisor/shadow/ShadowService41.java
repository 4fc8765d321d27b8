/*
 * Shadow service numbered 41, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService41 extends ShadowService {
    public ShadowService41() {
        super(41);
    }
}
