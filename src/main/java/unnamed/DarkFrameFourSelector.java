package unnamed;

/**
 * Matches state 4 for index 0 in darkConfigs; there is one shared instance.
 */
public final class DarkFrameFourSelector implements FrameSelector {
    public static final DarkFrameFourSelector instance = new DarkFrameFourSelector();

    private DarkFrameFourSelector() {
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
