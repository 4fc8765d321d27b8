/*
 * Concrete TransparentShadowActivity whose no-argument constructor fixes the number to 14.
 */
package com.google.android.instantapps.supervisor.shadow;

public class TransparentShadowActivity14 extends TransparentShadowActivity {

   public TransparentShadowActivity14() {
        super(14);
    }
}
