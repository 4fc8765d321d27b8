/*
 * Concrete TransparentShadowActivity whose no-argument constructor fixes the number to 6.
 */
package com.google.android.instantapps.supervisor.shadow;

public class TransparentShadowActivity6 extends TransparentShadowActivity {

   public TransparentShadowActivity6() {
        super(6);
    }
}
