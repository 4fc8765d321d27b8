/*
 * Concrete TransparentShadowActivity whose no-argument constructor fixes the number to 15.
 */
package com.google.android.instantapps.supervisor.shadow;

public class TransparentShadowActivity15 extends TransparentShadowActivity {

   public TransparentShadowActivity15() {
        super(15);
    }
}
