/*
 * Concrete TransparentShadowActivity whose no-argument constructor fixes the number to 9.
 */
package com.google.android.instantapps.supervisor.shadow;

public class TransparentShadowActivity9 extends TransparentShadowActivity {

   public TransparentShadowActivity9() {
        super(9);
    }
}
