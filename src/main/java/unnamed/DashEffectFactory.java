/*
 * Builds an Android DashPathEffect from the given dash intervals and phase offset.
 */
package unnamed;

import android.graphics.DashPathEffect;

public final class DashEffectFactory {
   public static final DashPathEffect createDashEffect(float[] intervals, float phase) {
      return new DashPathEffect(intervals, phase);
   }
}
