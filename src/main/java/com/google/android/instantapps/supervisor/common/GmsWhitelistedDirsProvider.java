package com.google.android.instantapps.supervisor.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.instantapps.util.Preconditions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides a list of Gms whitelisted dirs.
 *
 * <p>Create an instance of this via {@link GmsWhitelistedDirsProvider#builder()}.
 */
public abstract class GmsWhitelistedDirsProvider {

  /** Context used to retrieve an instance of GMS Core. */
  abstract Context context();

  /** Comma separated dir paths. */
  abstract String commaSeparatedPaths();

  private Context gmsContext;
  private Context deviceProtectedContext;

  /**
   * Builds a new provider on each call, including new package contexts. It throws if Play services
   * is absent, or if none of the configured directories exist.
   */
  public static List<File> getDirsFromContext(Context context) {
    return GmsWhitelistedDirsProvider.fromContext(context).getDirs();
  }

  public List<File> getDirs() {
    String[] dirPaths = getWhitelistedDirNames();
    // Returns an empty list when no paths are configured. Otherwise at least one directory must
    // exist, or createListFromDirNamesArray throws.
    return dirPaths.length == 0 ? new ArrayList<>() : createListFromDirNamesArray(dirPaths);
  }

  public static Builder builder() {
    // The path string is filled in when the builder is created.
    return new AutoValue_GmsWhitelistedDirsProvider.Builder()
        .setCommaSeparatedPaths(G.whitelistedGmsDirs.get());
  }

  /** Builder for GmsWhitelistedDirsProvider object. */
  public abstract static class Builder {

    /**
     * @see #context()
     */
    public abstract Builder setContext(Context context);

    abstract GmsWhitelistedDirsProvider autoBuild();

    /**
     * The package contexts are set up only here, so an instance made by autoBuild alone would have
     * a null gmsContext.
     */
    public GmsWhitelistedDirsProvider build() {
      GmsWhitelistedDirsProvider helper = autoBuild();
      helper.initContexts();
      return helper;
    }
  }

  private void initContexts() {
    try {
      gmsContext = context().createPackageContext("com.google.android.gms", 0);
    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException(
          "Unable to create package context of Google Play Services. Google Play services is either missing or out of date.",
          e);
    }

    // API 24 and above adds a device-protected storage context, so each name may yield two
    // directories, one per storage area.
    if (Build.VERSION.SDK_INT > 23) {
      deviceProtectedContext = gmsContext.createDeviceProtectedStorageContext();
    } else {
      deviceProtectedContext = null;
    }
  }

  /**
   * Returns an instance of this class.
   */
  private static GmsWhitelistedDirsProvider fromContext(Context context) {
    return GmsWhitelistedDirsProvider.builder().setContext(context).build();
  }

  /**
   * Returns a list of whitelisted directory names as strings.
   */
  private String[] getWhitelistedDirNames() {
    String dirPathsString = commaSeparatedPaths();

    if (dirPathsString == null) {
      return new String[0];
    }

    // Example: " a , b " trims to "a , b" and splits into "a " and " b", which
    // addFileFromDirNameToList trims again. A trailing comma yields no extra entry, because split
    // drops trailing empty strings.
    dirPathsString = dirPathsString.trim();

    if (dirPathsString.isEmpty()) {
      return new String[0];
    }

    String[] dirPaths = dirPathsString.split(",");

    return dirPaths;
  }

  /**
   * Attempts to get a directory from gmsContext using getDir() and add it to the passed in list.
   */
  private static void tryAddDirNameFromContextToList(
      String dirPath, Context gmsContext, List<File> dirsList) {
    File dir = gmsContext.getDir(dirPath, 0);

    if (dir != null && dir.exists()) {
      // Ensure dir is not null and exists on the device, add it to the list to return.
      dirsList.add(dir);
    }
  }

  /**
   * Tries to add a directory to dirsList.
   */
  private void addFileFromDirNameToList(String dirPath, List<File> dirsList) {
    // An inner blank entry, as in "a, ,b", fails this check with IllegalStateException.
    dirPath = dirPath.trim();

    Preconditions.checkState(!dirPath.isEmpty(), "Gms core path empty.");

    tryAddDirNameFromContextToList(dirPath, gmsContext, dirsList);
    if (deviceProtectedContext != null) {
      tryAddDirNameFromContextToList(dirPath, deviceProtectedContext, dirsList);
    }
  }

  /**
   * Returns a list of whitelisted directories.
   */
  private List<File> createListFromDirNamesArray(String[] dirPathsArray) {
    List<File> dirsList = new ArrayList<>();

    for (String dirPath : dirPathsArray) {
      addFileFromDirNameToList(dirPath, dirsList);
    }
    // Throws IllegalStateException when none of the configured directories exist in either storage
    // area.
    Preconditions.checkState(!dirsList.isEmpty());

    return dirsList;
  }

}
