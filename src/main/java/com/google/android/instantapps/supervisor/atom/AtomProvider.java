package com.google.android.instantapps.supervisor.atom;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Trace;
import android.support.annotation.WorkerThread;
import android.util.Base64;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.AtomInfo;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;
import com.google.android.gms.instantapps.internal.Route;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadClient;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.atom.AtomId;
import com.google.android.instantapps.common.atom.AtomReference;
import com.google.android.instantapps.common.logging.odyssey.LogEvent;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.common.SupervisorConstants;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.loader.NativeLibraryExtractor;
import com.google.android.instantapps.util.Preconditions;
import com.google.android.wh.proto.nano.WhProto;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Provides access to the atoms from a {@link InstantAppPreLaunchInfo} by downloading them to the
 * file system and providing the path to them.
 */
public class AtomProvider {

  private static final Logger logger = new Logger("AtomProvider");

  private final Executor singleThreadExecutor;
  private final Context context;
  private final DebugPreferences debugPreferences;
  private final SharedPreferences loadedAtoms;
  private final AtomDownloadClient serviceClient;
  private final AtomFileCacheManager atomFileCacheManager;
  private final NativeLibraryExtractor nativeLibraryExtractor;

  @Inject
  public AtomProvider(
      AtomDownloadClient serviceClient,
      SharedPreferences loadedAtoms,
      Context context,
      DebugPreferences debugPreferences,
      Executor singleThreadExecutor,
      AtomFileCacheManager atomFileCacheManager,
      NativeLibraryExtractor nativeLibraryExtractor) {
    this.serviceClient = serviceClient;
    this.loadedAtoms = loadedAtoms;
    this.context = context;
    this.debugPreferences = debugPreferences;
    this.singleThreadExecutor = singleThreadExecutor;
    this.atomFileCacheManager = atomFileCacheManager;
    this.nativeLibraryExtractor = nativeLibraryExtractor;
  }

  /**
   * Callbacks to notify of the state of a download request made to {@link #fetchAtoms}.
   */
  public interface FetchAtomsCallbacks {

    /**
     * Called once all {@link AtomReference}s have been calculated in order of loading
     * dependency. This needs to be called prior to calling {@link #onAtomsFetched}.
     */
    @WorkerThread void onDependenciesCalculated(List<AtomReference> atoms);

    /** Called once all of the atoms were fetched successfully. */
    @WorkerThread void onAtomsFetched(List<String> atomPaths);

    /** Called if the fetching of atoms failed. */
    @WorkerThread void onFailure(Exception e);
  }

