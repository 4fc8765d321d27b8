/*
 * Builds two fixed tables of animation configs once, at class initialization, and holds the
 * LeanbackDetector that LoadingAnimationController asks to choose between them. Each table has a
 * state-4 entry at index 0 with short and extended ranges, and a state-3 entry at index 1 with
 * only a short range. The controller falls back to index 1, so any state other than 4 ends up on
 * the generic_category asset.
 */
package unnamed;

final class LoadingAnimationConfigs {

    /**
     * Only isLeanback is read from this detector, to choose darkConfigs over defaultConfigs.
     */
    public final LeanbackDetector featureFlags;

    static {
        // Every FrameRangeBuilder here sets all three frames, and every config builder sets
        // selector, path and short range; if one were left unset, build would throw and class
        // initialization would fail.
        LoadingAnimationConfigParams[] loadingAnimationConfigParamsArr = new LoadingAnimationConfigParams[2];
        LoadingAnimationConfigBuilder builder = LoadingAnimationConfigParams.builder();
        // Default state-4 entry: short range 0..150 looping back to 30, and extended range
        // 153..1095 looping back to 258.
        builder.setAnimationSelector(FrameFourSelector.instance);
        builder.assetPath = "gameloading/warmcold_stitched_v2.json";
        FrameRangeBuilder frameRangeBuilder = FrameRange.builder();
        frameRangeBuilder.setStartFrame(0);
        frameRangeBuilder.setEndFrame(150);
        frameRangeBuilder.setLoopbackFrame(30);
        builder.shortFrameRange = frameRangeBuilder.build();
        FrameRangeBuilder frameRangeBuilder2 = FrameRange.builder();
        frameRangeBuilder2.setStartFrame(153);
        frameRangeBuilder2.setEndFrame(1095);
        frameRangeBuilder2.setLoopbackFrame(258);
        builder.extendedFrameRange = frameRangeBuilder2.build();
        loadingAnimationConfigParamsArr[0] = builder.build();
        LoadingAnimationConfigBuilder builder2 = LoadingAnimationConfigParams.builder();
        builder2.setAnimationSelector(FrameThreeSelector.instance);
        builder2.assetPath = "apploading/generic_category.json";
        FrameRangeBuilder frameRangeBuilder4 = FrameRange.builder();
        frameRangeBuilder4.setStartFrame(0);
        frameRangeBuilder4.setEndFrame(720);
        frameRangeBuilder4.setLoopbackFrame(115);
        builder2.shortFrameRange = frameRangeBuilder4.build();
        loadingAnimationConfigParamsArr[1] = builder2.build();
        defaultConfigs = loadingAnimationConfigParamsArr;
        // The dark table mirrors the default one except for the asset path of its first entry and
        // an extended range starting at 151 instead of 153.
        LoadingAnimationConfigParams[] loadingAnimationConfigParamsArr2 = new LoadingAnimationConfigParams[2];
        LoadingAnimationConfigBuilder builder3 = LoadingAnimationConfigParams.builder();
        builder3.setAnimationSelector(DarkFrameFourSelector.instance);
        builder3.assetPath = "tvgameloading/warm_stitched_dark_mode.json";
        FrameRangeBuilder frameRangeBuilder5 = FrameRange.builder();
        frameRangeBuilder5.setStartFrame(0);
        frameRangeBuilder5.setEndFrame(150);
        frameRangeBuilder5.setLoopbackFrame(30);
        builder3.shortFrameRange = frameRangeBuilder5.build();
        FrameRangeBuilder frameRangeBuilder6 = FrameRange.builder();
        frameRangeBuilder6.setStartFrame(151);
        frameRangeBuilder6.setEndFrame(1095);
        frameRangeBuilder6.setLoopbackFrame(258);
        builder3.extendedFrameRange = frameRangeBuilder6.build();
        loadingAnimationConfigParamsArr2[0] = builder3.build();
        LoadingAnimationConfigBuilder builder4 = LoadingAnimationConfigParams.builder();
        builder4.setAnimationSelector(DarkFrameThreeSelector.instance);
        builder4.assetPath = "apploading/generic_category.json";
        FrameRangeBuilder frameRangeBuilder7 = FrameRange.builder();
        frameRangeBuilder7.setStartFrame(0);
        frameRangeBuilder7.setEndFrame(720);
        frameRangeBuilder7.setLoopbackFrame(115);
        builder4.shortFrameRange = frameRangeBuilder7.build();
        loadingAnimationConfigParamsArr2[1] = builder4.build();
        darkConfigs = loadingAnimationConfigParamsArr2;
    }

    /**
     * Assigned by simple name in the static block above, which Java permits before the
     * declaration.
     */
    public static final LoadingAnimationConfigParams[] defaultConfigs;
    public static final LoadingAnimationConfigParams[] darkConfigs;

    @Inject
    public LoadingAnimationConfigs(LeanbackDetector leanbackDetector) {
        featureFlags = leanbackDetector;
    }
}
