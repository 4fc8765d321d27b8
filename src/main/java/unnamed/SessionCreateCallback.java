/*
 * Finishes session creation once the id future succeeds. It builds an InstallTask from the
 * request, the queue's listener and the dependency providers, stores it in the queue's sessions
 * map, and submits its install on the task's executor. SessionTaskCallback then watches the
 * result. If creation fails, only the package name is released, since no session was stored.
 */
package unnamed;

import android.os.Handler;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.Lazy;

import java.util.Objects;
import java.util.concurrent.Executor;

final class SessionCreateCallback implements TaskCallback {
  final InstallQueue queue;
  final String packageName;
  final InstallRequest request;

  public SessionCreateCallback(InstallQueue queue, String packageName, InstallRequest request) {
    this.queue = queue;
    this.packageName = packageName;
    this.request = request;
  }

  @Override
  public final void onSuccess(Object o) {
    Integer sessionId = (Integer) o;
    InstallQueue queue = this.queue;
    InstallRequest request = this.request;
    String packageName = request.packageName;
    // Each dependency value goes through requireNonNull, so a null one fails here before the
    // session is stored.
    InstallTaskDependencies dependencies = (InstallTaskDependencies) queue.dependenciesProvider
            .get();
    int sessionIdValue = sessionId.intValue();
    TokenListener listener = queue.listener;
    InstallTask installTask =
        new InstallTask(
            sessionIdValue,
            request,
            Objects.requireNonNull(listener),
            (Lazy) Objects.requireNonNull(dependencies.contextProvider.get()),
            (Lazy) Objects.requireNonNull(dependencies.stateProvider.get()),
            (Lazy) Objects.requireNonNull(dependencies.packageProvider.get()),
            (Lazy) Objects.requireNonNull(dependencies.processProvider.get()),
            Objects.requireNonNull((Handler) dependencies.executorProvider.get()),
            (Lazy) Objects.requireNonNull(dependencies.handlerProvider.get()),
            (Lazy) Objects.requireNonNull(dependencies.listenerProvider.get()));
    // Stored before the install starts, so getTokenById can find and cancel the session while it
    // runs.
    queue.sessions.put(sessionId, installTask);
    ListenableFuture installFuture;
    // Under statusLock the install future is created at most once and then read back. getTokenById
    // takes the same lock before cancelling.
    synchronized (installTask.statusLock) {
      if (installTask.installFuture == null) {
        installTask.installFuture =
            ((com.google.common.util.concurrent.ListeningExecutorService) installTask.executorLazy.get())
                .submit(new SessionInstallTask(installTask));
      }
      installFuture = installTask.installFuture;
    }
    // SessionTaskCallback removes the session and the package name whether the install succeeds or
    // fails.
    Futures.addCallback(
        installFuture,
        new SessionTaskCallback(queue, sessionId, packageName),
        (Executor) queue.executorProvider.get());
  }

  @Override
  public final void onFailure(Throwable e) {
    InstallQueue.LOGGER.error(e, "Failed to create session for package %s", packageName);
    // Removing the name lets a later request for this package through; there is no session entry
    // to remove yet.
    queue.activePackages.remove(packageName);
  }
}
