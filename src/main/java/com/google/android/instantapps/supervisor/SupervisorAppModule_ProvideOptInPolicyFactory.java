/*
 * Binds the OptInPolicy type to whatever the module's provideOptInPolicy returns when it is given
 * an OptInPolicyImpl from the injected provider.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.common.loading.OptInPolicy;
import com.google.android.instantapps.common.loading.OptInPolicyImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorAppModule_ProvideOptInPolicyFactory implements Factory<OptInPolicy> {
    private final SupervisorAppModule module;
    /**
     * Held as a Provider so the implementation is fetched lazily on each get, not when this
     * factory is constructed.
     */
    private final Provider<OptInPolicyImpl> optInPolicyProvider;

    public SupervisorAppModule_ProvideOptInPolicyFactory(
            SupervisorAppModule module, Provider<OptInPolicyImpl> optInPolicyProvider) {
        this.module = module;
        this.optInPolicyProvider = optInPolicyProvider;
    }

    @Override
    public OptInPolicy get() {
        // The provider is queried before the module runs, and a null result from the module throws
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.provideOptInPolicy(optInPolicyProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OptInPolicy> create(
            SupervisorAppModule module, Provider<OptInPolicyImpl> optInPolicyProvider) {
        return new SupervisorAppModule_ProvideOptInPolicyFactory(module, optInPolicyProvider);
    }
}
