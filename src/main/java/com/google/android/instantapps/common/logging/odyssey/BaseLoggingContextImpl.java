/*
 * Each write takes the next id under the context's lock, records the previous id as the parent and
 * snapshots the dimensions. It then hands the finished event to the executor, where the logger is
 * looked up and written to; flush calls go through the same executor. Contexts share the id
 * generator, the logger manager and the flush scheduler. Each context has its own current id,
 * record and dimensions, copied from the context it came from. putExtras and withBundle carry that
 * state through a Bundle so that another screen can continue the chain.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.app.ApplicationErrorReport;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.wh.proto.nano.WhProto;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import dagger.Lazy;

import java.util.UUID;
import java.util.concurrent.Executor;

import unnamed.EventRecord;
import unnamed.FlushController;
import unnamed.MessageBuilder;
import unnamed.ResultCallback;

/**
 * The supervisor's logging context. Each event gets a new id from the EventIdGenerator and the
 * previous event's id of its chain as its parent; it is written as a WhProto.WhLogEvent through the
 * event logger of the EventLoggerManager, on the executor, with the context's dimensions: those of
 * its event record, those set with setWhDimension, and the device's own (developer manager
 * installed, user type, supervisor and Play Store versions). Every event makes sure a log flush is
 * scheduled. A child continues its parent's chain and starts with a copy of its dimensions.
 */
public class BaseLoggingContextImpl implements BaseLoggingContext, FlushController {
  /**
   * Prefix for the Bundle keys that putExtras writes and withBundle reads, so both must use it
   * unchanged.
   */
  private static final String KEY_PREFIX = "logging.odyssey.BaseLoggingContextImpl.";

  private final Context context;
  private final Clock clock;
  private final Executor executor;
  private final CrashLogger crashLogger;
  private final Lazy<EventLoggerManager> eventLoggerManager;
  private final EventIdGenerator eventIdGenerator;
  private final boolean isDevmanInstalled;
  private final SafePhenotypeFlag<Boolean> flushOnUploadFlag;
  private final SafePhenotypeFlag<Integer> userTypeFlag;
  private final Lazy<SharedPreferences> optInCountFile;
  private final Lazy<Integer> supervisorVersionCode;
  private final Lazy<Integer> phoneskyVersionCode;
  private final LogFlushScheduler logFlushScheduler;
  /**
   * Null only for the root made by the public constructor; child and withBundle set it to the
   * context they were called on.
   */
  private final BaseLoggingContextImpl parent;

  /**
   * Id of the last event this context wrote, or the id copied from its source; the next event
   * names it as its parent.
   */
  private long currentId;
  /**
   * False until an event has been written on this chain, so the first event carries no parent id.
   */
  private boolean hasParentEvent;
  private EventRecord eventRecord = EventRecord.DEFAULT_INSTANCE;
  /**
   * Extra dimensions from setWhDimension or from a restored bundle; dimensions() merges them over
   * the record's values.
   */
  private WhProto.WhDimension whDimension = new WhProto.WhDimension();

  public BaseLoggingContextImpl(
      Context context,
      Clock clock,
      Executor executor,
      CrashLogger crashLogger,
      Lazy<EventLoggerManager> eventLoggerManager,
      EventIdGenerator eventIdGenerator,
      boolean isDevmanInstalled,
      SafePhenotypeFlag<Boolean> flushOnUploadFlag,
      SafePhenotypeFlag<Integer> userTypeFlag,
      Lazy<SharedPreferences> optInCountFile,
      Lazy<Integer> supervisorVersionCode,
      Lazy<Integer> phoneskyVersionCode,
      LogFlushScheduler logFlushScheduler) {
    this(context, clock, executor, crashLogger, eventLoggerManager, eventIdGenerator,
        isDevmanInstalled, flushOnUploadFlag, userTypeFlag, optInCountFile, supervisorVersionCode,
        phoneskyVersionCode, logFlushScheduler, null);
  }

