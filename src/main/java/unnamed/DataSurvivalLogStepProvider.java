/*
 * Builds a new DataSurvivalLogStep on every get by pulling each dependency from its provider. The
 * prefs provider must be a PreferencesHolderProvider, since it is cast to that class. A clock is
 * also fetched from its provider on each call. Nothing is cached, so each call yields a separate
 * step.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class DataSurvivalLogStepProvider
    implements Provider
{
    private final Provider packageManagerProvider;
    private final Provider contextProvider;
    private final Provider prefsProvider;
    private final Provider clockProvider;
    private final Provider flagProvider;

    @Override
    public final DataSurvivalLogStep get() {
        final PackageManager packageManager = (PackageManager) this.packageManagerProvider.get();
        final Context context = (Context)this.contextProvider.get();
        final PreferencesHolder preferencesHolder = ((PreferencesHolderProvider)this.prefsProvider).get();
        final Clock clock = (Clock)this.clockProvider.get();
        final SafePhenotypeFlag safePhenotypeFlag = (SafePhenotypeFlag)this.flagProvider.get();
        // The step uses the context only to name its receiver component.
        final DataSurvivalLogStep instance = new DataSurvivalLogStep(packageManager, context, preferencesHolder, safePhenotypeFlag);
        return instance;
    }

    public DataSurvivalLogStepProvider(final Provider packageManagerProvider, final Provider contextProvider, final Provider prefsProvider, final Provider clockProvider, final Provider flagProvider) {
        super();
        this.packageManagerProvider = packageManagerProvider;
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.clockProvider = clockProvider;
        this.flagProvider = flagProvider;
    }
}
