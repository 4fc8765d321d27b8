/*
 * Shadow service numbered 10, the number its error messages report.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowService10 extends ShadowService {
    public ShadowService10() {
        super(10);
    }
}
