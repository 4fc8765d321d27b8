/*
 * Accepts queries only on two exact content URIs under the provider's authority, returning 0 for
 * them and 1 otherwise. Matching uses Uri equality, so a URI with an extra path segment, query or
 * fragment returns 1.
 */
package com.google.android.instantapps.supervisor.ipc.whitelists;

import android.net.Uri;

import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;

import java.util.Arrays;
import java.util.List;

public class SamsungKnoxProviderWhitelist extends ContentProviderWhitelist
{
  private static final List<Uri> URIS = Arrays.asList(new Uri[] { Uri.parse("content://com.sec.knox.provider2/KnoxCustomManagerService1"), Uri.parse("content://com.sec.knox.provider2/KnoxCustomManagerService2") });

  @Override
  public int getQueryEnforcement(Uri uri)
  {
    if (URIS.contains(uri)) {
      return 0;
    }
    return 1;
  }
}
