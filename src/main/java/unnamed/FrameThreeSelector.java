package unnamed;

/**
 * Matches state 3, which selects index 1 in defaultConfigs; there is one shared instance.
 */
public final class FrameThreeSelector implements FrameSelector {
    public static final FrameThreeSelector instance = new FrameThreeSelector();

    private FrameThreeSelector() {
    }

    @Override
    public final boolean matches(int state) {
        // Reading the table makes sure the config class is initialized.
        LoadingAnimationConfigParams[] loadingAnimationConfigParamsArr = LoadingAnimationConfigs.defaultConfigs;
        if (state == 3) {
            return true;
        }
        return false;
    }
}
