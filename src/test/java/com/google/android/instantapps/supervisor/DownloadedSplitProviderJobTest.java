/*
 * Creates DownloadedSplitProvider with Robolectric and its own component, then calls
 * getDownloadedSplitInfo as com.android.vending three times. Before the enable flag is set it
 * returns null, after that it returns isDownloaded false, and once the file for the request's
 * AssemblyConfig exists in the APK cache it returns true.
 */
package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ApkFileCacheManager;
import unnamed.AppComponent;
import unnamed.AssemblyConfig;
import unnamed.SupervisorComponentHolder;

/** Once enabled by its flag, the provider tells the Play Store whether a split is cached. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedSplitProviderJobTest {
  @Test
  public void playStoreLearnsWhetherTheSplitIsDownloaded() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Both packages share one certificate, so the calling store package passes the provider's
    // signature check against Play services.
    for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
      PackageInfo info = new PackageInfo();
      info.packageName = name;
      info.signatures = new Signature[] {new Signature("aa")};
      shadowOf(app.getPackageManager()).installPackage(info);
    }
    DownloadedSplitProvider provider =
        Robolectric.buildContentProvider(DownloadedSplitProvider.class).create().get();
    shadowOf(provider).setCallingPackage("com.android.vending");
    Bundle request = new Bundle();
    request.putString("packageName", "com.example.app");
    request.putString("splitName", "feature");
    request.putInt("derivedId", 3);
    request.putInt("versionCode", 7);
    assertNull(provider.call("getDownloadedSplitInfo", null, request));

    // Writing the flag straight into phenotypeConfigurations enables the provider without a
    // Phenotype sync; commit makes the write visible to the next call.
    app.getSharedPreferences("phenotypeConfigurations", 0).edit()
        .putBoolean("Supervisor__downloaded_split_provider_enabled", true).commit();
    assertFalse(provider.call("getDownloadedSplitInfo", null, request).getBoolean("isDownloaded"));
    ApkFileCacheManager cache = (ApkFileCacheManager)
        ((AppComponent) SupervisorComponentHolder.getComponent(app)).apkFileCacheManagerProvider.get();
    // The arguments are package, version code, derived id and split name, matching the request's 7
    // and 3; mkdirs creates the cache directory, which may not exist yet.
    File split = cache.getCacheFile(new AssemblyConfig("com.example.app", 7, 3, "feature"));
    split.getParentFile().mkdirs();
    split.createNewFile();
    assertTrue(provider.call("getDownloadedSplitInfo", null, request).getBoolean("isDownloaded"));
  }
}