  private BaseLoggingContextImpl(
      Context context,
      Clock clock,
      Executor executor,
      CrashLogger crashLogger,
      Lazy<EventLoggerManager> eventLoggerManager,
      EventIdGenerator eventIdGenerator,
      boolean isDevmanInstalled,
      SafePhenotypeFlag<Boolean> flushOnUploadFlag,
      SafePhenotypeFlag<Integer> userTypeFlag,
      Lazy<SharedPreferences> optInCountFile,
      Lazy<Integer> supervisorVersionCode,
      Lazy<Integer> phoneskyVersionCode,
      LogFlushScheduler logFlushScheduler,
      BaseLoggingContextImpl parent) {
    this.context = context;
    this.clock = clock;
    this.executor = executor;
    this.crashLogger = crashLogger;
    this.eventLoggerManager = eventLoggerManager;
    this.eventIdGenerator = eventIdGenerator;
    this.isDevmanInstalled = isDevmanInstalled;
    this.flushOnUploadFlag = flushOnUploadFlag;
    this.userTypeFlag = userTypeFlag;
    this.optInCountFile = optInCountFile;
    this.supervisorVersionCode = supervisorVersionCode;
    this.phoneskyVersionCode = phoneskyVersionCode;
    this.logFlushScheduler = logFlushScheduler;
    this.parent = parent;
  }

  /** A context on the same chain whose parent is {@code parent} and that runs on the executor. */
  private BaseLoggingContextImpl copy(BaseLoggingContextImpl parent, Executor executor) {
    BaseLoggingContextImpl copy = new BaseLoggingContextImpl(context, clock, executor, crashLogger,
        eventLoggerManager, eventIdGenerator, isDevmanInstalled, flushOnUploadFlag, userTypeFlag,
        optInCountFile, supervisorVersionCode, phoneskyVersionCode, logFlushScheduler, parent);
    // The source's state is read under its own lock, so the copy never sees a write half done. The
    // dimensions are deep-copied, so setWhDimension on one context never changes the other's.
    synchronized (this) {
      // Example: if the source last wrote id 7, the copy's first event gets parent 7, and so does
      // the source's next event, so the two chains fork at 7.
      copy.currentId = currentId;
      copy.hasParentEvent = hasParentEvent;
      copy.eventRecord = eventRecord;
      copy.whDimension = copyOf(whDimension);
    }
    return copy;
  }

  /** This context writing its events on the calling thread. */
  BaseLoggingContextImpl synchronous() {
    // The result keeps this context's parent rather than this context, so it is a sibling on the
    // same chain, not a child, and its writes run inline.
    return copy(parent, Runnable::run);
  }

  @Override
  public BaseLoggingContext getParent() {
    return parent == null ? this : parent;
  }

  @Override
  public BaseLoggingContext getRoot() {
    BaseLoggingContextImpl root = this;
    while (root.parent != null) {
      root = root.parent;
    }
    return root;
  }

  @Override
  public LoggingContext child() {
    return copy(this, executor);
  }

  @Override
  public synchronized void putExtras(Bundle bundle) {
    // The keys must match the ones withBundle reads.
    bundle.putLong(KEY_PREFIX + "currentId", currentId);
    bundle.putBoolean(KEY_PREFIX + "hasParentEvent", hasParentEvent);
    // The merged dimensions are stored, not only whDimension, so the record's and the device's
    // values travel too. On restore they become the new context's extras and override its own
    // record's values wherever they are set.
    bundle.putByteArray(KEY_PREFIX + "whDimension", MessageNano.toByteArray(dimensions()));
    bundle.putBoolean(KEY_PREFIX + "scheduleFlush", true);
  }

  /** A child that continues the chain written into the bundle; null when the bundle holds none. */
  @Override
  public LoggingContext withBundle(Bundle bundle) {
    // Both keys are required; a bundle written by putExtras always has them.
    if (!bundle.containsKey(KEY_PREFIX + "currentId")
        || !bundle.containsKey(KEY_PREFIX + "hasParentEvent")) {
      return null;
    }
    // The restored context is a child of this one and starts from this context's dimensions until
    // the bundle's dimensions replace them.
    BaseLoggingContextImpl restored = copy(this, executor);
    synchronized (restored) {
      restored.currentId = bundle.getLong(KEY_PREFIX + "currentId");
      restored.hasParentEvent = bundle.getBoolean(KEY_PREFIX + "hasParentEvent");
      byte[] bytes = bundle.getByteArray(KEY_PREFIX + "whDimension");
      // Missing or unparsable dimension bytes leave the copied dimensions in place; only a parse
      // failure is logged.
      if (bytes != null) {
        try {
          restored.whDimension = WhProto.WhDimension.parseFrom(bytes);
        } catch (InvalidProtocolBufferNanoException e) {
          Log.e("LoggingContext", "Could not parse serialized WhDimensions", e);
        }
      }
    }
    return restored;
  }

