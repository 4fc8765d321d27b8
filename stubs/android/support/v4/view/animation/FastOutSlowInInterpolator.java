// Stand-in for android.support.v4.view.animation.FastOutSlowInInterpolator (support-core-ui
// AAR): the material standard curve, a cubic Bezier (0.4, 0, 0.2, 1) handed to PathInterpolator.
package android.support.v4.view.animation;

import android.view.animation.PathInterpolator;

public class FastOutSlowInInterpolator extends PathInterpolator {
    public FastOutSlowInInterpolator() {
        // The library samples this curve from a lookup table; here PathInterpolator computes it.
        super(0.4f, 0f, 0.2f, 1f);
    }
}
