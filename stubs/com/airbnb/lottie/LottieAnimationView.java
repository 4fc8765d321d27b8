// Stand-in for Lottie's LottieAnimationView (lottie AAR), under the minified names its callers use:
// g(asset) loads a Lottie JSON composition from the assets (g holds it, and each listener in f
// hears of it), n() makes it loop, b(listener) adds an animator listener, h(min, max) sets the
// frame range, e() plays it and a() is the current frame. c is its LottieDrawable. The layers are
// not drawn; the stand-in runs the timeline the callers drive.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LottieComposition;

public class LottieAnimationView extends ImageView {
    public final LottieDrawable c = new LottieDrawable();
    public final Set<LottieOnCompositionLoadedListener> f = new HashSet<>();
    public LottieComposition g;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(c);
    }

    /** Loads the composition of a Lottie JSON file in the assets. */
    public void g(String assetName) {
        // Loads synchronously on the calling thread and only logs a failure, while Lottie's
        // setAnimation loads in a background task and by default throws when parsing fails.
        try (InputStream in = getContext().getAssets().open(assetName)) {
            LottieComposition composition = new LottieComposition(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            g = composition;
            c.setComposition(composition);
            for (LottieOnCompositionLoadedListener listener : f) {
                listener.a(composition);
            }
        } catch (IOException | JSONException e) {
            Log.e("LottieAnimationView", "Unable to load composition " + assetName, e);
        }
    }

    /** Loops the animation. */
    public void n() {
        c.animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void b(Animator.AnimatorListener listener) {
        c.animator.addListener(listener);
    }

    public void h(int minFrame, int maxFrame) {
        c.setMinAndMaxFrame(minFrame, maxFrame);
    }

    /** Plays the animation from the minimum frame. */
    public void e() {
        c.playAnimation();
    }

    /** The current frame. */
    public int a() {
        return (int) c.getFrame();
    }
}