  /**
   * Fetches all the {@link com.google.android.instantapps.common.atom.AtomPack} files requested in
   * {@code preLaunchInfo} from the cloud (and/or on-device cache if appropriate), calls {@code
   * callbacks} once all the atoms have been downloaded.
   *
   * <p>Note that the specified {@code callbacks} are called on background threads.
   */
  @WorkerThread
  public void fetchAtoms(
      InstantAppPreLaunchInfo preLaunchInfo,
      int appVersion,
      byte[] dimensionsConfig,
      LoggingContext loggingContext,
      FetchAtomsCallbacks callbacks) {
    Trace.beginSection("fetchAtoms");
    Route route = preLaunchInfo.getMatchingRoute();
    AppInfo appInfo = preLaunchInfo.getAppInfo();
    AtomInfo atomInfo = appInfo.findAtomInfo(route.getAtomName());
    // On a missing root atom, this returns before the cache upgrade and before old versions are
    // pruned.
    if (atomInfo == null) {
      singleThreadExecutor.execute(
          new Runnable() {
            @Override
            public void run() {
              callbacks.onFailure(
                  new IllegalStateException(
                      "Missing atom: " + route.getAtomName()));
            }
          });
      return;
    }
    // Runs before any fetch, so files from the older preference-based cache land in this version's
    // directory and can be served as cache hits below.
    upgradeToManagedCache(appInfo, appVersion, dimensionsConfig);
    AtomReference rootAtom = new AtomReference(appInfo.getPackageName(), atomInfo, dimensionsConfig);
    File destinationDirectory =
        SupervisorConstants.getAppNativeLibDir(context, appInfo.getPackageName());

    final AtomicBoolean dependenciesCalculated = new AtomicBoolean(false);

    final List<AtomReference> atomsToFetch = getAtomDependencies(appInfo, rootAtom);

    logger.d("Atoms to fetch: %s", atomsToFetch);
    // Every callback goes through the same executor. Queueing this one before the fetch loop keeps
    // it ahead of onAtomsFetched when the executor runs tasks in order.
    singleThreadExecutor.execute(
        new Runnable() {
          @Override
          public void run() {
            callbacks.onDependenciesCalculated(atomsToFetch);
            dependenciesCalculated.set(true);
          }
        });
    try {
      List<String> atomPaths = new ArrayList<>(atomsToFetch.size());
      // Sums only the declared sizes of atoms that were not cached. Downloading atoms of 1000 and
      // 2500 bytes while a third is cached gives 3500.
      long bytesDownloaded = 0;

      loggingContext.logEvent(701);
      for (AtomReference atom : atomsToFetch) {
        logger.d("Fetching atom: %s", atom);
        DownloadResult result = fetchAtom(atom, appVersion, loggingContext, destinationDirectory);
        atomPaths.add(result.atomPath.getAbsolutePath());
        LogEvent.Builder eventBuilder = new LogEvent.Builder(702);
        if (!result.wasCached) {
          bytesDownloaded += atom.getAtomSizeBytes();
          eventBuilder.eventMetadata(buildDownloadMetadata(atom));
        }
        loggingContext.logEvent(eventBuilder.build());
      }
      Trace.endSection();

      // This is an approximation until we report 'actual size'.
      logDownloadSuccess(loggingContext, bytesDownloaded);

      singleThreadExecutor.execute(
          new Runnable() {
            @Override
            public void run() {
              // This only records an ordering violation; onAtomsFetched still runs.
              if (!dependenciesCalculated.get()) {
                logger.e("Calling onAtomsFetched without calling onDependenciesCalculated first.");
                loggingContext.logEvent(622);
              }
              callbacks.onAtomsFetched(atomPaths);
            }
          });
    } catch (IOException e) {
      Trace.endSection();
      loggingContext.logEvent(704);
      singleThreadExecutor.execute(
          () -> callbacks.onFailure(e));
    } catch (DownloadFailureException e) {
      Trace.endSection();
      loggingContext.logEvent(
          new LogEvent.Builder(704)
              .eventMetadata(buildDownloadMetadata(e.atomReference))
              .build());
      singleThreadExecutor.execute(
          () -> callbacks.onFailure(e.getCause()));
    }
    // Runs after success and after a caught failure alike, pruning every cached version except
    // appVersion.
    atomFileCacheManager.deleteOldAtoms(rootAtom.getAtomId().getPackageName(), appVersion);
  }

  /**
   * Moves atoms recorded in the old SharedPreferences-based cache into the AtomFileCacheManager.
   */
  private void upgradeToManagedCache(AppInfo appInfo, int appVersion, byte[] dimensionsConfig) {
    String packageName = appInfo.getPackageName();
    Set<String> oldCacheAtoms = loadedAtoms.getStringSet(packageName, null);
    if (oldCacheAtoms != null) {
      SharedPreferences.Editor editor = loadedAtoms.edit();
      Map<String, AtomInfo> urlToInfo = new HashMap<>();
      for (AtomInfo atomInfo : appInfo.getAtomInfos()) {
        urlToInfo.put(atomInfo.getDownloadUrl(), atomInfo);
      }

      for (String downloadUrl : oldCacheAtoms) {
        String path = loadedAtoms.getString(downloadUrl, null);
        if (path != null) {
          File file = new File(path);
          if (file.exists()) {
            try {
              AtomInfo atomInfo = urlToInfo.get(downloadUrl);
              if (atomInfo != null) {
                AtomReference reference =
                    new AtomReference(packageName, atomInfo, dimensionsConfig);
                atomFileCacheManager.put(reference, appVersion, file);
                logger.d("Moved %s to managed cache", file);
              }
            } catch (IOException e) {
              logger.d("Unable to move %s to managed cache: %s", file, e);
            } finally {
              // After a successful put, the file has already been renamed away. This removes
              // leftovers from a failed move or from URLs the current app no longer lists.
              file.delete();
            }
          }
          editor.remove(downloadUrl);
        }
      }
      editor.remove(packageName);
      editor.apply();
    }
  }

  private static void logDownloadSuccess(LoggingContext loggingContext, long bytesDownloaded) {
    WhProto.EventMetadata metadata = new WhProto.EventMetadata();
    metadata.downloadInfo = new WhProto.DownloadInfo();
    metadata.downloadInfo.sizeBytes = bytesDownloaded;

    loggingContext.logEvent(
        new LogEvent.Builder(703).eventMetadata(metadata).build());
  }

