/*
 * Sets up process-wide state once per process: supervisor state, StrictMode and LeakCanary in
 * non-release builds, Gservices and Phenotype flags, a default uncaught-exception handler, and
 * background jobs that report stored crashes and breakpad dumps. The static entry points take the
 * class lock and check isInitialized, so only the first call fetches a ProcessInitializer from the
 * component map and runs initializeInternal, and later calls do nothing. Dependencies are held as
 * Lazy, so each is built only when a step first needs it, which can be inside the crash handler or
 * on an executor thread. The start and end events are either logged directly or handed back to the
 * caller as TimedLogEvents.
 */
package com.google.android.instantapps.common.init;

import android.app.ApplicationErrorReport;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.util.Pair;

import com.google.android.gms.phenotype.PhenotypeFlag;
import com.google.android.instantapps.common.BuildConstants;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.CrashLogger;
import com.google.android.instantapps.common.logging.odyssey.LaunchResultLogger;
import com.google.android.instantapps.common.logging.odyssey.LogEvent;
import com.google.android.instantapps.common.memory.LeakCanaryWrapper;
import com.google.android.instantapps.supervisor.SupervisorState;
import com.google.android.instantapps.supervisor.common.SubComponentMap;
import com.google.android.instantapps.supervisor.debug.DebugHooks;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.syscall.Minidumps;
import com.google.android.instantapps.util.Preconditions;
import com.google.android.play.utils.config.GservicesValue;