  @Override
  public synchronized EventRecord getEventRecord() {
    return eventRecord;
  }

  @Override
  public synchronized void setEventRecord(EventRecord eventRecord) {
    this.eventRecord = eventRecord;
  }

  @Override
  public synchronized void setWhDimension(WhProto.WhDimension whDimension) {
    this.whDimension = copyOf(whDimension);
  }

  /** The session id; setStage starts a new one. */
  @Override
  public synchronized String getName() {
    return eventRecord.sessionId;
  }

  @Override
  public void setStage(int stage) {
    synchronized (this) {
      // A built instance goes through copyOnWrite before its fields are set, because contexts made
      // by copy() hold the same record object.
      MessageBuilder builder = (MessageBuilder) eventRecord.toBuilder();
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      EventRecord record = (EventRecord) builder.instance;
      record.presenceBits |= 0x1000;
      // Each stage gets a new random session id, which getName returns and dimensions() sends as
      // the launch token.
      record.sessionId = UUID.randomUUID().toString();
      eventRecord = (EventRecord) builder.build();
    }
    // Runs outside the lock because write takes the lock itself for the id step; the stage becomes
    // the event's type.
    setFlag(stage);
  }

  @Override
  public void setFlag(int eventType) {
    setLoggingListener(unnamed.LogEvent.builderFor(eventType).build());
  }

  /**
   * Its metadata and task results are lite messages, numbered by the lite runtime and not as the
   * log's nano messages, so they are not carried; the crash is.
   */
  @Override
  public void setLoggingListener(unnamed.LogEvent event) {
    write(event.eventType, event.eventTimeMs, event.crashInfo, event.redirected, null,
        event.doFlush, event.flushRunnable);
  }

  @Override
  public void logEvent(LogEvent event) {
    WhProto.EventMetadata metadata = event.eventMetadata;
    // Task results go into a copy of the metadata, so the message the caller passed is never
    // changed.
    if (event.taskListResults != null) {
      metadata = metadata == null ? new WhProto.EventMetadata() : copyOf(metadata);
      metadata.taskListResults = event.taskListResults;
    }
    write(event.eventType, event.eventTimeMs, event.crashInfo, event.redirected, metadata,
        event.doFlush, event.flushRunnable);
  }

  private void write(int eventType, long eventTimeMs, ApplicationErrorReport.CrashInfo crashInfo,
      boolean redirected, WhProto.EventMetadata metadata, boolean doFlush, Runnable flushRunnable) {
    WhProto.WhLogEvent event = new WhProto.WhLogEvent();
    event.eventType = eventType;
    synchronized (this) {
      // Id, parent link and dimension snapshot are taken in one locked step, so concurrent writes
      // on one context form a single chain. Example: from current id 7, two writes get 8 with
      // parent 7 and 9 with parent 8.
      long id = eventIdGenerator.nextId();
      if (hasParentEvent) {
        event.parentClientId = currentId;
      }
      event.clientId = id;
      currentId = id;
      hasParentEvent = true;
      event.dimensions = dimensions();
    }
    if (crashInfo != null) {
      // The crash also goes into a copy, which leaves the caller's metadata message untouched.
      metadata = metadata == null ? new WhProto.EventMetadata() : copyOf(metadata);
      metadata.crashInfo = toCrashInfo(crashInfo, redirected);
    }
    event.eventMetadata = metadata;
    // A time of zero or less means none was set.
    long timeMs = eventTimeMs > 0 ? eventTimeMs : clock.currentTimeMillis();
    // The time is fixed before the event is queued, so a slow executor does not shift it. The
    // logger is looked up only when the task runs, so it follows the account selected at that
    // moment.
    executor.execute(() -> {
      EventLogger eventLogger = eventLoggerManager.get().getEventLogger();
      eventLogger.logEvent(event, timeMs);
      if (doFlush) {
        // With the flag on, the flush is only marked for the next upload and flushRunnable runs at
        // once. Otherwise flushRunnable is passed to the logger's flush.
        if (flushOnUploadFlag.get()) {
          eventLogger.flushOnNextUpload();
          if (flushRunnable != null) {
            flushRunnable.run();
          }
        } else {
          eventLogger.flush(flushRunnable);
        }
      }
    });
    // Called on every write, whether or not doFlush is set, and on the calling thread.
    logFlushScheduler.ensureFlushScheduled();
  }

