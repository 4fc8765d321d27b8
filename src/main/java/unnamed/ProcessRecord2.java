/*
 * Tracks one isolated app process for a package: its uid, child connection, service registry,
 * event queue and the activity records launched in it. Records are held both in recordsByBinder,
 * keyed by receiver binder, and in records in launch order, where the last entry is the top
 * activity. Binder-driven state changes on a known record end in postUpdate. postUpdate posts
 * either a cancel or a launch notification task to launcherNotifier's main handler, depending on
 * the top record. Most methods lock this object, while appThread, closed and started use atomic or
 * volatile fields for unlocked reads.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.SystemClock;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.clearcut.ClearcutCounters;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.connect.IChildProcessConnection;
import com.google.android.instantapps.supervisor.process.common.IsolatedAppThread;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.shadow.ShadowActivityMapper;
import com.google.android.wh.proto.WhLauncherTypes$LauncherTypes$LauncherType;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ProcessRecord2 implements ProcessRecord {
  public static final Logger LOGGER = new Logger("ProcessRecord");
  /**
   * Empty until bindAppThread stores a thread; getAppThread throws NullPointerException while it
   * is empty.
   */
  private final AtomicReference<IsolatedAppThread> appThread = new AtomicReference<>();
  /**
   * Read by logTiming: a record created at elapsedRealtime 10000 that logs at 12500 reports a
   * duration of 2500.
   */
  private final long startTime;
  private final LoggingContext loggingContext;
  private final byte[] extras;
  private final ClearcutCounters tracer;
  /**
   * recordsByBinder and records are updated together by launchWithUri and detachBinder. The
   * binder-keyed methods find records only through the map.
   */
  private final Map<IBinder, ActivityRecordImpl> recordsByBinder =
      new ArrayMap<IBinder, ActivityRecordImpl>();
  public final List<ActivityRecordImpl> records =
      new ArrayList<ActivityRecordImpl>();
  private final NotificationCanceler notifier;
  private final GmsApiHelper gmsHelper;
  public final String packageName;
  public final ShadowActivityMapper activityMapper;
  /**
   * Starts out as whether PackageManager knows packageName. markPersistent and clearPersistent
   * overwrite it, and postUpdate passes it to LaunchNotificationTask.
   */
  boolean packageInstalled;
  public final ChildConnectionWrapper childConnection;
  private final PackageNotifier launcherNotifier;
  private final ShadowServiceRegistry registry;
  private final ResourceRegistry eventQueue;
  public final int uid;
  public final CloseableGroup lifecycle;
  public volatile boolean closed;
  private volatile boolean started;
  /**
   * Set only by the first grantUriPermission call. postUpdate uses it when the top record has no
   * uri of its own.
   */
  private Uri baseUri;
  /**
   * True from setProperty until the next launchWithUri. While it is true, isBackground returns
   * false even when there are no records.
   */
  private boolean requestPending;

  public ProcessRecord2(Context context, CloseableGroup closableGroup, int uid, ChildConnectionWrapper connection, ConnectionController controller, String packageName, GmsApiHelper gmsApiHelper, ShadowActivityMapper activityMapper, ShadowServiceRegistry registry, InstantAppsComponents components, NotificationManager notifications, LoggingContext loggingContext, byte[] extras, ClearcutCounters tracer) {
    this.loggingContext = loggingContext;
    this.activityMapper = activityMapper;
    this.packageName = packageName;
    gmsHelper = gmsApiHelper;
    this.uid = uid;
    childConnection = connection;
    notifier = new NotificationCanceler(notifications, uid);
    this.extras = extras;
    startTime = SystemClock.elapsedRealtime();
    this.registry = registry;
    this.tracer = tracer;
    eventQueue = new ResourceRegistry();
    launcherNotifier = new PackageNotifier(components.context, components.packageDataManager, packageName, components.typeResolver);
    // getPackageInfo throws NameNotFoundException for a package that PackageManager does not know,
    // and that exception is the only signal used to set packageInstalled.
    try {
      context.getPackageManager().getPackageInfo(packageName, 0);
      packageInstalled = true;
    } catch (PackageManager.NameNotFoundException e) {
      packageInstalled = false;
    }
    SupervisorCloser supervisorCloser = new SupervisorCloser(this);
    ProcessRecordRemover remover = new ProcessRecordRemover(this, tracer);
    // The first group holds supervisorCloser, registry, notifier and eventQueue. childConnection,
    // then controller, then remover with the caller's closableGroup are added as successive
    // children, and close() closes the group built from this chain.
    lifecycle = CloseableGroup.of(supervisorCloser, registry, notifier, eventQueue).createChild(childConnection).createChild(controller).createChild(remover, closableGroup);
  }

  public final synchronized void postUpdate() {
    ActivityRecordImpl top = getTopActivity();
    // An empty list, or a top record that is not stopping, posts CancelNotificationTask; only a
    // stopping top record posts LaunchNotificationTask.
    if (top == null || !top.isStopping) {
      launcherNotifier.mainHandler.post(new CancelNotificationTask(launcherNotifier));
      return;
    }
    Uri uriToPost = top.uri;
    // A top record launched without a uri falls back to baseUri, which can still be null if
    // grantUriPermission never ran.
    if (uriToPost == null) {
      uriToPost = baseUri;
    }
    // Posting to mainHandler runs the task later on that handler's thread, outside this object's
    // lock.
    launcherNotifier.mainHandler.post(new LaunchNotificationTask(launcherNotifier, packageInstalled, uriToPost, top.launcherType));
  }

  @Override
  public final synchronized void launchWithUri(IBinder receiver, ComponentName name, Uri uri,
      WhLauncherTypes$LauncherTypes$LauncherType launcherType, List callingPackages, List pimsIntentsServices, ActivityFinisher activityFinisher) {
    // The class is resolved for this process's uid before the record is built. The new record goes
    // last in records and so becomes the top activity.
    Class<?> clazz = activityMapper.getActivity(uid, name);
    ActivityRecordImpl record = new ActivityRecordImpl(clazz, receiver, name, callingPackages,
        pimsIntentsServices, uri, launcherType, loggingContext, activityFinisher);
    recordsByBinder.put(receiver, record);
    records.add(record);
    requestPending = false;
  }

  @Override
  public final synchronized ActivityRecordImpl getTopActivity() {
    if (records.isEmpty()) {
      return null;
    }
    return records.get(records.size() - 1);
  }

  @Override
  public final void kill() {
    started = true;
  }

  @Override
  public final synchronized boolean hasCapability(int id) {
    // String.equals returns false when the mapper returns null for an id, so an unknown id reports
    // no capability.
    return packageName.equals(activityMapper.getPackageNameForPersistentId(id));
  }

  @Override
  public final boolean isAlive() {
    return appThread.get() != null && started;
  }

  public final synchronized void dump(PrintWriter out) {
    out.printf("ProcessRecord %s uid=%d\n", packageName, Integer.valueOf(uid));
    for (ActivityRecordImpl record : records) {
      out.printf("  %s\n", record);
    }
  }

  @Override
  public final synchronized void grantUriPermission(Uri uri) {
    // Only the first uri sets baseUri. Its scheme and encoded authority are kept, the path becomes
    // "/", and any query or fragment is dropped.
    if (baseUri == null) {
      baseUri = new Uri.Builder().scheme(uri.getScheme()).encodedAuthority(uri.getEncodedAuthority())
              .encodedPath("/").build();
    }
  }

  @Override
  public final synchronized void attachService(IBinder binder, ComponentName name) {
    registry.registerServiceToken(binder, name);
  }

    @Override
    public final synchronized void setProperty(String key, String value) {
        // Set before the call is queued, so isBackground stays false until a launch arrives
        // through launchWithUri.
        requestPending = true;
        StartedResultCallback callback = new StartedResultCallback();
        gmsHelper.apiClient.f(new SetPropertyCall(gmsHelper, gmsHelper.callbackExecutor, callback, packageName, key, value, callback));
    }

  @Override
  public final synchronized ComponentName resolveComponent(String className) {
    return registry.getComponentByClassName(className);
  }

  @Override
  public final synchronized Class<?> getActivityClass(ComponentName componentName) {
    return registry.getClassForComponent(componentName);
  }

  @Override
  public final void startComponent(String componentName, int componentType, Object extraObject,
      ClosableResource resource) {
    // startComponent and dispatchEvent are not synchronized; they go straight to eventQueue's
    // register and unregister respectively.
    eventQueue.register(componentName, componentType, extraObject, resource);
  }

  @Override
  public final synchronized void unbindBinder(IBinder binder) {
    registry.releaseServiceToken(binder);
  }

  @Override
  public final synchronized Class<?> getServiceClass(ComponentName componentName) {
    return activityMapper.getActivity(uid, componentName);
  }

  @Override
  public final void dispatchEvent(String componentName, int componentType, Object extraObject) {
    eventQueue.unregister(componentName, componentType, extraObject);
  }

  @Override
  public final void bindAppThread(IsolatedAppThread thread) {
    appThread.set(thread);
  }

  @Override
  public final synchronized void detachBinder(IBinder binder) {
    ActivityRecordImpl record = recordsByBinder.remove(binder);
    // getClass() throws NullPointerException for a binder with no record, before the list or the
    // notification changes.
    record.getClass();
    record.finish(false);
    records.remove(record);
    // The loop stops at the first remaining record with the same componentName. With two records
    // for one component, detaching the first leaves found true and sends no ActivityRemovedCall,
    // while detaching the second sends it.
    boolean found = false;
    Iterator<ActivityRecordImpl> iterator = records.iterator();
    while (iterator.hasNext() && !found) {
      found = iterator.next().componentName.equals(record.componentName);
    }
    // Report the removal only once no other record uses the same component.
    if (!found) {
      String className = record.componentName.getClassName();
      String activityName = record.activityClass.getName();
      FinishedResultCallback callback = new FinishedResultCallback();
      gmsHelper.apiClient.f(new ActivityRemovedCall(gmsHelper, gmsHelper.callbackExecutor, callback, packageName,
          className, activityName, callback));
    }
    // postUpdate runs whether or not the removal was reported, so the notification follows the new
    // top record.
    postUpdate();
  }

  final void logTiming(String label) {
    ClearcutCounters counters = tracer;
    byte[] snapshot = extras;
    long duration = SystemClock.elapsedRealtime() - startTime;
    // Nothing is logged while counters are disabled. The lock on ClearcutCounters.class serializes
    // logTimelineEvent with every other caller that locks that class.
    if (counters.isEnabled()) {
      synchronized (ClearcutCounters.class) {
        counters.logTimelineEvent(snapshot, label, duration);
      }
    }
  }

  @Override
  public final synchronized void addBinder(IBinder binder) {
    ActivityRecordImpl record = recordsByBinder.get(binder);
    // Unknown binders are ignored here and in removeBinder, registerBinder and releaseBinder; this
    // method, registerBinder and releaseBinder all call start().
    if (record != null) {
      record.start();
      postUpdate();
    }
  }

  @Override
  public final void close() {
    // closed is set before the group closes, so unsynchronized readers of the volatile field see
    // it while closing is still under way.
    closed = true;
    lifecycle.close();
  }

  @Override
  public final synchronized boolean isBackground() {
    // Both conditions are needed: a pending setProperty request keeps the process out of the
    // background even when it has no records.
    return records.isEmpty() && !requestPending;
  }

  @Override
  public final IsolatedAppThread getAppThread() {
    IsolatedAppThread thread = appThread.get();
    thread.getClass();
    return thread;
  }

  @Override
  public final boolean isForeground() {
    return closed;
  }

  @Override
  public final byte[] getSnapshot() {
    // Returns the same extras array that this record holds and passes to logTiming, not a copy.
    return extras;
  }

  public final synchronized void closeRecords() {
    // Each record is closed but stays in records and recordsByBinder, so getTopActivity can still
    // return it.
    for (ActivityRecordImpl record : records) {
      record.close();
    }
  }

  @Override
  public final synchronized void removeBinder(IBinder binder) {
    ActivityRecordImpl record = recordsByBinder.get(binder);
    if (record != null) {
      record.stop();
      postUpdate();
    }
  }

  @Override
  public final synchronized Class<?> resolveClass(IBinder callback, ComponentName name,
      int processTimeoutInMs) {
    return registry.acquireService(callback, name, processTimeoutInMs);
  }

  @Override
  public final synchronized void registerBinder(IBinder binder) {
    ActivityRecordImpl record = recordsByBinder.get(binder);
    if (record != null) {
      record.start();
      postUpdate();
    }
  }

  @Override
  public final synchronized void releaseBinder(IBinder binder) {
    ActivityRecordImpl record = recordsByBinder.get(binder);
    if (record != null) {
      record.start();
      postUpdate();
    }
  }

  final synchronized void markPersistent() {
    // Reposts after changing packageInstalled, so a launch notification for a stopping top record
    // carries the new value.
    packageInstalled = true;
    postUpdate();
  }

  final synchronized void clearPersistent() {
    packageInstalled = false;
    postUpdate();
  }

  @Override
  public final String getProcessName() {
    return packageName;
  }

  @Override
  public final synchronized void setBinderFlag(IBinder receiver, boolean finished) {
      ActivityRecordImpl record = recordsByBinder.get(receiver);
      if (record == null) {
          return;
      }
      // true always calls finish(true). false calls markFinishing() only when the record's
      // isFinishingFlag is already set, and otherwise changes nothing before postUpdate.
      if (finished) {
        record.finish(true);
      } else if (record.isFinishingFlag) {
        record.markFinishing();
      }
      postUpdate();
  }

  @Override
  public final synchronized void setBinderState(IBinder receiver, boolean finished) {
    ActivityRecordImpl record = recordsByBinder.get(receiver);
    if (record == null) {
        return;
    }
    // true stops the record and false calls finish(false). This differs from setBinderEnabled,
    // where true calls markFinishing().
    if (finished) {
      record.stop();
    } else {
      record.finish(false);
    }
    postUpdate();
  }

  @Override
  public final synchronized void setBinderEnabled(IBinder receiver, boolean enabled) {
    ActivityRecordImpl record = recordsByBinder.get(receiver);
    if (record == null) {
        return;
    }
    if (enabled) {
        record.markFinishing();
    } else {
        record.finish(false);
    }
    postUpdate();
  }

  @Override
  public final synchronized ActivityRecordImpl findActivity(IBinder binder) {
      return recordsByBinder.get(binder);
  }

  @Override
  public final synchronized boolean isCached() {
      return packageInstalled;
  }

    @Override
    public final IChildProcessConnection getConnection() {
        return childConnection;
    }

    @Override
    public final int getPid() {
        return uid;
    }
}
