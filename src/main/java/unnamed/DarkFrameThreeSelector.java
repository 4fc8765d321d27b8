/*
 * Singleton selector that matches only state 3. It is the second entry of the dark table, so
 * LoadingAnimationController's search reaches it after the state-4 entry fails.
 */
package unnamed;

public final class DarkFrameThreeSelector implements FrameSelector {
    public static final DarkFrameThreeSelector instance = new DarkFrameThreeSelector();

    private DarkFrameThreeSelector() {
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
