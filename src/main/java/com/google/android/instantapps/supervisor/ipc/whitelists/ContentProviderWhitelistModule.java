/*
 * Supplies the read-only map from content-provider authority to the whitelist object that rules
 * access to it. Also supplies the AndroidIdManager used by the settings entry.
 */
package com.google.android.instantapps.supervisor.ipc.whitelists;

import android.content.Context;
import android.util.ArrayMap;

import com.google.android.instantapps.supervisor.ipc.common.AndroidIdManager;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;

import java.util.Collections;
import java.util.Map;

import unnamed.GservicesHelper;

public final class ContentProviderWhitelistModule {

  static final String CONTENT_AUTHORITY_GCORE_ACCOUNTS_PROVIDER = "com.google.android.gms.auth.accounts";

  private static final String CONTENT_AUTHORITY_MOTOROLA_SETTINGS_PROVIDER = "com.motorola.android.providers.settings";

  private static final String CONTENT_AUTHORITY_SAMSUNG_KNOX_PROVIDER2 = "com.sec.knox.provider2";

  /**
   * Keys are authority strings, except the entry whose key is taken from the host of
   * GservicesHelper.CONTENT_URI. Each call builds fresh whitelist objects, and the map is wrapped
   * read-only, so a lookup of an authority not put here finds no entry.
   */
  static Map provideContentProviderWhitelist(PermissionChecker permissionChecker, AndroidIdManager androidIdManager) {
    ArrayMap whitelists = new ArrayMap(7);
    whitelists.put("com.google.settings", new GoogleSettingsProviderWhitelist());
    whitelists.put("settings", new SettingsProviderWhitelist(androidIdManager));
    whitelists.put(GservicesHelper.CONTENT_URI.getHost(), new GServicesProviderWhitelist(permissionChecker));
    whitelists.put("com.google.android.gms.auth.accounts", new AccountProviderWhitelist());
    whitelists.put("com.sec.knox.provider2", new SamsungKnoxProviderWhitelist());
    whitelists.put("com.motorola.android.providers.settings", new MotorolaSettingsProviderWhitelist());
    return Collections.unmodifiableMap(whitelists);
  }

  /**
   * Each call builds a new AndroidIdManager for the given context.
   */
  static AndroidIdManager provideAndroidIdManager(Context context) {
    return new AndroidIdManager(context);
  }
}
