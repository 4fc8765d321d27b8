/*
 * Supplies a boolean flag under "Supervisor__" that defaults to true, and registers it with
 * FlagRegistry each time one is requested.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class CreateHookOffsetCacheInHygieneFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    /**
     * Each call fetches the factory from flagFactoryProvider again rather than caching it, so
     * get() depends on that provider on every call.
     */
    @Override
    public final Object get() {
        SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "Supervisor__").createFlag("create_hook_offset_cache_in_hygiene", true);
        FlagRegistry.register(flag);
        return flag;
    }

    public CreateHookOffsetCacheInHygieneFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory equivalent to the constructor; the provider is only stored here.
     */
    public static CreateHookOffsetCacheInHygieneFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new CreateHookOffsetCacheInHygieneFlagProvider(provider);
    }
}
