/*
 * Provides the boolean flag "show_touch_targets" under the "LoadingUi__" prefix. get() pulls a
 * SafePhenotypeFlagFactory from the injected provider, scopes it, creates the flag with false,
 * registers it with FlagRegistry and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class ShowTouchTargetsFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        // The factory is fetched anew on every get(); if the provider returns anything but a
        // SafePhenotypeFlagFactory, this cast throws ClassCastException.
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("LoadingUi__");
        final String s = "show_touch_targets";
        final boolean b = false;
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, b);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public ShowTouchTargetsFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }

    public static ShowTouchTargetsFlagProvider create(final Provider factoryProvider) {
        return new ShowTouchTargetsFlagProvider(factoryProvider);
    }
}
