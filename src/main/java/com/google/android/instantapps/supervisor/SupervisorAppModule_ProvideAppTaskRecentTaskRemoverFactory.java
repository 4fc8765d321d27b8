/*
 * Resolves an AppRemover from its provider on each get() and passes it to the module, which
 * returns that same object typed as AppTaskRecentTaskRemover. Callers asking for the interface
 * therefore receive the AppRemover. The constructor and create() only store references, so the
 * provider is first used at get(). A null result throws a NullPointerException with the fixed
 * message.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.supervisor.apptask.AppTaskRecentTaskRemover;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorAppModule_ProvideAppTaskRecentTaskRemoverFactory
    implements Factory<AppTaskRecentTaskRemover> {
  private final SupervisorAppModule module;
  private final Provider<AppRemover> appRemoverProvider;

  public SupervisorAppModule_ProvideAppTaskRecentTaskRemoverFactory(
      SupervisorAppModule module, Provider<AppRemover> appRemoverProvider) {
    this.module = module;
    this.appRemoverProvider = appRemoverProvider;
  }

  @Override
  public AppTaskRecentTaskRemover get() {
    return Preconditions.checkNotNull(
        module.provideAppTaskRecentTaskRemover(appRemoverProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppTaskRecentTaskRemover> create(
      SupervisorAppModule module, Provider<AppRemover> appRemoverProvider) {
    return new SupervisorAppModule_ProvideAppTaskRecentTaskRemoverFactory(
        module, appRemoverProvider);
  }
}
