/*
 * Concrete TransparentShadowActivity whose no-argument constructor fixes the number to 12.
 */
package com.google.android.instantapps.supervisor.shadow;

public class TransparentShadowActivity12 extends TransparentShadowActivity {

   public TransparentShadowActivity12() {
        super(12);
    }
}
