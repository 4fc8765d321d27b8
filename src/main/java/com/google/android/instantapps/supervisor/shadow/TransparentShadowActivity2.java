/*
 * Concrete TransparentShadowActivity whose no-argument constructor fixes the number to 2.
 */
package com.google.android.instantapps.supervisor.shadow;

public class TransparentShadowActivity2 extends TransparentShadowActivity {

   public TransparentShadowActivity2() {
        super(2);
    }
}
