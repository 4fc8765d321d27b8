/*
 * Value type describing one loading animation: which states it serves, the asset to load, a
 * required short frame range and an optional extended one. Instances come from
 * LoadingAnimationConfigBuilder and sit in LoadingAnimationConfigs' tables. From there they flow
 * through the controller's pipeline to AnimationConfigMapper and FrameRangeConsumer.
 */
package unnamed;

public final class LoadingAnimationConfigParams {
    public FrameSelector animationSelector;
    public String assetPath;
    public FrameRange extendedFrameRange;
    public FrameRange shortFrameRange;

    public LoadingAnimationConfigParams(FrameSelector frameSelector, String path, FrameRange shortRange, FrameRange extendedRange) {
        animationSelector = frameSelector;
        assetPath = path;
        shortFrameRange = shortRange;
        extendedFrameRange = extendedRange;
    }

    public LoadingAnimationConfigParams() {
    }

    /**
     * Starts a builder with no extended range, so a config that never sets one builds with
     * extendedFrameRange null.
     */
    static LoadingAnimationConfigBuilder builder() {
        LoadingAnimationConfigBuilder builder = new LoadingAnimationConfigBuilder();
        builder.extendedFrameRange = null;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoadingAnimationConfigParams)) {
            return false;
        }
        LoadingAnimationConfigParams animationConfigParams = (LoadingAnimationConfigParams) obj;
        // Expects the three required fields to be non-null, as build ensures. The shown selectors
        // are singletons without their own equals, so the selector test is by identity.
        if (!animationSelector.equals(animationConfigParams.animationSelector) || !assetPath.equals(animationConfigParams.assetPath) || !shortFrameRange.equals(animationConfigParams.shortFrameRange)) {
            return false;
        }
        FrameRange frameRange = extendedFrameRange;
        FrameRange otherRange = animationConfigParams.extendedFrameRange;
        // The extended ranges match when both are null or both are equal.
        if (frameRange != null ? !frameRange.equals(otherRange) : otherRange != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same fold as FrameRange.hashCode over the four fields, with a null extended range adding
        // 0.
        int hash = ((((((animationSelector.hashCode() ^ 1000003) * 1000003) ^ assetPath.hashCode()) * 1000003) ^ shortFrameRange.hashCode()) * 1000003);
        FrameRange frameRange = extendedFrameRange;
        return hash ^ (frameRange == null ? 0 : frameRange.hashCode());
    }

    @Override
    public final String toString() {
        String selectorText = String.valueOf(animationSelector);
        String path = assetPath;
        String shortText = String.valueOf(shortFrameRange);
        String extendedText = String.valueOf(extendedFrameRange);
        int length = String.valueOf(selectorText).length();
        int length2 = String.valueOf(path).length();
        int length3 = String.valueOf(shortText).length();
        int length4 = String.valueOf(extendedText).length();
        // 99 is the total length of the literal text appended below; the four lengths cover the
        // field values.
        StringBuilder sb = new StringBuilder(length + 99 + length2 + length3 + length4);
        sb.append("LoadingAnimationConfigParams{animationSelector=");
        sb.append(selectorText);
        sb.append(", assetPath=");
        sb.append(path);
        sb.append(", shortFrameRange=");
        sb.append(shortText);
        sb.append(", extendedFrameRange=");
        sb.append(extendedText);
        sb.append("}");
        return sb.toString();
    }
}
