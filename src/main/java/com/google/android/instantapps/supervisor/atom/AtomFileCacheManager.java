/*
 * Caches downloaded atom splits on disk under the app's files directory, in
 * atom-cache/<package>/<versionCode>/. Each split is kept as a .jar beside a .pb metadata record
 * that holds its download URL and SHA-256 hash. put writes the metadata and then renames the
 * downloaded file into place. get returns the cached split only when both files exist and the
 * stored metadata can substitute for metadata built from the requested reference. deleteOldAtoms
 * and deleteAll prune version directories or the whole package directory.
 */
package com.google.android.instantapps.supervisor.atom;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.atom.AtomFileSpec;
import com.google.android.instantapps.common.atom.AtomReference;
import com.google.android.instantapps.supervisor.proto.nano.SplitMetadata;
import com.google.android.instantapps.util.FileUtil;
import com.google.android.instantapps.util.Preconditions;
import com.google.android.instantapps.util.guava.io.ByteStreams;
import com.google.protobuf.nano.MessageNano;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import javax.inject.Inject;

/**
 *  Manages download cache for the atoms.
 */
public class AtomFileCacheManager {

  private static final Logger logger = new Logger("AtomProvider");

  private final Context context;

  @Inject
  public AtomFileCacheManager(Context context) {
    this.context = context;
  }

  /**
   * Returns the cached split for the reference if its stored metadata allows it to be
   * substituted for the requested one, otherwise null.
   */
  @TargetApi(Build.VERSION_CODES.KITKAT)
  @Nullable
  public File get(AtomReference atomReference, int versionCode) {
    // A usable entry needs both the .jar and the .pb file; if either is missing the caller gets
    // null and downloads again.
    File cachedAtomPath = getCachedAtomPath(atomReference, versionCode);
    if (cachedAtomPath == null) {
      return null;
    }
    // Null here also covers metadata that could not be read or parsed, since getMetadata logs and
    // swallows the IOException.
    SplitMetadata cachedMetadata = getMetadata(atomReference, versionCode);
    if (cachedMetadata == null) {
      return null;
    }
    // The requested metadata is built the same way put stores it, so an entry put for the same
    // reference matches on URL.
    SplitMetadata requestedMetadata = createMetadata(atomReference);
    if (isSubstitutable(cachedMetadata, requestedMetadata)) {
      logger.d("Substituting %s for %s", cachedMetadata.downloadUrl, requestedMetadata.downloadUrl);
      return cachedAtomPath;
    }
    logger.d("Couldn't substitute %s for %s", cachedMetadata.downloadUrl,
        requestedMetadata.downloadUrl);
    return null;
  }

  /**
   * Call on successful download.
   */
  @TargetApi(Build.VERSION_CODES.KITKAT)
  public File put(AtomReference atomReference, int versionCode, File downloadedFile)
      throws IOException {
    File metadataFile = getSplitMetadataFile(atomReference, versionCode);
    FileUtil.ensureParentDir(metadataFile);
    // If writing the metadata throws, the rename below is skipped and the downloaded file stays
    // where it was.
    try (OutputStream output = new BufferedOutputStream(new FileOutputStream(metadataFile))) {
      output.write(MessageNano.toByteArray(createMetadata(atomReference)));
    }
    File apkPath = getSplitApkFile(atomReference, versionCode);
    // The .jar goes into the same version directory that ensureParentDir created for the metadata
    // file, since both paths share one parent.
    FileUtil.renameFile(downloadedFile, apkPath);
    return apkPath;
  }

