/*
 * Shadow service numbered 3, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService3 extends ShadowService {
    public ShadowService3() {
        super(3);
    }
}