  /** The event record's dimensions, then those set with setWhDimension, then the device's. */
  private WhProto.WhDimension dimensions() {
    // Always called with the lock held, by write and putExtras, so eventRecord and whDimension are
    // read together.
    WhProto.WhDimension dimensions = new WhProto.WhDimension();
    EventRecord record = eventRecord;
    // firstSet takes the first non-empty value: callingPackage "" with callerPackage "com.a" gives
    // "com.a". If all are empty, the field stays null.
    dimensions.callingPackage =
        firstSet(record.callingPackage, record.callerPackage, record.caller);
    if (record.callerVersionCode != 0) {
      dimensions.callingPackageVersion = record.callerVersionCode;
    }
    dimensions.urlMatchingRegex = firstSet(record.routeUrl);
    dimensions.instantAppPackageName = firstSet(record.packageName, record.appPackageName);
    // The same fallback for numbers, with 0 meaning unset: versionCode 0 and appVersionCode 12
    // give 12. If all three are 0, the field keeps its default.
    int appVersion = record.versionCode != 0 ? record.versionCode
        : record.appVersionCode != 0 ? record.appVersionCode : record.packageVersionCode;
    if (appVersion != 0) {
      dimensions.instantAppVersion = appVersion;
    }
    dimensions.launchToken = firstSet(record.sessionId);
    dimensions.referrerUrl = firstSet(record.referrerUrl, record.referrer);
    dimensions.referrerPackage = firstSet(record.referrerPackage, record.trustedReferrer);
    try {
      // Every field set in the serialized extras overrides the value taken from the record; fields
      // left at their default in the extras keep the record's value.
      MessageNano.mergeFrom(dimensions, MessageNano.toByteArray(whDimension));
    } catch (InvalidProtocolBufferNanoException e) {
      throw new IllegalStateException(e);
    }
    // Set last, so these four values always win over both the record and the extras.
    dimensions.isDevmanInstalled = isDevmanInstalled;
    dimensions.userType = userTypeFlag.get();
    dimensions.supervisorVersionCode = supervisorVersionCode.get();
    dimensions.playStoreVersionCode = phoneskyVersionCode.get();
    return dimensions;
  }

  private static String firstSet(String... values) {
    for (String value : values) {
      if (!TextUtils.isEmpty(value)) {
        return value;
      }
    }
    return null;
  }

  private static WhProto.CrashInfo toCrashInfo(
      ApplicationErrorReport.CrashInfo crashInfo, boolean redirected) {
    WhProto.CrashInfo info = new WhProto.CrashInfo();
    info.exceptionClassName = crashInfo.exceptionClassName;
    info.throwFileName = crashInfo.throwFileName;
    info.throwClassName = crashInfo.throwClassName;
    info.throwMethodName = crashInfo.throwMethodName;
    info.throwLineNumber = crashInfo.throwLineNumber;
    info.stackTrace = crashInfo.stackTrace;
    info.redirected = redirected;
    return info;
  }

  private static <T extends MessageNano> T copyOf(T message) {
    try {
      // Makes a deep copy by serializing and parsing into a new instance of the same class, which
      // needs a public no-argument constructor.
      return MessageNano.mergeFrom(newInstance(message), MessageNano.toByteArray(message));
    } catch (InvalidProtocolBufferNanoException e) {
      throw new IllegalStateException(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends MessageNano> T newInstance(T message) {
    try {
      return (T) message.getClass().getConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Runs the task once the events logged so far are written out. */
  @Override
  public void runOnLog(Runnable task) {
    flush(task);
  }

  /** Writes out the events logged so far (after those still on the executor), then the callback. */
  @Override
  public void flush(Runnable callback) {
    executor.execute(() -> eventLoggerManager.get().getEventLogger().flush(callback));
  }

  /** As flush; the callback gets the task result: 0 once written out, or the failure. */
  @Override
  public void flushLogs(ResultCallback callback) {
    executor.execute(() -> {
      try {
        // Only a RuntimeException thrown while getting the logger or starting the flush reaches
        // onFailure. Success is reported when the logger runs the inner callback.
        eventLoggerManager.get().getEventLogger().flush(() -> callback.onResult(0));
      } catch (RuntimeException e) {
        callback.onFailure(e);
      }
    });
  }

  @Override
  public void flush() {
    flush(null);
  }
}
