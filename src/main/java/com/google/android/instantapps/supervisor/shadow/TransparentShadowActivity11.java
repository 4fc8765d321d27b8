/*
 * Concrete TransparentShadowActivity whose no-argument constructor fixes the number to 11.
 */
package com.google.android.instantapps.supervisor.shadow;

public class TransparentShadowActivity11 extends TransparentShadowActivity {

   public TransparentShadowActivity11() {
        super(11);
    }
}
