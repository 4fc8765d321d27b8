/*
 * Returns 0 only when the URI's host is the settings authority named below and its path is exactly
 * /partner. Example: path /partner/x returns 1.
 */
package com.google.android.instantapps.supervisor.ipc.whitelists;

import android.net.Uri;

import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;

public class GoogleSettingsProviderWhitelist extends ContentProviderWhitelist
{
  @Override
  public int getQueryEnforcement(Uri uri)
  {
    if (("com.google.settings".equals(uri.getHost())) && ("/partner".equals(uri.getPath()))) {
      return 0;
    }
    return 1;
  }
}
