/*
 * Whitelist entry whose only override of the ContentProviderWhitelist defaults reports the
 * provider as instant-app aware.
 */
package com.google.android.instantapps.supervisor.ipc.whitelists;

import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;

public class AccountProviderWhitelist extends ContentProviderWhitelist
{
  @Override
  public boolean isProviderInstantAppAware()
  {
    return true;
  }
}
