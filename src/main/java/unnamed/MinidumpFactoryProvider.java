/*
 * Provider that builds a new MinidumpFactory on each get() from five injected providers, wrapping
 * the debug-preferences provider in a dagger Lazy instead of resolving it.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.Lazy;

import java.io.File;

import javax.inject.Provider;

public final class MinidumpFactoryProvider implements Provider {

    @Override
    public final Object get()
    {
        // The factory reads debug preferences only in createDumpFile, and only through this Lazy.
        Lazy of = LazyProviders.of(debugPrefsProvider);
        SafePhenotypeFlag safePhenotypeFlag = (SafePhenotypeFlag)enabledFlagProvider.get();
        SafePhenotypeFlag safePhenotypeFlag1 = (SafePhenotypeFlag)nativeDumpFlagProvider.get();
        File file = (File)dumpDirectoryProvider.get();
        BaseLoggingContext baseLoggingContext = (BaseLoggingContext)loggingContextProvider.get();
        MinidumpFactory minidumpFactory = new MinidumpFactory(of, safePhenotypeFlag, safePhenotypeFlag1, file, baseLoggingContext);
        return minidumpFactory;
    }

    /**
     * Argument order must match the MinidumpFactory constructor: debug preferences, enabled flag,
     * native-dump flag, dump directory, logging context. The two flags share a type, so swapping
     * them would still compile.
     */
    public MinidumpFactoryProvider(Provider provider, Provider provider1, Provider provider2, Provider provider3, Provider provider4)
    {
        debugPrefsProvider = provider;
        enabledFlagProvider = provider1;
        nativeDumpFlagProvider = provider2;
        dumpDirectoryProvider = provider3;
        loggingContextProvider = provider4;
    }

    private final Provider debugPrefsProvider;
    private final Provider enabledFlagProvider;
    private final Provider nativeDumpFlagProvider;
    private final Provider dumpDirectoryProvider;
    private final Provider loggingContextProvider;
}
