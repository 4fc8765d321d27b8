/*
 * Shadow service numbered 27, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService27 extends ShadowService {
    public ShadowService27() {
        super(27);
    }
}
