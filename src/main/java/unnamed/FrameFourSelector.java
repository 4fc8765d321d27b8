package unnamed;

/**
 * Matches state 4, which selects index 0 in defaultConfigs; there is one shared instance.
 */
public final class FrameFourSelector implements FrameSelector {
    public static final FrameFourSelector instance = new FrameFourSelector();

    private FrameFourSelector() {
    }

    @Override
    public final boolean matches(int state) {
        // Reading the table makes sure the config class is initialized.
        LoadingAnimationConfigParams[] loadingAnimationConfigParamsArr = LoadingAnimationConfigs.defaultConfigs;
        if (state == 4) {
            return true;
        }
        return false;
    }
}
