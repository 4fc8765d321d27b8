/*
 * Builds a SandboxEnforcer for dependency injection from five providers. get pulls a fresh value
 * from every provider on each call and hands them to newInstance, so any scoping or caching
 * belongs to the providers themselves. create and the constructor only store the providers.
 */
package com.google.android.instantapps.supervisor.ipc.common;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.permissions.ComponentAccessChecker;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;

import javax.inject.Provider;

public final class SandboxEnforcer_Factory implements Provider {
    private final Provider baseLoggingContextProvider;
    private final Provider componentAccessCheckerProvider;
    private final Provider debugPreferencesProvider;
    private final Provider packageDataManagerProvider;
    private final Provider sandboxEnforcementPolicyFlagProvider;

    @Override
    public SandboxEnforcer get() {
        // Each provider is asked at call time, so a provider that builds new objects yields a new
        // enforcer with new dependencies on every get.
        return newInstance((PackageDataManager) this.packageDataManagerProvider.get(), (ComponentAccessChecker) this.componentAccessCheckerProvider.get(), (SafePhenotypeFlag) this.sandboxEnforcementPolicyFlagProvider.get(), (DebugPreferences) this.debugPreferencesProvider.get(), (BaseLoggingContext) this.baseLoggingContextProvider.get());
    }

    /**
     * Parameters are matched by position, not by the order the fields are declared: package data,
     * access checker, policy flag, debug preferences, logging context.
     */
    public SandboxEnforcer_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.packageDataManagerProvider = provider;
        this.componentAccessCheckerProvider = provider2;
        this.sandboxEnforcementPolicyFlagProvider = provider3;
        this.debugPreferencesProvider = provider4;
        this.baseLoggingContextProvider = provider5;
    }

    public static SandboxEnforcer_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new SandboxEnforcer_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Argument order must match the SandboxEnforcer constructor exactly, since several arguments
     * could be passed in the wrong slot without a type error.
     */
    public static SandboxEnforcer newInstance(PackageDataManager packageDataManager, ComponentAccessChecker componentAccessChecker, SafePhenotypeFlag safePhenotypeFlag, DebugPreferences debugPreferences, BaseLoggingContext baseLoggingContext) {
        return new SandboxEnforcer(packageDataManager, componentAccessChecker, safePhenotypeFlag, debugPreferences, baseLoggingContext);
    }
}
