/*
 * Guards queries on one provider by the calling uid's permission rather than by URI. A query
 * returns 0 when the checker reports 0 for the permission; otherwise it throws SecurityException
 * instead of returning a code.
 */
package com.google.android.instantapps.supervisor.ipc.whitelists;

import android.net.Uri;
import android.os.Binder;

import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;

public class GServicesProviderWhitelist extends ContentProviderWhitelist
{
  private final PermissionChecker permissionChecker;

  @Override
  public int getQueryEnforcement(Uri uri)
  {
    // Binder.getCallingUid() gives the uid of the process whose binder transaction this thread is
    // handling.
    if (this.permissionChecker.checkPermission(Binder.getCallingUid(), "com.google.android.providers.gsf.permission.READ_GSERVICES") != 0) {
      throw new SecurityException("com.google.android.providers.gsf.permission.READ_GSERVICES required to read GServices");
    }
    return 0;
  }

  public GServicesProviderWhitelist(PermissionChecker permissionChecker)
  {
    this.permissionChecker = permissionChecker;
  }
}
