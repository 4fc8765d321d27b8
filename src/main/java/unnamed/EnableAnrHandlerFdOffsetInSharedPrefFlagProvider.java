/*
 * Supplies a boolean flag under "Supervisor__" that defaults to false, and registers it with
 * FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class EnableAnrHandlerFdOffsetInSharedPrefFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    /**
     * Fetches the factory on each call, so the flag is always built from whatever factory the
     * provider currently yields.
     */
    @Override
    public final Object get() {
        SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "Supervisor__").createFlag("enable_anr_handler_fd_offset_in_shared_pref", false);
        FlagRegistry.register(flag);
        return flag;
    }

    /**
     * The parameter shares the field's name, so this. is needed to assign the field; there is no
     * static create method in this class.
     */
    public EnableAnrHandlerFdOffsetInSharedPrefFlagProvider(
            Provider<SafePhenotypeFlagFactory> flagFactoryProvider) {
        this.flagFactoryProvider = flagFactoryProvider;
    }
}
