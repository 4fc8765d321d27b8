/*
 * Provider for the authority-to-whitelist map. Each get() pulls a PermissionChecker and an
 * AndroidIdManager from their providers and builds a fresh read-only map through
 * ContentProviderWhitelistModule. No map is cached here, so two get() calls return two distinct
 * maps with distinct whitelist objects.
 */
package com.google.android.instantapps.supervisor.ipc.whitelists;

import com.google.android.instantapps.supervisor.ipc.common.AndroidIdManager;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;

import java.util.Map;

import javax.inject.Provider;

import unnamed.FlagRegistry;

public final class ContentProviderWhitelistModule_ProvideContentProviderWhitelistFactory
  implements Provider
{
  private final Provider permissionCheckerProvider;
  private final Provider androidIdManagerProvider;

  @Override
  public Map get()
  {
    return provideContentProviderWhitelist((PermissionChecker)this.permissionCheckerProvider.get(), (AndroidIdManager)this.androidIdManagerProvider.get());
  }

  /**
   * The providers are only stored here; nothing is queried or built until get() runs.
   */
  public ContentProviderWhitelistModule_ProvideContentProviderWhitelistFactory(Provider permissionCheckerProvider, Provider androidIdManagerProvider)
  {
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.androidIdManagerProvider = androidIdManagerProvider;
  }

  public static ContentProviderWhitelistModule_ProvideContentProviderWhitelistFactory create(Provider permissionCheckerProvider, Provider androidIdManagerProvider)
  {
    return new ContentProviderWhitelistModule_ProvideContentProviderWhitelistFactory(permissionCheckerProvider, androidIdManagerProvider);
  }

  /**
   * Static entry point that needs no factory instance. The map built by the module is passed to
   * FlagRegistry.checkNotNull before it is returned, so every caller, including get(), goes
   * through that call.
   */
  public static Map provideContentProviderWhitelist(PermissionChecker permissionChecker, AndroidIdManager androidIdManager)
  {
    Map map = ContentProviderWhitelistModule.provideContentProviderWhitelist(permissionChecker, androidIdManager);
    FlagRegistry.checkNotNull(map);
    return map;
  }
}
