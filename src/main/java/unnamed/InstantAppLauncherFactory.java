/*
 * Injection provider that builds a new InstantAppLauncher on each get() call, pulling a Context, a
 * BaseLoggingContext and a package name from three other providers.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import javax.inject.Provider;

public final class InstantAppLauncherFactory implements Provider {
    private final Provider contextProvider;
    private final Provider loggingContextProvider;
    private final Provider packageNameProvider;

    @Override // javax.inject.Provider
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        BaseLoggingContext loggingContext = (BaseLoggingContext) this.loggingContextProvider.get();
        String packageName = (String) this.packageNameProvider.get();
        return new InstantAppLauncher(context, loggingContext, packageName);
    }

    /**
     * Argument order is context, logging context, then package name, matching the casts in get().
     */
    public InstantAppLauncherFactory(Provider provider, Provider provider2, Provider provider3) {
        this.contextProvider = provider;
        this.loggingContextProvider = provider2;
        this.packageNameProvider = provider3;
    }
}
