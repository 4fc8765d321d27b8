/*
 * Shadow service numbered 9, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService9 extends ShadowService {

    public ShadowService9() {
        super(9);
    }
}
