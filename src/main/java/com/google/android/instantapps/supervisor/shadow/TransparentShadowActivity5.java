/*
 * Concrete TransparentShadowActivity whose no-argument constructor fixes the number to 5.
 */
package com.google.android.instantapps.supervisor.shadow;

public class TransparentShadowActivity5 extends TransparentShadowActivity {

   public TransparentShadowActivity5() {
        super(5);
    }
}