  private static List<AtomReference> getAtomDependencies(
      AppInfo appInfo, AtomReference rootAtom) {

    String rootAtomName = rootAtom.getAtomId().getAtomName();
    List<AtomReference> sequence = new ArrayList<>();
    Set<String> visitedNodes = new HashSet<>();

    Map<String, AtomInfo> atomMap = buildAtomNameToInfoMap(appInfo);

    visitedNodes.add(rootAtomName);
    addAtomAfterDependencies(appInfo, rootAtom, atomMap, rootAtomName, visitedNodes, sequence);

    moveConfigSplitsToEnd(sequence);
    return sequence;
  }

  /**
   * Adds the atom after its dependencies, depth first, so every atom follows all that it depends
   * on. An atom already visited (shared, or on a cycle) is not added again.
   */
  private static void addAtomAfterDependencies(AppInfo appInfo, AtomReference rootAtom,
      Map<String, AtomInfo> atomMap, String atomName, Set<String> visitedNodes,
      List<AtomReference> sequence) {
    AtomInfo atomInfo = atomMap.get(atomName);
    Preconditions.checkNotNull(atomInfo);

    if (atomInfo.getAtomDependencies() != null) {
      logger.d("Atom: %s depends on %s",
          atomName,
          Arrays.toString(atomInfo.getAtomDependencies()));
      for (String dep : atomInfo.getAtomDependencies()) {
        if (visitedNodes.add(dep)) {
          addAtomAfterDependencies(appInfo, rootAtom, atomMap, dep, visitedNodes, sequence);
        }
      }
    }
    sequence.add(new AtomReference(appInfo.getPackageName(), atomInfo, rootAtom.getDimensions()));
  }

  private static Map<String, AtomInfo> buildAtomNameToInfoMap(AppInfo appInfo) {
    Map<String, AtomInfo> result = new HashMap<>(appInfo.getAtomInfos().size());
    for (AtomInfo atomInfo : appInfo.getAtomInfos()) {
      result.put(atomInfo.getAtomName(), atomInfo);
    }
    return result;
  }

  /**
   * Boolean.compare puts false first, so non-config splits lead. Collections.sort is stable, so
   * dependency order within each group is kept.
   */
  private static void moveConfigSplitsToEnd(List<AtomReference> dependencies) {
    Collections.sort(
        dependencies,
        (a, b) -> Boolean.compare(isConfigSplit(a), isConfigSplit(b)));
  }

  private static boolean isConfigSplit(AtomReference atom) {
    String splitName = atom.getAtomId().getAtomName();
    // Matches names like "config.en" or "base.config.xhdpi", but not "configuration".
    return splitName.startsWith("config.") || splitName.contains(".config.");
  }

  DownloadResult fetchAtom(
      AtomReference atomReference,
      int appVersion,
      LoggingContext loggingContext,
      File destinationDirectory)
      throws IOException, DownloadFailureException {
    boolean wasCached = false;
    File atomFile = null;
    // The debug flag only bypasses the cache lookup; the downloaded file is still stored in the
    // cache.
    if (!debugPreferences.getSkipAtomCache()) {
      atomFile = atomFileCacheManager.get(atomReference, appVersion);
    }
    if (atomFile != null) {
      wasCached = true;
      loggingContext.logEvent(705);
    } else {
      loggingContext.logEvent(706);
      File temporaryLocation = fetchUncachedAtom(atomReference, loggingContext,
          destinationDirectory);
      // The temporary file is renamed into the cache, so the returned path is the cache path.
      atomFile = atomFileCacheManager.put(atomReference, appVersion, temporaryLocation);
    }

    return new DownloadResult(atomFile, wasCached);
  }

