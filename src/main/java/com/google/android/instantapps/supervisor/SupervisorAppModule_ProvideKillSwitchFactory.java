/*
 * Exposes a KillSwitch by handing a KillSwitchImpl from its provider to the module's
 * provideKillSwitch, so callers receive the KillSwitch type while the implementation is built
 * elsewhere.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.supervisor.common.KillSwitch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorAppModule_ProvideKillSwitchFactory implements Factory<KillSwitch> {
    private final SupervisorAppModule module;
    private final Provider<KillSwitchImpl> killSwitchImplProvider;

    public SupervisorAppModule_ProvideKillSwitchFactory(
            SupervisorAppModule module,
            Provider<KillSwitchImpl> killSwitchImplProvider) {
        this.module = module;
        this.killSwitchImplProvider = killSwitchImplProvider;
    }

    @Override
    public KillSwitch get() {
        // The KillSwitchImpl provider is asked on each get, and whether it yields a shared or a
        // new instance depends on how that provider is bound, not on this class. A null from the
        // module throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideKillSwitch(killSwitchImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<KillSwitch> create(
            SupervisorAppModule module,
            Provider<KillSwitchImpl> killSwitchImplProvider) {
        return new SupervisorAppModule_ProvideKillSwitchFactory(module, killSwitchImplProvider);
    }
}
