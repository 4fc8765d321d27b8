/*
 * Concrete TransparentShadowActivity whose no-argument constructor fixes the number to 1.
 */
package com.google.android.instantapps.supervisor.shadow;

public class TransparentShadowActivity1 extends TransparentShadowActivity {

   public TransparentShadowActivity1() {
        super(1);
    }

}
