/*
 * Concrete TransparentShadowActivity whose no-argument constructor fixes the number to 10.
 */
package com.google.android.instantapps.supervisor.shadow;

public class TransparentShadowActivity10 extends TransparentShadowActivity {

   public TransparentShadowActivity10() {
        super(10);
    }
}
