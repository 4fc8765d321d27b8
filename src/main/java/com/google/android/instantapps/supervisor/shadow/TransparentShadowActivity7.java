/*
 * Concrete TransparentShadowActivity whose no-argument constructor fixes the number to 7.
 */
package com.google.android.instantapps.supervisor.shadow;

public class TransparentShadowActivity7 extends TransparentShadowActivity {

   public TransparentShadowActivity7() {
        super(7);
    }
}
