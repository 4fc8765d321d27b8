/*
 * Shadow service numbered 5, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService5 extends ShadowService {

    public ShadowService5() {
        super(5);
    }
}
