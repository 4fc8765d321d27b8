/*
 * downloadSplits resolves the splits at once on the caller's thread, then queues the listener
 * notices and an AtomFetch on the same executor. On a single worker thread, this order puts
 * onComplete before any progress. AtomFetch is both the task and the provider's callback: each
 * onAtomsFetched calls run() again, which takes the next id from its queue. The loop shares the
 * fetched path set, byte count and result future, and it ends in either onResolved plus a set
 * future, or onError plus a failed future.
 */
package unnamed;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;
import com.google.android.gms.instantapps.internal.Route;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.atom.AtomProvider;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Downloads an app's splits through the atom provider: the requested splits and their
 * dependencies are resolved and reported first (onComplete), then the provider fetches each
 * requested split with its dependencies into the atom cache, one after another on its worker
 * thread, and the listener gets the bytes fetched so far of the splits' total size (onProgress),
 * then the files (onResolved) or the first failure (onError). A cancelled download fetches no
 * further split and fails with a CancellationException.
 */
public final class AtomSplitDownloader implements AppSplitDownloader {
  public static final Logger logger = new Logger("AtomSplitDownloader");

  private final AtomProvider atomProvider;
  /** The provider's single worker thread, which also runs its callbacks. */
  private final Executor executor;

  public AtomSplitDownloader(AtomProvider atomProvider, Executor executor) {
    this.atomProvider = atomProvider;
    this.executor = executor;
  }

  @Override
  public final ListenableFuture downloadSplits(AppInfo appInfo, int compressionMode, AppInfo originalAppInfo, List atomIds, int versionCode, int derivedId, byte[] payload, LoggingContext loggingContext, SplitDownloadListener listener) {
    SplitsResult splits;
    try {
      // Resolution runs before anything is queued, so a bad request fails without fetching
      // anything.
      splits = ApkProviderUtils.resolveSplits(appInfo, originalAppInfo, versionCode, derivedId, payload, atomIds);
    } catch (Exception e) {
      // The listener hears of the failure on the executor thread, while the caller gets an already
      // failed future carrying the same exception.
      executor.execute(new ErrorReporter(listener, e));
      return Futures.immediateFailedFuture(e);
    }
    // This is queued ahead of the fetch, so on the single worker thread onComplete always comes
    // before progress or files.
    executor.execute(new SuccessNotifier(listener, splits));
    // Only AtomFetch completes this future, with either the file list or the first exception.
    SettableFuture result = SettableFuture.create();
    executor.execute(new AtomFetch(appInfo, versionCode, payload, atomIds, loggingContext, listener, result, splits));
    return result;
  }

  /** Nothing is fetched ahead here: the atom provider downloads a split when it is launched. */
  @Override
  public final void logSplits(List atomReferences, LoggingContext loggingContext) {
  }

  @Override
  public final void downloadSplit(AppInfo appInfo, int compressionMode, AppInfo originalAppInfo, String atomId, int versionCode, int derivedId, byte[] payload, LoggingContext loggingContext, SplitDownloadListener listener) {
    // The returned future is dropped, so the outcome reaches the caller only through the listener.
    downloadSplits(appInfo, compressionMode, originalAppInfo, Arrays.asList(new String[] {atomId}), versionCode, derivedId, payload, loggingContext, listener);
  }

  /**
   * Fetches the next requested split through the provider, which reaches its callbacks on the same
   * thread; when none is left, hands the files to the listener.
   */
  private final class AtomFetch implements Runnable, AtomProvider.FetchAtomsCallbacks {
    private final AppInfo appInfo;
    private final int versionCode;
    private final byte[] payload;
    /**
     * These are the ids still to fetch; the head is removed just before each fetch, so splits go
     * in the caller's order.
     */
    private final Queue atomIds;
    private final LoggingContext loggingContext;
    private final SplitDownloadListener listener;
    private final SettableFuture result;
    /** A split that several requested ones depend on is fetched, listed and counted once. */
    private final Set paths = new LinkedHashSet();
    private final ProgressReporter progress;
    /**
     * The sum of sizeBytes over all resolved splits, dependencies included; splits of 100 and 250
     * bytes give 350.
     */
    private final long totalBytes;
    /**
     * The on-disk lengths of distinct fetched paths, added as they arrive. File.length gives 0 for
     * a path that does not exist.
     */
    private long bytesFetched;

    AtomFetch(AppInfo appInfo, int versionCode, byte[] payload, List atomIds, LoggingContext loggingContext, SplitDownloadListener listener, SettableFuture result, SplitsResult splits) {
      this.appInfo = appInfo;
      this.versionCode = versionCode;
      this.payload = payload;
      // The ids are copied into a queue of their own, so later changes to the caller's list do not
      // affect the download.
      this.atomIds = new ArrayDeque(atomIds);
      this.loggingContext = loggingContext;
      this.listener = listener;
      this.result = result;
      this.progress = new ProgressReporter(listener);
      long totalBytes = 0;
      for (AtomReference split : (List<AtomReference>) splits.splits) {
        totalBytes += split.sizeBytes;
      }
      this.totalBytes = totalBytes;
    }

    @Override
    public final void run() {
      // The session cancelled the returned future (InstallTask.cancel): nothing more is fetched.
      if (result.isCancelled()) {
        // This check runs only between splits: a fetch already in progress finishes first. Guava's
        // setException has no effect on a cancelled future.
        onFailure(new CancellationException());
        return;
      }
      // An empty request list lands here at once and yields an empty file list.
      if (atomIds.isEmpty()) {
        List files = new ArrayList(paths);
        // The listener is called directly on this thread before the future is set, and the files
        // keep the order in which they were first fetched.
        new FilesReadyNotifier(listener, files).run();
        result.set(files);
        return;
      }
      // The provider fetches the atom that a launch's route names, after its dependencies.
      Route route = new Route(null, 0, null, null, null, (String) atomIds.remove(), null);
      InstantAppPreLaunchInfo info = new InstantAppPreLaunchInfo(2, null, true, null, null, appInfo, route, false, null, null, versionCode, 0, null, null, null);
      try {
        atomProvider.fetchAtoms(info, versionCode, payload, loggingContext, this);
      } catch (RuntimeException e) {
        onFailure(e);
      }
    }

    /**
     * The dependencies were already resolved and reported through SuccessNotifier, so this list is
     * ignored.
     */
    @Override
    public final void onDependenciesCalculated(List<com.google.android.instantapps.common.atom.AtomReference> atoms) {
    }

    @Override
    public final void onAtomsFetched(List<String> atomPaths) {
      for (String path : atomPaths) {
        // A shared dependency counts once. If split A arrives with base B, and C later arrives
        // with B again, only C's length is added the second time.
        if (paths.add(path)) {
          bytesFetched += new File(path).length();
        }
      }
      // Progress is reported once per fetched split, as (total, fetched so far).
      progress.report(totalBytes, bytesFetched);
      // Calling run() again continues the loop with the next id, or finishes it when none are
      // left.
      run();
    }

    @Override
    public final void onFailure(Exception e) {
      // The listener is told first, then the future fails. run() is not called again, so no
      // further split is fetched.
      new DownloadFailureNotifier(listener, e).run();
      result.setException(e);
    }
  }
}
