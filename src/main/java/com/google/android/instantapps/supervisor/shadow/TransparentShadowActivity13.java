/*
 * Concrete TransparentShadowActivity whose no-argument constructor fixes the number to 13.
 */
package com.google.android.instantapps.supervisor.shadow;

public class TransparentShadowActivity13 extends TransparentShadowActivity {

   public TransparentShadowActivity13() {
        super(13);
    }
}
