/*
 * Builds a boolean flag on each get call. A SafePhenotypeFlagFactory is scoped with the
 * "Supervisor__" prefix, and "window_token_service_kill_switch" is created with false as its
 * second argument. The result is then registered with FlagRegistry and returned.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class WindowTokenKillSwitchFlagProvider implements Provider {

    private final Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider;

    @Override
    public Object get() {
        // The cast to boolean makes createFlag receive a primitive false, so the boolean overload
        // is chosen rather than the string-list form used by the other Supervisor flags.
        SafePhenotypeFlag result =
                ((SafePhenotypeFlagFactory) this.safePhenotypeFlagFactoryProvider.get())
                        .withPhenotypePrefix("Supervisor__")
                        .createFlag((String) "window_token_service_kill_switch", (boolean) false);
        // Each get call registers the flag before returning it.
        FlagRegistry.register(result);
        return result;
    }

    public WindowTokenKillSwitchFlagProvider(
            Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider) {
        this.safePhenotypeFlagFactoryProvider = safePhenotypeFlagFactoryProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static WindowTokenKillSwitchFlagProvider create(
            Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider) {
        return new WindowTokenKillSwitchFlagProvider(safePhenotypeFlagFactoryProvider);
    }
}
