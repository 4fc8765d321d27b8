/*
 * Shadow service numbered 20, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService20 extends ShadowService {
    public ShadowService20() {
        super(20);
    }
}
