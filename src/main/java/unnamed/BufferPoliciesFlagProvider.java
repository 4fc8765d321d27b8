/*
 * Supplies a message-valued flag under "InstantApps__" that defaults to
 * ItemListMessage.defaultInstance and is converted by ItemListConverter.INSTANCE, and registers it
 * before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class BufferPoliciesFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // Unlike the scalar flags, this createFlag call takes a converter as a third argument
        // alongside the default message.
        SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "InstantApps__").createFlag("buffer_policies", ItemListMessage.defaultInstance,
                ItemListConverter.INSTANCE);
        FlagRegistry.register(flag);
        return flag;
    }

    /**
     * This class has only a constructor and no static create method.
     */
    public BufferPoliciesFlagProvider(Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }
}
