/*
 * Shadow service numbered 17, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService17 extends ShadowService {
    public ShadowService17() {
        super(17);
    }
}
