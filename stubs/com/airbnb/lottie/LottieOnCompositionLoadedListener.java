// Stand-in for Lottie's LottieOnCompositionLoadedListener (lottie AAR), under the minified method
// name its callers use: a(composition) is onCompositionLoaded.
package com.airbnb.lottie;

import unnamed.LottieComposition;

public interface LottieOnCompositionLoadedListener {
    void a(LottieComposition composition);
}
