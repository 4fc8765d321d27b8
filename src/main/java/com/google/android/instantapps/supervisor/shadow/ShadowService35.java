/*
 * Shadow service numbered 35, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService35 extends ShadowService {
    public ShadowService35() {
        super(35);
    }
}
