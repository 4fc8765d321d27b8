/*
 * Answers one call method, "getDownloadedSplitInfo". It reports whether a split file exists in the
 * download cache. Dependencies are fetched on first use, not in onCreate. Each call checks, in
 * order: the enable flag, then that the caller is on the allowed list, then the signature check.
 * Only after all three pass are the request extras read. The standard query, insert, update,
 * delete and getType methods do nothing and return null or 0.
 */
package com.google.android.instantapps.supervisor;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.io.File;
import java.util.List;

import unnamed.ApkFileCacheManager;
import unnamed.AssemblyConfig;
import unnamed.ComponentSource;
import unnamed.ResultResolver;
import unnamed.ScopedComponent;
import unnamed.SupervisorComponentHolder;
import unnamed.ActivityInjector2;
import unnamed.Inject;

/**
 * A content provider that lets allowed packages query whether a split has been downloaded.
 */
public class DownloadedSplitProvider extends ContentProvider {
  private static final Logger LOG = new Logger("DownloadedSplitProvider");
  @Inject ApkFileCacheManager splitStore;
  @Inject SafePhenotypeFlag<List<String>> allowedPackages;
  @Inject SafePhenotypeFlag<Boolean> providerEnabled;
  private ResultResolver signatureChecker;

  /**
   * The method is synchronized and keys off signatureChecker, which is assigned last. So the other
   * three fields are already set whenever signatureChecker is non-null, and concurrent first calls
   * initialize only once.
   */
  private final synchronized void ensureInitialized() {
    if (signatureChecker == null) {
      ActivityInjector2.inject(getContext());
      ComponentSource source =
          SupervisorComponentHolder.getComponent(getContext())
              .getComponentSource()
              .getSource();
      splitStore =
          (ApkFileCacheManager) ((ScopedComponent) source).appComponent.downloadedSplitStoreProvider.get();
      allowedPackages =
          (SafePhenotypeFlag) ((ScopedComponent) source).appComponent.splitProviderAllowedAppsProvider.get();
      providerEnabled =
          (SafePhenotypeFlag) ((ScopedComponent) source).appComponent.splitProviderEnabledProvider.get();
      signatureChecker = ResultResolver.of(getContext());
    }
  }

  @Override
  public final boolean onCreate() {
    // Do nothing. It is lazily initialized when used.
    return true;
  }

  @Override
  public final Bundle call(String method, String arg, Bundle extras) {
    ensureInitialized();
    // Each rejection path returns null rather than throwing, so callers cannot tell a disabled
    // provider from a refused one.
    if (!providerEnabled.get()) {
      LOG.debug("provider is disabled");
      return null;
    }

    String packageName = getCallingPackage();
    // The caller must pass both checks. A package on the allowed list whose signature check fails
    // is still refused.
    if (!allowedPackages.get().contains(packageName)
        || !signatureChecker.resolve(packageName)) {
      LOG.debug("rejected for package %s", getCallingPackage());
      return null;
    }

    // Calls with any other method name, or with null extras, fall through to the unknown-method
    // log and return null.
    if ("getDownloadedSplitInfo".equals(method) && extras != null) {
      String requiredPackageName = extras.getString("packageName");
      String splitName = extras.getString("splitName");
      Integer derivedId =
          extras.containsKey("derivedId") ? extras.getInt("derivedId") : null;
      Integer versionCode =
          extras.containsKey("versionCode") ? extras.getInt("versionCode") : null;
      // packageName must be non-empty, but splitName only needs to be non-null. For example,
      // extras {packageName "a", splitName "", derivedId 2, versionCode 5} pass and are looked up.
      // A missing versionCode or derivedId key makes the boxed value null and rejects the call.
      if (TextUtils.isEmpty(requiredPackageName)
          || splitName == null
          || versionCode == null
          || derivedId == null) {
        LOG.debug("invalid parameters in GetDownloadedSplitInfo");
        return null;
      }
      AssemblyConfig cfg =
          new AssemblyConfig(requiredPackageName, versionCode, derivedId, splitName);
      // The answer comes only from whether the cache file for this config exists. Nothing about
      // the file's contents is checked.
      File cachedFile = splitStore.getCacheFile(cfg);
      boolean isDownloaded = cachedFile.exists();
      Bundle result = new Bundle();
      result.putBoolean("isDownloaded", isDownloaded);
      return result;
    }

    LOG.debug("unknown method %s", method);
    return null;
  }

  @Override
  public final String getType(Uri uri) {
    return null;
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public final Cursor query(
      Uri uri,
      String[] projection,
      String selection,
      String[] selectionArgs,
      String sortOrder) {
    return null;
  }

  @Override
  public final int update(Uri uri, ContentValues values, String selection,
                    String[] selectionArgs) {
    return 0;
  }

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }
}
