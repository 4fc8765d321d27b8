/*
 * Tests DownloadedSplitProvider with its dependencies set by hand: an APK cache built on a
 * reflectively constructed ApkRewriteHelper, a fixed allowed-package list, a fixed enable flag and
 * a ResultResolver as signature checker. It checks isDownloaded before and after the cache file
 * exists, then every case that yields null.
 */
package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApkFileCacheManager;
import unnamed.ApkRewriteHelper;
import unnamed.AssemblyConfig;
import unnamed.ResultResolver;

/** Only an enabled provider answers, only to an allowed Google-signed caller, from the cache. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedSplitProviderTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * The signature is built from the given string, so packages given the same string count as
   * signed alike.
   */
  private void install(String name, String cert) {
    PackageInfo info = new PackageInfo();
    info.packageName = name;
    info.signatures = new Signature[] {new Signature(cert)};
    shadowOf(context.getPackageManager()).installPackage(info);
  }

  private DownloadedSplitProvider provider(boolean enabled, String caller) throws Exception {
    DownloadedSplitProvider provider = Robolectric.setupContentProvider(DownloadedSplitProvider.class);
    // The constructor is reached by reflection and made accessible, and it gets a mode flag of 0
    // and an empty-list flag.
    Constructor<ApkRewriteHelper> c =
        ApkRewriteHelper.class.getDeclaredConstructor(SafePhenotypeFlag.class, SafePhenotypeFlag.class);
    c.setAccessible(true);
    // Typing both as SafePhenotypeFlag<Object> lets lambdas with different results share one
    // declaration.
    SafePhenotypeFlag<Object> mode = () -> 0, none = () -> Collections.emptyList();
    provider.splitStore = new ApkFileCacheManager(context, c.newInstance(mode, none));
    provider.allowedPackages = () -> Arrays.asList("com.android.vending", "com.other");
    provider.providerEnabled = () -> enabled;
    // signatureChecker is set by reflection, while the other dependencies are assigned directly.
    Field f = DownloadedSplitProvider.class.getDeclaredField("signatureChecker");
    f.setAccessible(true);
    f.set(provider, ResultResolver.of(context));
    shadowOf(provider).setCallingPackage(caller);
    return provider;
  }

  /**
   * A null versionCode leaves the key out, which makes the provider return null.
   */
  private static Bundle request(Integer versionCode) {
    Bundle extras = new Bundle();
    extras.putString("packageName", "com.app");
    extras.putString("splitName", "feature");
    extras.putInt("derivedId", 0);
    if (versionCode != null) {
      extras.putInt("versionCode", versionCode);
    }
    return extras;
  }

  @Test
  public void answersFromTheCacheOnlyWhenEnabledAllowedAndSigned() throws Exception {
    install("com.google.android.gms", "aa");
    install("com.android.vending", "aa");
    install("com.other", "bb");
    DownloadedSplitProvider store = provider(true, "com.android.vending");
    assertEquals(false, store.call("getDownloadedSplitInfo", null, request(7)).getBoolean("isDownloaded"));
    // The file for package com.app, version code 7, derived id 0 and split feature matches
    // request(7).
    File file = store.splitStore.getCacheFile(new AssemblyConfig("com.app", 7, 0, "feature"));
    file.getParentFile().mkdirs();
    file.createNewFile();
    assertEquals(true, store.call("getDownloadedSplitInfo", null, request(7)).getBoolean("isDownloaded"));
    // Each null case below changes one input from the successful call above.
    assertNull(store.call("getDownloadedSplitInfo", null, request(null)));
    assertNull(store.call("other", null, request(7)));
    assertNull(provider(false, "com.android.vending").call("getDownloadedSplitInfo", null, request(7)));
    // com.other is on the allowed list but signed with a different certificate.
    assertNull(provider(true, "com.other").call("getDownloadedSplitInfo", null, request(7)));
    // Play services is signed correctly but not on the allowed list.
    assertNull(provider(true, "com.google.android.gms").call("getDownloadedSplitInfo", null, request(7)));
  }
}
