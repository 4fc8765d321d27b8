/*
 * Assembles the base logging context from thirteen dependencies and returns a
 * BaseLoggingContextImpl typed as the BaseLoggingContext interface. get resolves most providers at
 * once. Four of them, the event logger manager, the opt-in count preferences and the two version
 * codes, are wrapped in DoubleCheck.lazy, so each is fetched only when the context first asks for
 * it and then reused. Every get call builds a new context. newBaseLoggingContext builds the same
 * object from values already in hand, without going through providers.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BaseLoggingContext_Factory implements Factory<BaseLoggingContext> {
  private final Provider<Context> contextProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  /**
   * Kept as a Provider because get hands it to DoubleCheck.lazy instead of calling it, which
   * defers building the manager.
   */
  private final Provider<EventLoggerManager> eventLoggerManagerProvider;

  private final Provider<EventIdGenerator> eventIdGeneratorProvider;

  /**
   * Resolved on each get, like the flags, so the context sees whatever the provider returns when
   * it is built.
   */
  private final Provider<Boolean> isDevmanInstalledProvider;

  private final Provider<SafePhenotypeFlag<Boolean>> flushOnUploadFlagProvider;

  private final Provider<SafePhenotypeFlag<Integer>> userTypeFlagProvider;

  /**
   * Used only through a Lazy, so this provider is not called while the context is being built.
   */
  private final Provider<SharedPreferences> optInCountFileProvider;

  /**
   * Both version code providers are also wrapped lazily; each integer is looked up on first use
   * and then held by DoubleCheck.
   */
  private final Provider<Integer> supervisorVersionCodeProvider;

  private final Provider<Integer> phoneskyVersionCodeProvider;

  private final Provider<LogFlushScheduler> logFlushSchedulerProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public BaseLoggingContext_Factory(
      Provider<Context> contextProvider,
      Provider<Clock> clockProvider,
      Provider<Executor> executorProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<EventLoggerManager> eventLoggerManagerProvider,
      Provider<EventIdGenerator> eventIdGeneratorProvider,
      Provider<Boolean> isDevmanInstalledProvider,
      Provider<SafePhenotypeFlag<Boolean>> flushOnUploadFlagProvider,
      Provider<SafePhenotypeFlag<Integer>> userTypeFlagProvider,
      Provider<SharedPreferences> optInCountFileProvider,
      Provider<Integer> supervisorVersionCodeProvider,
      Provider<Integer> phoneskyVersionCodeProvider,
      Provider<LogFlushScheduler> logFlushSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.executorProvider = executorProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.eventLoggerManagerProvider = eventLoggerManagerProvider;
    this.eventIdGeneratorProvider = eventIdGeneratorProvider;
    this.isDevmanInstalledProvider = isDevmanInstalledProvider;
    this.flushOnUploadFlagProvider = flushOnUploadFlagProvider;
    this.userTypeFlagProvider = userTypeFlagProvider;
    this.optInCountFileProvider = optInCountFileProvider;
    this.supervisorVersionCodeProvider = supervisorVersionCodeProvider;
    this.phoneskyVersionCodeProvider = phoneskyVersionCodeProvider;
    this.logFlushSchedulerProvider = logFlushSchedulerProvider;
  }

  @Override
  public BaseLoggingContext get() {
    // Arguments are positional, and the supervisor and Phonesky version codes are both
    // Lazy<Integer>, so swapping them would compile but report each one as the other.
    return new BaseLoggingContextImpl(
        contextProvider.get(),
        clockProvider.get(),
        executorProvider.get(),
        crashLoggerProvider.get(),
        DoubleCheck.lazy(eventLoggerManagerProvider),
        eventIdGeneratorProvider.get(),
        isDevmanInstalledProvider.get(),
        flushOnUploadFlagProvider.get(),
        userTypeFlagProvider.get(),
        DoubleCheck.lazy(optInCountFileProvider),
        DoubleCheck.lazy(supervisorVersionCodeProvider),
        DoubleCheck.lazy(phoneskyVersionCodeProvider),
        logFlushSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning the factory as Factory<BaseLoggingContext>.
   */
  public static Factory<BaseLoggingContext> create(
      Provider<Context> contextProvider,
      Provider<Clock> clockProvider,
      Provider<Executor> executorProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<EventLoggerManager> eventLoggerManagerProvider,
      Provider<EventIdGenerator> eventIdGeneratorProvider,
      Provider<Boolean> isDevmanInstalledProvider,
      Provider<SafePhenotypeFlag<Boolean>> flushOnUploadFlagProvider,
      Provider<SafePhenotypeFlag<Integer>> userTypeFlagProvider,
      Provider<SharedPreferences> optInCountFileProvider,
      Provider<Integer> supervisorVersionCodeProvider,
      Provider<Integer> phoneskyVersionCodeProvider,
      Provider<LogFlushScheduler> logFlushSchedulerProvider) {
    return new BaseLoggingContext_Factory(
        contextProvider,
        clockProvider,
        executorProvider,
        crashLoggerProvider,
        eventLoggerManagerProvider,
        eventIdGeneratorProvider,
        isDevmanInstalledProvider,
        flushOnUploadFlagProvider,
        userTypeFlagProvider,
        optInCountFileProvider,
        supervisorVersionCodeProvider,
        phoneskyVersionCodeProvider,
        logFlushSchedulerProvider);
  }

  /**
   * Takes eventIdGenerator as Object and casts it to EventIdGenerator, so a value of the wrong
   * type fails there with a ClassCastException; the Lazy handles are passed through as given, so
   * whether they memoize depends on the caller.
   */
  public static BaseLoggingContext newBaseLoggingContext(
      Context context,
      Clock clock,
      Executor executor,
      CrashLogger crashLogger,
      Lazy<EventLoggerManager> eventLoggerManager,
      Object eventIdGenerator,
      boolean isDevmanInstalled,
      SafePhenotypeFlag<Boolean> flushOnUploadFlag,
      SafePhenotypeFlag<Integer> userTypeFlag,
      Lazy<SharedPreferences> optInCountFile,
      Lazy<Integer> supervisorVersionCode,
      Lazy<Integer> phoneskyVersionCode,
      LogFlushScheduler logFlushScheduler) {
    return new BaseLoggingContextImpl(
        context,
        clock,
        executor,
        crashLogger,
        eventLoggerManager,
        (EventIdGenerator) eventIdGenerator,
        isDevmanInstalled,
        flushOnUploadFlag,
        userTypeFlag,
        optInCountFile,
        supervisorVersionCode,
        phoneskyVersionCode,
        logFlushScheduler);
  }
}
