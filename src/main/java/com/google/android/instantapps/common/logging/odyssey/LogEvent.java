/*
 * Holds one immutable logging event: an event type plus optional crash info, task-list results,
 * event metadata, a timestamp, a redirected flag and flush settings. Callers create a Builder with
 * the event type, set only the fields they need through chained setters, then call build().
 * build() checks that redirected is set only alongside CrashInfo, then copies every field into the
 * private constructor. Fields left unset keep Java defaults: null references, false flags and a
 * zero time.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.app.ApplicationErrorReport;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.google.android.instantapps.util.Preconditions;
import com.google.android.wh.proto.nano.TaskListResults;
import com.google.android.wh.proto.nano.WhProto;

/**
 * A class representing a log event that can contain all the data necessary to generate device logs.
 */
public class LogEvent {

  /** The type of event this LogEvent represents. */
  @VisibleForTesting public final int eventType;

  /**
   * Null unless set on the builder, and never null when redirected is true.
   */
  @VisibleForTesting public final ApplicationErrorReport.CrashInfo crashInfo;
  @VisibleForTesting public final boolean doFlush;
  /**
   * May be null even when doFlush is true, because the no-argument doFlush() sets only the flag.
   */
  @VisibleForTesting public final Runnable flushRunnable;
  @VisibleForTesting public final TaskListResults taskListResults;
  @VisibleForTesting public final WhProto.EventMetadata eventMetadata;
  @VisibleForTesting public final long eventTimeMs;
  @VisibleForTesting public final boolean redirected;

  private LogEvent(
      @Nullable ApplicationErrorReport.CrashInfo crashInfo,
      @Nullable TaskListResults taskListResults,
      boolean doFlush,
      @Nullable Runnable flushRunnable,
      @Nullable WhProto.EventMetadata eventMetadata,
      long eventTimeMs,
      int eventType,
      boolean redirected) {
    this.crashInfo = crashInfo;
    this.taskListResults = taskListResults;
    this.doFlush = doFlush;
    this.flushRunnable = flushRunnable;
    this.eventTimeMs = eventTimeMs;
    this.eventMetadata = eventMetadata;
    this.eventType = eventType;
    this.redirected = redirected;
  }

  /** A builder class for making new instances of LogEvent. */
  public static class Builder {
    /**
     * Fixed when the builder is created, so every event built from one builder shares this type,
     * while the other fields can change between build() calls.
     */
    final int eventType;

    ApplicationErrorReport.CrashInfo crashInfo;
    boolean redirected;
    TaskListResults taskListResults;
    WhProto.EventMetadata eventMetadata;
    boolean doFlush;
    Runnable flushRunnable;
    long eventTimeMs;

    public Builder(int eventType) {
      this.eventType = eventType;
    }

    public LogEvent.Builder crashInfo(ApplicationErrorReport.CrashInfo crashInfo) {
      this.crashInfo = crashInfo;
      return this;
    }

    public LogEvent.Builder redirected(boolean redirected) {
      this.redirected = redirected;
      return this;
    }

    public LogEvent.Builder taskListResults(TaskListResults taskListResults) {
      this.taskListResults = taskListResults;
      return this;
    }

    public LogEvent.Builder doFlush() {
      this.doFlush = true;
      return this;
    }

    /**
     * Also sets the flag, so passing a runnable alone requests a flush, and a later no-argument
     * doFlush() leaves this runnable in place.
     */
    public LogEvent.Builder doFlush(Runnable flushRunnable) {
      this.doFlush = true;
      this.flushRunnable = flushRunnable;
      return this;
    }

    public LogEvent.Builder eventMetadata(WhProto.EventMetadata eventMetadata) {
      this.eventMetadata = eventMetadata;
      return this;
    }

    public LogEvent.Builder eventTimeMs(long eventTimeMs) {
      this.eventTimeMs = eventTimeMs;
      return this;
    }

    /** Transfers the state of this Builder into a new immutable LogEvent. */
    public LogEvent build() {
      // Example: redirected(true) with no crashInfo call fails in checkNotNull instead of
      // producing an event, while CrashInfo without redirected is allowed.
      if (redirected) {
        Preconditions.checkNotNull(
            crashInfo, "Cannot set the crash-redirected flag if there was no CrashInfo.");
      }
      return new LogEvent(
          crashInfo,
          taskListResults,
          doFlush,
          flushRunnable,
          eventMetadata,
          eventTimeMs,
          eventType,
          redirected);
    }
  }
}
