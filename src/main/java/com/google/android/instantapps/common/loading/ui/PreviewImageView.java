/*
 * Shows a bitmap, blurred or not. The constructors get a RenderScriptBlurWrapper through the
 * injector. setPreview either sets the bitmap as it is or passes it through the wrapper's blur,
 * which works on a copy and frees its RenderScript objects before returning.
 */
package com.google.android.instantapps.common.loading.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.android.instantapps.common.loading.LoadingState;

/**
 * The app's preview on the loading screen, shown blurred (RenderScript's Gaussian blur) while the
 * app loads. The app's component hands it the blur wrapper through LoadingState's injector.
 */
public class PreviewImageView extends ImageView {
  RenderScriptBlurWrapper renderScriptBlurWrapper;

  public PreviewImageView(Context context) {
    super(context);
    // The injector must be set before this view is created or inflated, since getInstallerInjector
    // returns null until then.
    LoadingState.getInstallerInjector().inject(this);
  }

  public PreviewImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LoadingState.getInstallerInjector().inject(this);
  }

  /** Shows the preview blurred with the radius in pixels; 0 shows it sharp. */
  public void setPreview(Bitmap preview, int blurRadius) {
    // A radius of 0 or less gives the source itself. A positive radius gives a new bitmap, so the
    // caller's bitmap stays unchanged.
    setImageBitmap(blurRadius > 0 ? renderScriptBlurWrapper.blur(preview, blurRadius) : preview);
  }

  /** Blurs bitmaps with one RenderScript context of the app. */
  public static class RenderScriptBlurWrapper {
    /** ScriptIntrinsicBlur takes radii up to 25 pixels. */
    static final int MAX_RADIUS = 25;

    private final RenderScript renderScript;

    public RenderScriptBlurWrapper(Context context) {
      this.renderScript = RenderScript.create(context);
    }

    /** A blurred copy of the bitmap; radii above 25 blur at 25. */
    public Bitmap blur(Bitmap source, int radius) {
      // A mutable ARGB_8888 copy, with four bytes per pixel to match the U8_4 element, so that the
      // blurred result can be written back into it.
      Bitmap blurred = source.copy(Bitmap.Config.ARGB_8888, true);
      Allocation input = Allocation.createFromBitmap(renderScript, blurred);
      Allocation output = Allocation.createTyped(renderScript, input.getType());
      ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
      script.setRadius(Math.min(radius, MAX_RADIUS));
      script.setInput(input);
      script.forEach(output);
      output.copyTo(blurred);
      // The allocations and the script are destroyed after every call; only the RenderScript
      // context lives as long as the wrapper.
      input.destroy();
      output.destroy();
      script.destroy();
      return blurred;
    }
  }
}
