/*
 * Shadow service numbered 25, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService25 extends ShadowService {
    public ShadowService25() {
        super(25);
    }
}
