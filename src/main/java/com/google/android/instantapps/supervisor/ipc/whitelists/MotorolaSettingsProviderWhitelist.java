/*
 * Limits provider calls to the method GET_secure, and within it to three fixed setting names.
 * Those names return 0, and any other method or name returns 1.
 */
package com.google.android.instantapps.supervisor.ipc.whitelists;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;

import java.util.Set;

import unnamed.ObjectArrays;

public class MotorolaSettingsProviderWhitelist extends ContentProviderWhitelist
{
  private static final Set<String> ALLOWED_SETTINGS;
  private static final String METHOD = "GET_secure";

  @Override
  public int getCallEnforcement(String method, String name, Bundle arg, PackageInfo callerPackageInfo)
  {
    if (!"GET_secure".equals(method)) {
      return 1;
    }
    // Example: GET_secure with aov_google_now_component_name returns 0, while the same name with
    // another method already returned 1 above.
    if (ALLOWED_SETTINGS.contains(name)) {
      return 0;
    }
    return 1;
  }

  static
  {
    ALLOWED_SETTINGS = ObjectArrays.newUnmodifiableSet(new String[] { "aov_google_now_component_name", "privacy_aov_bypass_keyguard_google_now_kill_switch", "privacy_aov_bypass_keyguard_google_now_user_setting" });
  }
}
