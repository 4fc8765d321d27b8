/*
 * Concrete TransparentShadowActivity whose no-argument constructor fixes the number to 3.
 */
package com.google.android.instantapps.supervisor.shadow;

public class TransparentShadowActivity3 extends TransparentShadowActivity {

   public TransparentShadowActivity3() {
        super(3);
    }
}
