// Stand-in for Lottie's LottieDrawable (lottie AAR), under the minified names its callers use:
// it runs the composition's frame timeline between a minimum b() and maximum a() frame, and l(int)
// sets the current frame. The stand-in keeps the timeline only; it draws no layers.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import unnamed.LottieComposition;

public class LottieDrawable extends Drawable {
    final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    LottieComposition composition;
    private float minFrame;
    private float maxFrame;
    private float frame;

    LottieDrawable() {
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            frame = minFrame + (maxFrame - minFrame) * animation.getAnimatedFraction();
            invalidateSelf();
        });
    }

    void setComposition(LottieComposition composition) {
        this.composition = composition;
        setMinAndMaxFrame(composition.startFrame, composition.endFrame);
        frame = minFrame;
    }

    void setMinAndMaxFrame(float min, float max) {
        minFrame = min;
        maxFrame = max;
        if (composition != null && composition.k > 0) {
            animator.setDuration((long) (Math.max(0f, max - min) * 1000 / composition.k));
        }
        frame = Math.max(min, Math.min(max, frame));
    }

    /** Maximum frame. */
    public float a() {
        return maxFrame;
    }

    /** Minimum frame. */
    public float b() {
        return minFrame;
    }

    /** Sets the current frame, within the minimum and maximum. */
    public void l(int value) {
        frame = Math.max(minFrame, Math.min(maxFrame, value));
        if (maxFrame > minFrame) {
            animator.setCurrentFraction((frame - minFrame) / (maxFrame - minFrame));
        }
        invalidateSelf();
    }

    float getFrame() {
        return frame;
    }

    void playAnimation() {
        // With no composition yet nothing happens, while Lottie's drawable queues the play until a
        // composition is set.
        if (composition != null) {
            animator.start();
        }
    }

    @Override
    public void draw(Canvas canvas) {}

    /**
     * Alpha and color filter are ignored here, while Lottie's drawable applies both when drawing
     * its layers.
     */
    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