import dagger.Lazy;
import unnamed.GservicesFlag;
import unnamed.ResolverHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class ProcessInitializer {
  private static final Logger logger = new Logger("ProcessInitializer");
  /**
   * Read and written only under the ProcessInitializer class lock in initializeOnce; nothing in
   * this class resets it, so once true it stays true for the life of the process.
   */
  private static boolean isInitialized = false;

  /**
   * Pairs an event type with a wall-clock time in milliseconds; initializeWithoutLogging returns
   * these so the caller can log the start and end events itself.
   */
  public static class TimedLogEvent {
    public final int eventType;
    public final long timeMillis;

    private TimedLogEvent(int eventType, long timeMillis) {
      this.eventType = eventType;
      this.timeMillis = timeMillis;
    }
  }

  private final Context context;
  /**
   * Each Lazy builds its object on the first get() and returns that same object afterwards;
   * several are first touched from the background jobs or from the uncaught-exception handler.
   */
  private final Lazy<ExecutorService> backgroundExecutor;
  private final Lazy<BaseLoggingContext> baseLoggingContext;
  private final Lazy<CrashLogger> crashLogger;
  private final Lazy<CrashRedirection> crashRedirection;
  private final Lazy<DebugHooks> debugHooks;
  private final Lazy<LaunchResultLogger> launchResultLogger;
  private final Lazy<Minidumps> minidumps;
  private final Lazy<DebugPreferences> debugPreferences;

  @Inject
  ProcessInitializer(
      Context context,
      Lazy<ExecutorService> backgroundExecutor,
      Lazy<BaseLoggingContext> baseLoggingContext,
      Lazy<CrashLogger> crashLogger,
      Lazy<CrashRedirection> crashRedirection,
      Lazy<DebugHooks> debugHooks,
      Lazy<LaunchResultLogger> launchResultLogger,
      Lazy<Minidumps> minidumps,
      Lazy<DebugPreferences> debugPreferences) {
    // Keeps the application context, which the crash handler, notification cancelling and
    // startService use later.
    this.context = context.getApplicationContext();
    this.backgroundExecutor = backgroundExecutor;
    this.baseLoggingContext = baseLoggingContext;
    this.crashLogger = crashLogger;
    this.crashRedirection = crashRedirection;
    this.debugHooks = debugHooks;
    this.launchResultLogger = launchResultLogger;
    this.minidumps = minidumps;
    this.debugPreferences = debugPreferences;
  }

  /**
   * In this mode events are logged directly and never added to the list, so the returned list is
   * always empty and is dropped.
   */
  public static void initialize(Context context) {
    initializeOnce(context, true);
  }

  /**
   * The first call returns two events: type 1314 stamped with the start time and type 1315 stamped
   * with the end time. Any later call returns an empty list.
   */
  public static List<TimedLogEvent> initializeWithoutLogging(Context context) {
    return initializeOnce(context, false);
  }

  private static List<TimedLogEvent> initializeOnce(Context context, boolean logEvents) {
    // Start timing the init here, since we can't create the logging context until the component is
    // created.
    long initStartTimeMillis = System.currentTimeMillis();

    // The start time is taken before the lock, so time spent waiting here counts toward the init
    // timing; a thread arriving during another thread's init blocks until it finishes, then gets
    // an empty list.
    synchronized (ProcessInitializer.class) {
      List<TimedLogEvent> initEvents;

      if (!isInitialized) {
        // This must be the first call.
        initializeSupervisorState(context);
        setUpMemoryChecks(context);
        // The flag is set before the component lookup and initializeInternal run, so if either
        // throws, the process still counts as initialized and later calls return an empty list.
        isInitialized = true;
        ProcessInitializerComponent processInitializerComponent =
            SubComponentMap.getComponent(ProcessInitializerComponent.class);
        ProcessInitializer processInitializer = processInitializerComponent.processInitializer();
        initEvents = processInitializer.initializeInternal(initStartTimeMillis, logEvents);
      } else {
        // Already initialized; nothing to do.
        initEvents = Collections.emptyList();
      }
      return initEvents;
    }
  }

  private static void setUpMemoryChecks(Context context) {
    setUpStrictMode();
    initializeLeakCanary(context);
  }

  /**
   * Non-release builds only. penaltyLog writes thread-policy disk-write and network violations,
   * and VM-policy leaks, to the log without killing the process.
   */
  private static void setUpStrictMode() {
    if (BuildConstants.IS_NON_RELEASE_BUILD) {
      StrictMode.setThreadPolicy(
          new StrictMode.ThreadPolicy.Builder()
              .detectDiskWrites()
              .detectNetwork()
              .penaltyLog()
              .build());
      StrictMode.setVmPolicy(
          new StrictMode.VmPolicy.Builder()
              .detectActivityLeaks()
              .detectLeakedClosableObjects()
              .detectLeakedSqlLiteObjects()
              .detectLeakedRegistrationObjects()
              .penaltyLog()
              .build());
    }
  }

  private static void initializeLeakCanary(Context context) {
    if (BuildConstants.IS_NON_RELEASE_BUILD) {
      LeakCanaryWrapper lcWrapper = new LeakCanaryWrapper(context.getApplicationContext());
      lcWrapper.initialize();
    }
  }

  /**
   * Runs once, under the class lock. Order: flag sources first, then the start event, the crash
   * handler, two background jobs, phenotype registration, debug hooks, and finally the end event.
   */
  private List<TimedLogEvent> initializeInternal(long initStartTimeMillis, boolean logEvents) {
    logger.d("IsotopeApp: pid: %d", android.os.Process.myPid());

    // Load GServices and its overrides so that they are accessible before the first APICall.
    GservicesValue.init(context, new String[0]);
    GservicesFlag.resolver = new ResolverHolder(context.getContentResolver());
    PhenotypeFlag.init(context);

    // Forcing the Lazy here means a null logging context fails at checkNotNull before any event is
    // logged or captured by the background lambdas.
    BaseLoggingContext baseLoggingContext =
        Preconditions.checkNotNull(this.baseLoggingContext.get());

    List<TimedLogEvent> initEvents = new ArrayList<>();

    // With logging off, the event is buffered with its explicit start time, so the caller can log
    // it later with that original time.
    if (logEvents) {
      baseLoggingContext.logEvent(
          new LogEvent.Builder(1314).eventTimeMs(initStartTimeMillis).build());
    } else {
      initEvents.add(new TimedLogEvent(1314, initStartTimeMillis));
    }

    // Installed before the background jobs and the remaining steps, so an uncaught crash from this
    // point on goes through redirection and crash writing.
    setThreadExceptionHandler();

    // Both jobs run asynchronously, so they may still be running after event 1315 is logged and
    // after this method returns.
    backgroundExecutor
        .get()
        .execute(
            () -> {
              // Output crash dumps if any. This can be slow as it reads the previous
              // crashes from the storage, so calling it in background here.
              crashLogger.get().flushStoredCrashes(baseLoggingContext.getRoot(),
                  1301, true);
            });

    backgroundExecutor
        .get()
        .execute(
            () -> {
              // Log previously produced breakpad dumps, then clean them up unless they are to be
              // retained.
              for (File file : minidumps.get().cleanupEmptyDumps()) {
                // Only files with a positive timestamp are logged, as event 1335 at that time, and
                // a flush is requested for each such event.
                long timestamp = Minidumps.getTimestampFromCrash(file);
                if (timestamp > 0) {
                  baseLoggingContext.logEvent(new LogEvent.Builder(1335)
                          .eventTimeMs(timestamp).doFlush().build());
                }
              }
              // When the retain-breakpad-dumps debug preference is set, cleanup() is skipped.
              if (!debugPreferences.get().getRetainBreakpadDumps()) {
                minidumps.get().cleanup();
              }
            });
    registerForPhenotypeUpdates();

    debugHooks.get().onProcessInitialized();

    // The end time is taken here and does not wait for the two background jobs.
    if (logEvents) {
      baseLoggingContext.logEvent(1315);
    } else {
      initEvents.add(new TimedLogEvent(1315, System.currentTimeMillis()));
    }

    return initEvents;

  }

  /**
   * Sets the default thread exception handler.
   */
  private void setThreadExceptionHandler() {
    // Exception handlers allow us to log the crash in launch results.
    Thread.UncaughtExceptionHandler originalHandler = Thread.getDefaultUncaughtExceptionHandler();
    // Wraps the previous default handler. Each risky step has its own catch, so one failing step
    // does not stop the rest, and the finally hands the original throwable on unless the process
    // has already exited.
    Thread.setDefaultUncaughtExceptionHandler((Thread thread, Throwable throwable) -> {
      // Starts as the original crash and becomes the chained throwable only if redirection throws.
      // It feeds the logs and the error path, while the normal crash write gets the unmodified
      // throwable.
      Throwable processedThrowable = throwable;
      try {
        try {
          launchResultLogger.get().onException(throwable);
        } catch (Throwable launchResultFailure) {
          logger.e(launchResultFailure, "Could not log launch result as exception");
        }
        Pair<Boolean, Throwable> redirectResult = redirectSafely(throwable);
        boolean isRedirected = redirectResult.first;
        processedThrowable = redirectResult.second;
        // The crash is written before notifications are cancelled and before any kill, and it
        // records whether the user was redirected.
        writeCrashToDiskSafely(throwable, isRedirected);
        cancelNotifications();
        if (isRedirected) {
          // Redirection to the fallback app has happened, so end the process here.
          logger.e(
                  processedThrowable,
                  "Supervisor has crashed, redirecting the user to the fallback intent.");
          // System.exit does not return normally, so on this path the finally block, and with it
          // the original handler, is not reached.
          android.os.Process.killProcess(android.os.Process.myPid());
          System.exit(10);
        } else {
          logger.e("Supervisor crashed, forwarding it to the OS.");
        }
      } catch (Throwable processingError) {
        logger.e(processingError, "Caught an exception inside the UncaughtExceptionHandler.");
        // On this path the write records the handler's own error, with the processed crash chained
        // at the end of its cause chain, and marks it as not redirected.
        writeCrashToDiskSafely(wrapExceptionNoThrow(processedThrowable, processingError), false);
      } finally {
        // Always hand the crash on to the original handler.
        if (originalHandler != null) {
          // Gets the original throwable, not the wrapped one. It is skipped when no default
          // handler existed before installation.
          originalHandler.uncaughtException(thread, throwable);
        }
      }
    });
  }

  /** Cancels notifications of the app. */
  private void cancelNotifications() {
    try {
      // Cancels every notification this app has shown. A failure is only logged, so crash handling
      // continues.
      NotificationManagerCompat.from(context).cancelAll();
    } catch (Throwable notificationError) {
      logger.e(notificationError, "Caught an exception cancelling notifications.");
    }
  }

  /** Writes a crash to the disk for later reporting, without throwing exceptions. */
  private void writeCrashToDiskSafely(Throwable throwable, boolean isRedirected) {
    try {
      // CrashInfo is built inside the try, so a failure while building it is caught too.
      this.crashLogger.get().writeCrashToDisk(
          new ApplicationErrorReport.CrashInfo(throwable), isRedirected);
    } catch (Throwable writeCrashError) {
      logger.e(writeCrashError, "Could not write crash to disk");
    }
  }

  /** Redirects to the fallback app without failing if it doesn't work. */
  private Pair<Boolean, Throwable> redirectSafely(Throwable th) {
    try {
      // When onCrashRedirect returns normally, true or false, the throwable comes back unchanged.
      return Pair.create(crashRedirection.get().onCrashRedirect(), th);
    } catch (Throwable redirectionError) {
      logger.e(redirectionError, "Cannot redirect the user.");
      // A redirect that throws counts as not redirected, and the redirect error is chained in
      // front of the crash for logging.
      return Pair.create(false, wrapExceptionNoThrow(th, redirectionError));
    }
  }

  /**
   * Returns wrappingThrowable with th attached at the end of its cause chain, or th unchanged if
   * chaining fails.
   */
  private Throwable wrapExceptionNoThrow(Throwable th, Throwable wrappingThrowable) {
    Throwable newThrowable = th;
    try {
      // initCause throws IllegalStateException when a cause is already set, including a null cause
      // passed to a constructor; that case falls back to returning th.
      newThrowable = chain(wrappingThrowable, th);
    } catch (Throwable chainError) {
      logger.e(chainError, "Could not wrap exception");
    }
    return newThrowable;
  }

  /**
   * Recurses down newThrowable's cause chain and attaches WrappedThrowable(cause) to the last
   * link, changing that chain in place. Example: error R caused by C, crash T: chain(R, T)
   * recurses to C and sets C's cause to W(T), giving R -> C -> W -> T.
   */
  private Throwable chain(Throwable newThrowable, Throwable cause) {
    Throwable existingCause = newThrowable.getCause();
    if (existingCause == null) {
      newThrowable.initCause(new WrappedThrowable(cause));
    } else {
      chain(existingCause, cause);
    }
    return newThrowable;
  }

  private static class WrappedThrowable extends Throwable {
    private WrappedThrowable(Throwable cause) {
      // A marker with no stack trace of its own (writableStackTrace is false), so a printed trace
      // shows the handler error, then this header line, then the original crash as its cause.
      super("The above exception occurred while handling:", cause, true, false);
    }
  }

  private static void initializeSupervisorState(Context context) {
    SupervisorState.initializeSupervisorAppComponent(context);
  }

  /**
   * Starts a service in this package by explicit component name with the register-and-sync action.
   * startService returns without waiting for the service to run.
   */
  private void registerForPhenotypeUpdates() {
    context.startService(
        new Intent()
            .setComponent(
                new ComponentName(
                    context, "com.google.android.instantapps.supervisor.ExperimentUpdateService"))
            .setAction("com.google.android.instantapps.REGISTER_AND_SYNC_PHENOTYPE"));
  }
}
