/*
 * Builds OptInManager instances for javax.inject from four providers. Each get() call pulls a
 * value from every provider and constructs a new OptInManager, so no instance is cached here.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import javax.inject.Provider;

public final class OptInManagerProvider implements Provider {
    private final Provider supervisorProvider;
    private final Provider helperProvider;
    private final Provider loggingProvider;
    private final Provider preferencesProvider;

    public OptInManagerProvider(Provider supervisorProvider, Provider helperProvider, Provider loggingProvider, Provider preferencesProvider) {
        this.supervisorProvider = supervisorProvider;
        this.helperProvider = helperProvider;
        this.loggingProvider = loggingProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        // Each provider's value is cast to the matching constructor parameter type. A provider
        // that returns another type throws ClassCastException before any OptInManager is built.
        RoutingService supervesorProvider2 = (RoutingService) this.supervisorProvider.get();
        GmsApiHelper helperProvider2 = (GmsApiHelper) this.helperProvider.get();
        BaseLoggingContext loggingProvider2 = (BaseLoggingContext) this.loggingProvider.get();
        SharedPreferences preferencesProvider2 = (SharedPreferences) this.preferencesProvider.get();
        return new OptInManager(supervesorProvider2, helperProvider2, loggingProvider2, preferencesProvider2);
    }
}
