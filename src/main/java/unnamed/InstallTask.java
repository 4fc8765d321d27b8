/*
 * Runs one split-install session for an instant app and publishes each state change. install()
 * looks up app and package data, builds the request record, and publishes state 1. It then starts
 * the split download and blocks on statusQueue, running queued Callables until one returns false.
 * After that it publishes state 3, loads the new atoms into the app's process, and ends at state
 * 5. cancel() works with install() through statusLock, which guards the cancelled flag and the
 * running download future. Cancellation ends in state 7. Any other exception ends in state 4 with
 * an error code and is rethrown.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;

final class InstallTask {

    public static final Logger LOGGER = new Logger("InstallTask");

    /**
     * install() drains this queue: take() blocks for each Callable, and the loop continues while
     * call() returns true. The finally block in install() clears anything left over.
     */
    public final BlockingQueue statusQueue = new LinkedBlockingDeque();
    /**
     * These sets keep insertion order and drop duplicates. They are copied into fresh lists when
     * handed to onAtomLoaded.
     */
    public final LinkedHashSet loadedAtoms = new LinkedHashSet<>();
    public final LinkedHashSet loadedSplits = new LinkedHashSet<>();
    /**
     * The constructor seeds this builder with the session id and package name. Every status report
     * builds a fresh snapshot from it.
     */
    public final InstallStatusBuilder statusTracker = InstallStatus.newBuilder();
    public final Lazy executorLazy;
    /**
     * Guards cancelled, currentFuture and installFuture, so that cancel() sees a consistent view
     * while install() runs.
     */
    public final Object statusLock = new Object();
    public final InstallRequest request;
    public final TokenListener installListener;
    public final int sessionId;
    /**
     * Stays null until the first cancel(). That call only creates the future; a later cancel()
     * takes the branch that sets the flag.
     */
    public ListenableFuture installFuture;

    private final Lazy stateStoreLazy;
    private final Lazy installerLazy;
    private final Lazy packageDataManagerLazy;
    private final Lazy processRecordManagerLazy;
    private final Lazy appInfoBuilderLazy;
    private final Handler handler;
    private final boolean debugEnabled;

    /**
     * The running download future. It is published under statusLock so that cancel() can cancel it
     * with interruption.
     */
    private ListenableFuture currentFuture;
    private boolean cancelled;
    private AppInfo appInfo;
    /**
     * versionCode, derivedId, atomInfo and encodedRequest are all filled in install() before the
     * download starts, and then passed to downloadSplits.
     */
    private int versionCode;
    private int derivedId;
    private AppInfo atomInfo;
    private byte[] encodedRequest;

    @InjectConstructor
    public InstallTask(
            int sessionId,
            InstallRequest request,
            TokenListener installListener,
            Lazy stateStoreLazy,
            Lazy installerLazy,
            Lazy packageDataManagerLazy,
            Lazy processRecordManagerLazy,
            Handler handler,
            Lazy executorLazy,
            Lazy appInfoBuilderLazy) {
        this.sessionId = sessionId;
        this.request = request;
        this.installListener = installListener;
        this.stateStoreLazy = stateStoreLazy;
        this.installerLazy = installerLazy;
        this.packageDataManagerLazy = packageDataManagerLazy;
        this.processRecordManagerLazy = processRecordManagerLazy;
        this.executorLazy = executorLazy;
        this.appInfoBuilderLazy = appInfoBuilderLazy;
        this.handler = handler;

        GservicesFlag flag = GservicesFlags.FLAG;
        // Read once at construction, and later passed to onAtomLoaded.
        this.debugEnabled = DebugSettings.isEnabled();

        // Seeding here means any status built from now on, even before install() runs, carries the
        // session id and package.
        statusTracker.setSessionId(sessionId);
        statusTracker.setPackageName(request.packageName);
    }

    /**
     * The flag is read under the lock, but the exception is thrown after the lock is released.
     * install() maps the CancellationException to state 7.
     */
    private final void throwIfCancelled() {
        boolean isCancelled;
        synchronized (statusLock) {
            isCancelled = cancelled;
        }
        if (isCancelled) {
            throw new CancellationException();
        }
    }

    /**
     * Used on the failure paths. Registration runs asynchronously, and its failure goes to
     * UpdateFailureCallback on the executor. The status is posted without waiting for
     * registration.
     */
    private final void scheduleStatusUpdate() {
        InstallStatus status = statusTracker.build();
        ListenableFuture future = ((WindowTokenRegistry) stateStoreLazy.get()).register(status);
        FutureUtil.addCallback(future, new UpdateFailureCallback(this), (Executor) executorLazy.get());
        postStatus(status);
    }

    // Before the install has started only a future is stored; afterwards the
    // task is flagged as cancelled and the running download is cancelled.
    public final void cancel() {
        synchronized (statusLock) {
            if (installFuture == null) {
                installFuture = FutureUtil.create();
            } else {
                cancelled = true;
                ListenableFuture future = currentFuture;
                if (future != null) {
                    future.cancel(true);
                }
            }
        }
    }

    /**
     * Used on the normal path. getUnchecked blocks until registration finishes. If registration
     * fails, the exception is thrown inside install(), which records error code -100 before any
     * post happens.
     */
    public final void refreshStatus() {
        InstallStatus status = statusTracker.build();
        Object value = com.google.common.util.concurrent.Futures.getUnchecked(((WindowTokenRegistry) stateStoreLazy.get()).register(status));
        postStatus(status);
    }

    public final void install() {
        request.loggingContext.setFlag(2818);
        try {
            // The getClass() call below acts as a null check. A missing app entry throws
            // NullPointerException, which the generic handler reports as error -100.
            AppInfo appInfo = ((PackageDataManager) packageDataManagerLazy.get()).getAppInfo(request.packageName);

            appInfo.getClass();

            this.appInfo = appInfo;
            atomInfo = ((ApkRewriteHelper) appInfoBuilderLazy.get()).rewriteApp(this.appInfo, request.loggingContext);
            PackageInfoWrapper packageInfoWrapper = ((PackageDataManager) packageDataManagerLazy.get()).getPackageInfoForPackageName(request.packageName);

            packageInfoWrapper.getClass();

            versionCode = packageInfoWrapper.getPackageInfo().versionCode;
            derivedId = packageInfoWrapper.getDerivedId();

            // The record holds the package name and version code, and bits 8 and 0x10 are set with
            // them. A null package name throws NullPointerException here.
            MessageBuilder builder = EventRecord.DEFAULT_INSTANCE.newBuilder();
            String packageName = request.packageName;
            if (builder.mutable) {
                builder.copyOnWrite();
                builder.mutable = false;
            }
            EventRecord message = (EventRecord) builder.message;
            if (packageName == null) {
                throw null;
            }
            message.bits |= 8;
            message.packageName = packageName;
            message.bits |= 0x10;
            message.versionCode = versionCode;
            encodedRequest = ((EventRecord) builder.build()).toByteArray();

            ProcessRecord record = ((ProcessRecordManager) processRecordManagerLazy.get()).getRecordByName(request.packageName);

            record.getClass();

            WeakSessionCloser closer = new WeakSessionCloser(this);
            ((ProcessRecord2) record).lifecycle.add(closer);

            // This is the last check before state 1 is published. A cancel() that has already set
            // the flag here skips the download entirely.
            throwIfCancelled();

            request.loggingContext.setFlag(2819);
            statusTracker.setInstallState(1);
            refreshStatus();

            // Copies the module names in request order, so the downloader gets plain names.
            List modules = new ArrayList(request.modules.size());
            List moduleList = request.modules;
            int size = moduleList.size();
            for (int i = 0; i < size; i++) {
                modules.add(((ModuleName) moduleList.get(i)).name);
            }

            AppSplitDownloader downloader = (AppSplitDownloader) installerLazy.get();
            ApkRewriteHelper rewriteHelper = (ApkRewriteHelper) appInfoBuilderLazy.get();
            ListenableFuture future = downloader.downloadSplits(atomInfo, rewriteHelper.compressionModeFor(request.packageName), this.appInfo, modules, versionCode, derivedId, encodedRequest, request.loggingContext, new SessionFetchListener(this));
            // From this point, a cancel() that takes its flag-setting branch also cancels this
            // download.
            synchronized (statusLock) {
                currentFuture = future;
            }

            Callable callable;

            // Runs queued callbacks until one of them returns false.
            do {
                callable = (Callable) statusQueue.take();
            } while ((Boolean) callable.call());

            // Catches a cancel() that arrived during the download, before the result is committed
            // with state 3.
            throwIfCancelled();

            request.loggingContext.setFlag(2822);
            statusTracker.setInstallState(3);
            refreshStatus();
            ((PackageDataManager) packageDataManagerLazy.get()).onAtomLoaded(request.packageName, new ArrayList(loadedAtoms), new ArrayList(loadedSplits), "", debugEnabled);
            // A missing process record throws NullPointerException through getClass(). Otherwise,
            // the child process loads the atom and shared library paths that the package manager
            // reports for its uid.
            ProcessRecord record2 = ((ProcessRecordManager) processRecordManagerLazy.get()).getRecordByName(request.packageName);

            record2.getClass();

            ((ProcessRecord2) record2).childConnection.loadAtomPaths(((PackageDataManager) packageDataManagerLazy.get()).getAtomPaths(((ProcessRecord2) record2).uid), ((PackageDataManager) packageDataManagerLazy.get()).getSharedLibPaths(((ProcessRecord2) record2).uid));

            request.loggingContext.setFlag(2823);
            statusTracker.setInstallState(5);
            refreshStatus();

            request.loggingContext.setFlag(2824);
        } catch (CancellationException e) {
            // Cancellation ends in state 7 and install() returns normally. The status update is
            // scheduled, not awaited.
            statusTracker.setInstallState(7);
            scheduleStatusUpdate();

            request.loggingContext.setFlag(2826);
        } catch (Exception e) {

            request.loggingContext.setFlag(2825);

            int installerErrorCode;
            // A WindowTokenException keeps its own errorCode. Any other exception, such as a
            // NullPointerException from a missing record or an interrupted take(), is reported as
            // -100.
            if (e instanceof WindowTokenException) {
                installerErrorCode = ((WindowTokenException) e).errorCode;
            } else {
                installerErrorCode = -100;
            }
            statusTracker.setInstallState(4);
            statusTracker.setInstallErrorCode(installerErrorCode);

            LOGGER.error(e, "Install failed for task: %s", this);
            scheduleStatusUpdate();

            // Callers get a WindowTokenException with the same code, thrown after the failure
            // status has been scheduled.
            throw new WindowTokenException(installerErrorCode, e);
        } finally {
            // Runs on every exit path, so queued Callables never outlast this call.
            clearStatusQueue();
        }
    }

    @Override
    public final String toString() {
        int sessionId = this.sessionId;
        String requestString = String.valueOf(request);
        String status = String.valueOf(statusTracker.build());

        // The capacity 58 covers the 47 fixed characters, plus up to 11 characters for the int
        // sessionId, such as -2147483648.
        return new StringBuilder(requestString.length() + 58 + status.length()).append("InstallTask{sessionId=").append(sessionId).append(", request=").append(requestString).append("installStatus=").append(status).append("}").toString();
    }


    private final void clearStatusQueue() {
        statusQueue.clear();
    }

    private final void postStatus(InstallStatus status) {
        // The status is delivered on the handler's thread, in the order that posts are made.
        handler.post(new StatusUpdateTask(this, status));
    }
}
