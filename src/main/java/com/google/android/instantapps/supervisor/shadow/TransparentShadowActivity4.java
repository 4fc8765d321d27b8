/*
 * Concrete TransparentShadowActivity whose no-argument constructor fixes the number to 4.
 */
package com.google.android.instantapps.supervisor.shadow;

public class TransparentShadowActivity4 extends TransparentShadowActivity {

   public TransparentShadowActivity4() {
        super(4);
    }
}
