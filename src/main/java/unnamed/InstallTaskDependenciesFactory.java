/*
 * Provider that creates a new InstallTaskDependencies on every get. It passes on the seven
 * providers themselves, not their values, so nothing is created or looked up when get runs.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds the InstallTaskDependencies that InstallQueue hands each install task. The providers come
 * in the order SessionCreateCallback passes them on to InstallTask: token registry, split
 * downloader, package data manager, process record manager (each as a Provider of Lazy), the
 * handler, then the install executor and the APK rewrite helper (Providers of Lazy).
 */
public final class InstallTaskDependenciesFactory implements Provider {
  /**
   * The field names differ from the roles in the class comment; the position of each argument is
   * what counts.
   */
  private final Provider stateStoreProvider;
  private final Provider installerProvider;
  private final Provider packageDataManagerProvider;
  private final Provider processRecordManagerProvider;
  private final Provider handlerProvider;
  private final Provider executorProvider;
  private final Provider apkRewriteHelperProvider;

  /**
   * The types are raw and positional, so swapping two arguments still compiles. The order has to
   * match InstallTaskDependencies' constructor.
   */
  public InstallTaskDependenciesFactory(
      Provider stateStoreProvider,
      Provider installerProvider,
      Provider packageDataManagerProvider,
      Provider processRecordManagerProvider,
      Provider handlerProvider,
      Provider executorProvider,
      Provider apkRewriteHelperProvider) {
    this.stateStoreProvider = stateStoreProvider;
    this.installerProvider = installerProvider;
    this.packageDataManagerProvider = packageDataManagerProvider;
    this.processRecordManagerProvider = processRecordManagerProvider;
    this.handlerProvider = handlerProvider;
    this.executorProvider = executorProvider;
    this.apkRewriteHelperProvider = apkRewriteHelperProvider;
  }

  @Override
  public final Object get() {
    // Same order as this constructor; the values are created only when InstallTaskDependencies
    // calls the providers.
    return new InstallTaskDependencies(
        stateStoreProvider,
        installerProvider,
        packageDataManagerProvider,
        processRecordManagerProvider,
        handlerProvider,
        executorProvider,
        apkRewriteHelperProvider);
  }
}
