/*
 * Dependency component for the settings screens. It exposes an InstantAppsApi, a DebugOverlay, a
 * SettingsRouter and DebugHooks to callers, and it fills the injected fields of
 * MainSettingsFragment, AppInfoFragment and AppPermissionsFragment. Builder.build() returns an
 * instance.
 */
package com.google.android.instantapps.supervisor.ui.settings;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.common.SettingsRouter;
import com.google.android.instantapps.supervisor.debug.DebugHooks;
import com.google.android.instantapps.supervisor.debug.DebugOverlay;

import unnamed.AppInfoFragment;
import unnamed.AppPermissionsFragment;

/** Dependency component for the Ia Supervisor settings entrypoint. */
public interface SettingsComponent {
    interface Builder {
        SettingsComponent build();
    }

    // exported dependencies

    InstantAppsApi instantAppsApi();

    DebugOverlay debugOverlay();

    SettingsRouter settingsRouter();

    DebugHooks debugHooks();

    // injections

    void inject(MainSettingsFragment mainSettingsFragment);

    /**
     * The compiler picks among the inject overloads by the argument's static type.
     */
    void inject(AppInfoFragment appInfoFragment);

    void inject(AppPermissionsFragment appPermissionsFragment);
}
