/*
 * Provider that builds a new LaunchPolicy on each get from five injected providers: three
 * SafePhenotypeFlag providers, an application Context, and a ListeningExecutorService. Each
 * provider is called once per get, in field order, and its result is cast and passed to the
 * constructor by position.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import android.content.Context;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class SpeedBumpHandlerProvider implements Provider {
    /**
     * The flag fields are named only by the order they take in the LaunchPolicy constructor,
     * first, second and fifth.
     */
    private final Provider primaryFlag;
    private final Provider secondaryFlag;
    private final Provider appContext;
    /**
     * Despite its name, this provider must yield a ListeningExecutorService, since get casts its
     * result to that type.
     */
    private final Provider patchConfigProvider;
    private final Provider tertiaryFlag;

    @Override
    public final Object get() {
        SafePhenotypeFlag safePhenotypeFlag = (SafePhenotypeFlag) this.primaryFlag.get();
        SafePhenotypeFlag safePhenotypeFlag2 = (SafePhenotypeFlag) this.secondaryFlag.get();
        Context context = (Context) this.appContext.get();
        ListeningExecutorService patchConfig = (ListeningExecutorService) patchConfigProvider.get();
        SafePhenotypeFlag safePhenotypeFlag3 = (SafePhenotypeFlag) this.tertiaryFlag.get();
        // The arguments are positional. Swapping two flag providers in the constructor would
        // silently give LaunchPolicy the wrong flags, because all three have the same type.
        return new LaunchPolicy(safePhenotypeFlag, safePhenotypeFlag2, context, patchConfig, safePhenotypeFlag3);
    }

    public SpeedBumpHandlerProvider(Provider primaryFlag, Provider secondaryFlag, Provider appContext, Provider patchConfigProvider, Provider tertiaryFlag) {
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.appContext = appContext;
        this.patchConfigProvider = patchConfigProvider;
        this.tertiaryFlag = tertiaryFlag;
    }
}
