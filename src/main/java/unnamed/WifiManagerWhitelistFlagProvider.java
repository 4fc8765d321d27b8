/*
 * Builds a list-style flag on each get call. A SafePhenotypeFlagFactory is prefixed with
 * "Supervisor__", and the flag "wifi_manager_whitelist" is created with four package-name strings
 * after the name. The flag is then registered with FlagRegistry and returned.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class WifiManagerWhitelistFlagProvider
        implements Provider {

    private final Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider;

    @Override
    public Object get() {
        // The prefixed factory, not the raw one, creates the flag. The package names are passed as
        // the trailing arguments, so adding or removing an entry means editing this argument list.
        SafePhenotypeFlag result =
                ((SafePhenotypeFlagFactory) this.safePhenotypeFlagFactoryProvider.get())
                        .withPhenotypePrefix("Supervisor__")
                        .createFlag(
                                (String) "wifi_manager_whitelist",
                                "com.hotpads.mobile",
                                "com.zillow.android.zillowmap",
                                "com.project.vivareal",
                                "com.primedia.apartmentguide");
        // Registration happens before the return, once per get call.
        FlagRegistry.register(result);
        return result;
    }

    public WifiManagerWhitelistFlagProvider(
            Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider) {
        this.safePhenotypeFlagFactoryProvider = safePhenotypeFlagFactoryProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static WifiManagerWhitelistFlagProvider create(
            Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider) {
        return new WifiManagerWhitelistFlagProvider(safePhenotypeFlagFactoryProvider);
    }
}
