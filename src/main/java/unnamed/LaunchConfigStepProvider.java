/*
 * Builds a new PlayApiHygieneStep on each get. The config provider must be a LaunchConfigProvider,
 * since it is cast to that class.
 */
package unnamed;

import javax.inject.Provider;

public final class LaunchConfigStepProvider
    implements Provider
{
    private final Provider configProvider;

    @Override
    public final PlayApiHygieneStep get() {
        final LaunchConfig launchConfig = ((LaunchConfigProvider)this.configProvider).get();
        final PlayApiHygieneStep instance = new PlayApiHygieneStep(launchConfig);
        return instance;
    }

    public LaunchConfigStepProvider(final Provider configProvider) {
        super();
        this.configProvider = configProvider;
    }
}
