/*
 * Shadow service numbered 13, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService13 extends ShadowService {
    public ShadowService13() {
        super(13);
    }
}
