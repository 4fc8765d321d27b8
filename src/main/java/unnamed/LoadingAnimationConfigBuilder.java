/*
 * Mutable builder for LoadingAnimationConfigParams: callers set the selector through its checked
 * setter and the other fields directly, then build checks the required ones. extendedFrameRange is
 * optional and may stay null.
 */
package unnamed;

import android.text.TextUtils;

public final class LoadingAnimationConfigBuilder {
    public String assetPath;
    public FrameRange extendedFrameRange;
    private FrameSelector animationSelector;
    public FrameRange shortFrameRange;

    final LoadingAnimationConfigParams build() {
        FrameSelector frameSelector = animationSelector;
        if (frameSelector != null) {
            String path = assetPath;
            if (path != null) {
                FrameRange frameRange = shortFrameRange;
                if (frameRange != null) {
                    LoadingAnimationConfigParams animationConfigParams = new LoadingAnimationConfigParams(frameSelector, path, frameRange, extendedFrameRange);
                    // Beyond being set, the asset path must be non-empty; this is checked only
                    // after the params object exists.
                    Preconditions2.checkArgument(!TextUtils.isEmpty(animationConfigParams.assetPath));
                    return animationConfigParams;
                }
            }
        }
        // Only the three required fields are listed; with no asset path, the message is "Missing
        // required properties: assetPath".
        StringBuilder sb = new StringBuilder();
        if (animationSelector == null) {
            sb.append(" animationSelector");
        }
        if (assetPath == null) {
            sb.append(" assetPath");
        }
        if (shortFrameRange == null) {
            sb.append(" shortFrameRange");
        }
        String missing = String.valueOf(sb);
        int length = String.valueOf(missing).length();
        StringBuilder sb2 = new StringBuilder(length + 28);
        sb2.append("Missing required properties:");
        sb2.append(missing);
        throw new IllegalStateException(sb2.toString());
    }

    public final void setAnimationSelector(FrameSelector frameSelector) {
        // Null is rejected at once here, unlike the public fields, whose absence only shows up in
        // build.
        if (frameSelector != null) {
            animationSelector = frameSelector;
            return;
        }
        throw new NullPointerException("Null animationSelector");
    }
}
