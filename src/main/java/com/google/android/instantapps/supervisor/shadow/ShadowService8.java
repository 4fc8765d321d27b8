/*
 * Shadow service numbered 8, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService8 extends ShadowService {

    public ShadowService8() {
        super(8);
    }
}