  @Nullable
  private File getCachedAtomPath(AtomReference atomReference, int versionCode) {
    File file = null;

    File splitApk = getSplitApkFile(atomReference, versionCode);
      File metadataFile = AtomFileCacheManager.this.getSplitMetadataFile(atomReference,
          versionCode);
    if (splitApk.exists()) {
      if (metadataFile.exists()) {
        file = splitApk;
      }
    }

    return file;
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  @Nullable
  private SplitMetadata getMetadata(AtomReference atomReference, int versionCode) {
    SplitMetadata metadata = null;
      File metadataFile = getSplitMetadataFile(atomReference, versionCode);
      if (metadataFile.exists()) {
      try (InputStream input = new BufferedInputStream(new FileInputStream(metadataFile))) {
        // Read or parse failures are logged and leave metadata null rather than propagating.
        metadata = SplitMetadata.parseFrom(ByteStreams.toByteArray(input));
      } catch (IOException e) {
        logger.e(e, "Unable to read SplitMetadata");
      }
    }
    return metadata;
  }

  /**
   * Deletes versions of the package's atoms cache except versionCode.
   */
  public void deleteOldAtoms(String packageName, int versionCode) {
    File dir = getPerPackageDir(packageName);
    File[] files = dir.listFiles();
    // listFiles returns null when the package directory does not exist or cannot be read, and then
    // there is nothing to delete.
    if (files != null) {
      for (File file : files) {
        // Entries are compared by name against the decimal versionCode. For example, keeping 12
        // deletes the 11 and 13 directories, and any other entry in the package directory is
        // deleted too.
        if (!file.getName().equals(Integer.toString(versionCode))) {
          FileUtil.deleteRecursively(file);
        }
      }
    }
  }

  /**
   * Deletes all cached atoms for the package.
   */
  public void deleteAll(String packageName) {
    File dir = getPerPackageDir(packageName);
    FileUtil.deleteRecursively(dir);
  }

  private File getSplitApkFile(AtomReference atomReference, int versionCode) {
    return getSplitFile(atomReference, versionCode, ".jar");
  }

  private File getSplitMetadataFile(AtomReference atomReference, int versionCode) {
    return getSplitFile(atomReference, versionCode, ".pb");
  }

  private File getSplitFile(AtomReference atomReference, int versionCode,
      String extension) {
    String packageName = atomReference.getAtomId().getPackageName();
    String atomName = atomReference.getAtomId().getAtomName();
    File perPackageCacheDir = getPerPackageDir(packageName);
    // Resulting path, for example: <filesDir>/atom-cache/com.example/12/<safe atom name>.jar.
    File perVersionCacheDir = new File(perPackageCacheDir, Integer.toString(versionCode));
    String fileName = AtomFileSpec.getFileSystemSafeAtomName(atomName) + extension;
    return new File(perVersionCacheDir, fileName);
  }

  @VisibleForTesting
  File getPerPackageDir(String packageName) {
    File baseDir = new File(context.getFilesDir(), "atom-cache");
    return new File(baseDir, packageName);
  }

  private static SplitMetadata createMetadata(AtomReference atomReference) {
    SplitMetadata metadata = new SplitMetadata();
    metadata.downloadUrl = atomReference.getDownloadUrl();
    // A missing hash is stored as an empty array, so isSubstitutable's length check treats "no
    // hash" uniformly.
    metadata.sha256Hash =
        atomReference.getSha256Hash() != null ? atomReference.getSha256Hash() : new byte[0];
    return metadata;
  }

  static boolean isSubstitutable(SplitMetadata metadata1, SplitMetadata metadata2) {
    // An identical URL wins outright, whatever the hashes are.
    if (metadata1.downloadUrl.equals(metadata2.downloadUrl)) {
      return true;
    }
    Preconditions.checkNotNull(metadata1.sha256Hash);
    Preconditions.checkNotNull(metadata2.sha256Hash);
    boolean hasHash1 = metadata1.sha256Hash.length != 0;
    boolean hasHash2 = metadata2.sha256Hash.length != 0;
    // If only one side has a hash, the entry is rejected. For example, a cached entry without a
    // hash cannot serve a request that carries one.
    if (hasHash1 != hasHash2) {
      return false;
    }
    if (hasHash1) {
      return Arrays.equals(metadata1.sha256Hash, metadata2.sha256Hash);
    }
    // Compare URLs more carefully if hashes are not available.
    Uri uri = Uri.parse(metadata2.downloadUrl);
    Uri cachedUri = Uri.parse(metadata1.downloadUrl);
    // Still prefer to download fresh copy in case of missing authority.
    return uri.getAuthority() != null
        && uri.getAuthority().equals(cachedUri.getAuthority())
        && TextUtils.equals(uri.getPath(), cachedUri.getPath());
  }
}
