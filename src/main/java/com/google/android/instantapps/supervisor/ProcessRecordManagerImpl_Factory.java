/*
 * Builds ProcessRecordManagerImpl instances for Dagger from nine providers. Each get call asks
 * eight providers for a value and passes them straight to the constructor, while the shadow
 * activity mapper provider is wrapped with DoubleCheck.lazy, so the mapper is fetched only when
 * the manager first uses it and is then reused by that manager. The static create method only
 * wraps the providers it is given and fetches nothing.
 */
package com.google.android.instantapps.supervisor;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.instantapps.common.clearcut.ClearcutCounters;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.supervisor.isolatedservice.IsolatedClassUtility;
import com.google.android.instantapps.supervisor.process.CompositeRunningProcessListener;
import com.google.android.instantapps.supervisor.shadow.ShadowActivityMapper;
import com.google.android.instantapps.supervisor.shadow.ShadowClassUtility;
import com.google.android.instantapps.supervisor.ui.RunningNotification;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, so building this factory creates no dependencies; values are produced on
 * each get call.
 */
public final class ProcessRecordManagerImpl_Factory implements Factory<ProcessRecordManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<GmsApiHelper> gmsApiHelperProvider;

  private final Provider<ShadowClassUtility> shadowClassUtilityProvider;

  private final Provider<IsolatedClassUtility> isolatedClassUtilityProvider;

  private final Provider<RunningNotification.Factory> runningNotificationFactoryProvider;

  private final Provider<ShadowActivityMapper> shadowActivityMapperProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ClearcutCounters> clearcutCountersProvider;

  private final Provider<CompositeRunningProcessListener>
      compositeRunningProcessListenerProvider;

  /**
   * The providers are stored as given, with no null checks or calls to them.
   */
  public ProcessRecordManagerImpl_Factory(
      Provider<Context> contextProvider,
      Provider<GmsApiHelper> gmsApiHelperProvider,
      Provider<ShadowClassUtility> shadowClassUtilityProvider,
      Provider<IsolatedClassUtility> isolatedClassUtilityProvider,
      Provider<RunningNotification.Factory> runningNotificationFactoryProvider,
      Provider<ShadowActivityMapper> shadowActivityMapperProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ClearcutCounters> clearcutCountersProvider,
      Provider<CompositeRunningProcessListener> compositeRunningProcessListenerProvider) {
    this.contextProvider = contextProvider;
    this.gmsApiHelperProvider = gmsApiHelperProvider;
    this.shadowClassUtilityProvider = shadowClassUtilityProvider;
    this.isolatedClassUtilityProvider = isolatedClassUtilityProvider;
    this.runningNotificationFactoryProvider = runningNotificationFactoryProvider;
    this.shadowActivityMapperProvider = shadowActivityMapperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.clearcutCountersProvider = clearcutCountersProvider;
    this.compositeRunningProcessListenerProvider = compositeRunningProcessListenerProvider;
  }

  @Override
  public ProcessRecordManagerImpl get() {
    // A new manager is built on every call, and each non-lazy provider is asked once per call, in
    // the constructor's parameter order.
    return new ProcessRecordManagerImpl(
      contextProvider.get(),
      gmsApiHelperProvider.get(),
      shadowClassUtilityProvider.get(),
      isolatedClassUtilityProvider.get(),
      runningNotificationFactoryProvider.get(),
      DoubleCheck.lazy(shadowActivityMapperProvider),
      notificationManagerProvider.get(),
      clearcutCountersProvider.get(),
      compositeRunningProcessListenerProvider.get());
  }

  /**
   * Returns a new factory over the given providers; it is the same as calling the constructor.
   */
  public static Factory<ProcessRecordManagerImpl> create(
      Provider<Context> contextProvider,
      Provider<GmsApiHelper> gmsApiHelperProvider,
      Provider<ShadowClassUtility> shadowClassUtilityProvider,
      Provider<IsolatedClassUtility> isolatedClassUtilityProvider,
      Provider<RunningNotification.Factory> runningNotificationFactoryProvider,
      Provider<ShadowActivityMapper> shadowActivityMapperProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ClearcutCounters> clearcutCountersProvider,
      Provider<CompositeRunningProcessListener> compositeRunningProcessListenerProvider) {
    return new ProcessRecordManagerImpl_Factory(
        contextProvider,
        gmsApiHelperProvider,
        shadowClassUtilityProvider,
        isolatedClassUtilityProvider,
        runningNotificationFactoryProvider,
        shadowActivityMapperProvider,
        notificationManagerProvider,
        clearcutCountersProvider,
        compositeRunningProcessListenerProvider);
  }
}
