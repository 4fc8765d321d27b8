/*
 * Concrete TransparentShadowActivity whose no-argument constructor fixes the number to 8.
 */
package com.google.android.instantapps.supervisor.shadow;

public class TransparentShadowActivity8 extends TransparentShadowActivity {

   public TransparentShadowActivity8() {
        super(8);
    }
}
