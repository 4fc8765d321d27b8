/*
 * Creates the String-list flag "telephony_manager_whitelist" under "Supervisor__". get() fetches
 * and scopes the factory, then calls createFlag with the name followed by ten package-name
 * strings. It registers the flag with FlagRegistry and returns it. Unlike the providers that pass
 * an empty String[], this one supplies a non-empty list.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class TelephonyManagerWhitelistFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__");
        final String s = "telephony_manager_whitelist";
        final String firstPackage = "com.google.android.instantapps.samples.hello";
        final String secondPackage = "com.contextlogic.wish";
        final String thirdPackage = "com.jet.jet.app";
        final String fourthPackage = "com.move.realtor";
        final String fifthPackage = "com.nousguide.android.rbtv";
        final String sixthPackage = "org.sharethemeal.app";
        final String seventhPackage = "com.viki.android";
        final String eighthPackage = "au.com.realestate.app";
        final String ninthPackage = "com.project.vivareal";
        final String tenthPackage = "com.citymapper.app.release";
        // The ten locals are passed positionally in first-to-tenth order, so the list order
        // follows their declaration. Adding a package means declaring another local and appending
        // it to this call.
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, firstPackage, secondPackage, thirdPackage, fourthPackage, fifthPackage, sixthPackage, seventhPackage, eighthPackage, ninthPackage, tenthPackage);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public TelephonyManagerWhitelistFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }
}
