/*
 * Builds TaskListClientSimpleImpl by taking one value from each of two providers and passing them
 * to its constructor. create() only stores the providers. Each get() fetches fresh values and
 * returns a new client, so whether instances are shared depends on how the providers are scoped.
 */
package com.google.android.instantapps.supervisor.probe;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskListClientSimpleImpl_Factory implements Factory<TaskListClientSimpleImpl> {
  /**
   * The flag provider supplies the source of the task list bytes, and the logging context provider
   * supplies where results are sent.
   */
  private final Provider<SafePhenotypeFlag<byte[]>> taskListFlagProvider;
  private final Provider<BaseLoggingContext> baseLoggingContextProvider;

  public TaskListClientSimpleImpl_Factory(Provider<SafePhenotypeFlag<byte[]>> taskListFlagProvider,
      Provider<BaseLoggingContext> baseLoggingContextProvider) {  
    this.taskListFlagProvider = taskListFlagProvider;
    this.baseLoggingContextProvider = baseLoggingContextProvider;
  }

  @Override
  public TaskListClientSimpleImpl get() {  
    return new TaskListClientSimpleImpl(taskListFlagProvider.get(), baseLoggingContextProvider.get());
  }

  public static Factory<TaskListClientSimpleImpl> create(
      Provider<SafePhenotypeFlag<byte[]>> taskListFlagProvider,
      Provider<BaseLoggingContext> baseLoggingContextProvider) {  
    return new TaskListClientSimpleImpl_Factory(taskListFlagProvider, baseLoggingContextProvider);
  }
}