  /**
   * Downloads an atom, verifies its size and hash and extracts any native libraries required.
   *
   * @param atomReference reference to atom of interest
   * @param loggingContext logging context to use
   * @param destinationDir where to extract native libraries (if any)
   * @return downloaded atom file
   *
   * @throws IOException if the temporary file couldn't be created.
   */
  private File fetchUncachedAtom(
      AtomReference atomReference,
      LoggingContext loggingContext,
      File destinationDir)
      throws IOException, DownloadFailureException {
    String downloadUrl = atomReference.getDownloadUrl();
    AtomId atomId = atomReference.getAtomId();
    File tempFile =
        File.createTempFile("temp-" + atomId.getPackageName(), null /*suffix*/, context.getCacheDir());
    MessageDigest digester = getSha256Digester();
    boolean succeeded = false;
    try {
      try (DigestOutputStream destination =
          new DigestOutputStream(
              new BufferedOutputStream(new FileOutputStream(tempFile)), digester)) {
        serviceClient.downloadAtom(atomId, downloadUrl, destination, loggingContext).get();
      }
      // Runs after the stream is closed, so buffered bytes are flushed and both the length and the
      // digest cover the whole download.
      verifySplitSizeAndHash(atomReference, tempFile.length(), digester.digest());

      // Native libraries are extracted only from a split that passed validation.
      nativeLibraryExtractor.extract(tempFile.getAbsolutePath(), destinationDir);
      succeeded = true;
      return tempFile;
    } catch (IOException | ExecutionException e) {
      logger.e(e, "fetchAtom failed for %s", atomId);
      throw new DownloadFailureException(atomReference, e);
    } catch (InterruptedException e) {
      logger.e(e, "Interrupted while downloading %s", atomId);
      // Restores the interrupt flag, because catching the exception clears it.
      Thread.currentThread().interrupt(); // Preserve interrupt status
      throw new DownloadFailureException(atomReference, e);
    } catch (SplitValidationException e) {
      loggingContext.logEvent(
          new LogEvent.Builder(707)
              .eventMetadata(buildDownloadMetadata(atomReference))
              .build());
      logger.e(e, "fetchAtom failed for %s", atomId);
      throw new DownloadFailureException(atomReference, e);
    } finally {
      // Only a failed download has its temporary file removed.
      if (!succeeded && tempFile.delete()) {
        loggingContext.logEvent(
            new LogEvent.Builder(708)
                .eventMetadata(buildDownloadMetadata(atomReference))
                .build());
      }
    }
  }

  /** Thrown if the {@code AtomReference} failed to pass validation. */
  private static class SplitValidationException extends Exception {

    /** Creates a new SplitValidationException. */
    SplitValidationException(String message) {
      super(message);
    }
  }

  /** Thrown if {@link #fetchAtom} failed to download the given {@code AtomReference}. */
  static class DownloadFailureException extends Exception {

    /** The {@code AtomReference} that failed to download. */
    final AtomReference atomReference;

    /** Creates a new DownloadFailureException. */
    DownloadFailureException(AtomReference atomReference, Exception causedBy) {
      super(causedBy);
      this.atomReference = atomReference;
    }

    /** Returns the underlying cause for the download failure. */
    @Override
    public synchronized Exception getCause() {
      // The constructor accepts only an Exception cause, so this cast holds.
      return (Exception) super.getCause();
    }
  }

  /** Verifies that the expected and actual file sizes and hashes match. */
  private static void verifySplitSizeAndHash(
      AtomReference atomReference, long sizeBytes, byte[] sha256Hash)
      throws SplitValidationException {
    long expectedSize = atomReference.getAtomSizeBytes();
    // An expected size of 0, or a null or empty expected hash, means there is nothing to compare,
    // and that check is skipped.
    if (expectedSize != 0L && sizeBytes != expectedSize) {
      throw new SplitValidationException(
          String.format(
              "Mismatched size when downloading %s. Got %d but expected %d",
              atomReference, sizeBytes, expectedSize));
    }
    byte[] expectedSha256Hash = atomReference.getSha256Hash();
    if (expectedSha256Hash != null
        && expectedSha256Hash.length != 0
        && !Arrays.equals(sha256Hash, expectedSha256Hash)) {
      throw new SplitValidationException(
          String.format(
              "Mismatched hash when downloading %s. Got %s but expected %s",
              atomReference,
              stringifyBytes(sha256Hash),
              stringifyBytes(expectedSha256Hash)));
    }
  }

  /** Converts the given byte array into a readable representation. */
  private static String stringifyBytes(byte[] bytes) {
    // NO_WRAP keeps the log message on one line. A 32-byte SHA-256 prints as 43 characters without
    // padding.
    return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP);
  }

  /** Creates a SHA-256 message digest. */
  private static MessageDigest getSha256Digester() {
    try {
      return MessageDigest.getInstance("SHA-256");
    } catch (NoSuchAlgorithmException e) {
      // This should never happen.
      throw new RuntimeException(e);
    }
  }

  /** Builds the relevant metadata for a particular atom download. */
  private static WhProto.EventMetadata buildDownloadMetadata(AtomReference atomReference) {
    WhProto.EventMetadata metadata = new WhProto.EventMetadata();
    metadata.downloadInfo = new WhProto.DownloadInfo();
    metadata.downloadInfo.sizeBytes = atomReference.getAtomSizeBytes();
    metadata.downloadInfo.downloadUrl = atomReference.getDownloadUrl();
    return metadata;
  }

  /** A wrapper for the results of fetching an atom file. */
  private static class DownloadResult {
    /** The path to the downloaded atom. */
    private final File atomPath;
    /** Whether the atom was served from the local cache. */
    private final boolean wasCached;

    private DownloadResult(File atomPath, boolean wasCached) {
      this.atomPath = atomPath;
      this.wasCached = wasCached;
    }
  }
}
