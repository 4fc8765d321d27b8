/*
 * Builds a new AccountPrefs on each get call. It pulls one value from each of six injected
 * providers and passes them to the AccountPrefs constructor in a fixed order. The constructor and
 * the static create method only store the providers. Nothing is resolved until get runs, so every
 * get call fetches all six inputs again.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class AiaCheckerFactoryProvider implements Provider {

    private final Provider<Context> contextProvider;
    private final Provider<LoggingContextHolder> loggingContextHolderProvider;
    private final Provider<LastAccountStore> lastAccountStoreProvider;
    private final Provider<PhenotypeDependencies> phenotypeDependenciesProvider;
    private final Provider<SafePhenotypeFlag> safePhenotypeFlagProvider;
    private final Provider<String> nameProvider;

    @Override
    public Object get() {
        // Argument order must match the AccountPrefs constructor: context, logging holder,
        // last-account store, phenotype dependencies, flag, then the string. Because the class
        // implements raw Provider, callers receive an Object and must cast it themselves.
        return new AccountPrefs(
                (Context) this.contextProvider.get(),
                (LoggingContextHolder) this.loggingContextHolderProvider.get(),
                (LastAccountStore) this.lastAccountStoreProvider.get(),
                (PhenotypeDependencies) this.phenotypeDependenciesProvider.get(),
                (SafePhenotypeFlag) this.safePhenotypeFlagProvider.get(),
                (String) this.nameProvider.get());
    }

    /**
     * Parameters are stored purely by position, so provider6 becomes nameProvider and provider5
     * becomes safePhenotypeFlagProvider. Reordering them here changes what get passes along.
     */
    public AiaCheckerFactoryProvider(
            Provider<Context> provider,
            Provider<LoggingContextHolder> provider2,
            Provider<LastAccountStore> provider3,
            Provider<PhenotypeDependencies> provider4,
            Provider<SafePhenotypeFlag> provider5,
            Provider<String> provider6) {
        this.contextProvider = provider;
        this.loggingContextHolderProvider = provider2;
        this.lastAccountStoreProvider = provider3;
        this.phenotypeDependenciesProvider = provider4;
        this.safePhenotypeFlagProvider = provider5;
        this.nameProvider = provider6;
    }

    /**
     * Static factory that does exactly what the constructor does.
     */
    public static AiaCheckerFactoryProvider create(
            Provider<Context> provider,
            Provider<LoggingContextHolder> provider2,
            Provider<LastAccountStore> provider3,
            Provider<PhenotypeDependencies> provider4,
            Provider<SafePhenotypeFlag> provider5,
            Provider<String> provider6) {
        return new AiaCheckerFactoryProvider(
                provider, provider2, provider3, provider4, provider5, provider6);
    }
}
