/*
 * Admits one install request per package name at a time and runs each as a session keyed by an
 * integer id. getTokensForRequest first claims the package in activePackages and takes the next id
 * from the shared counter. InstallSessionCreator then registers an initial status with the
 * registry, and SessionCreateCallback builds the InstallTask, stores it in sessions and starts it.
 * The callbacks release the package and session entries when creation fails or the task ends.
 * Lookups by id or name are handed to the registry, while getTokenById cancels a stored session.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.Lazy;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Installation middle man that queues each request under its own session.
 *
 * Only one installation runs per package at a time.
 */
public final class InstallQueue implements WindowTokenManager {
  public static final Logger LOGGER = new Logger("InstallQueue");
  public final TokenListener listener;
  public final Lazy dependenciesProvider;
  public final Lazy executorProvider;
  public final Lazy installerProvider;
  private final Lazy idGeneratorProvider;
  /**
   * Filled through addListener and backed by a ConcurrentHashMap, so it can be added to from any
   * thread.
   */
  public final Set listeners;
  /**
   * Collection of active installation sessions. Removed on session completion
   */
  public final ConcurrentHashMap sessions;
  /**
   * Set of active package names. Only one installation should happen per package
   */
  public final Set activePackages;

  @Injectable
  public InstallQueue(
          Lazy installerProvider,
          Lazy idGeneratorProvider,
          Lazy executorProvider,
          Lazy dependenciesProvider) {
    this.listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    this.sessions = new ConcurrentHashMap<>();
    this.activePackages = Collections.newSetFromMap(new ConcurrentHashMap<>());
    // The single listener that SessionCreateCallback hands to every InstallTask, built with this
    // queue as its argument.
    this.listener = new TokenListenerBroadcaster(this);
    this.installerProvider = installerProvider;
    this.idGeneratorProvider = idGeneratorProvider;
    this.executorProvider = executorProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public final ListenableFuture getTokenById(int tokenId) {
    // An unknown or already removed id yields a completed null future, with no error.
    InstallTask installTask = (InstallTask) this.sessions.get(tokenId);
    if (installTask == null) {
      return Futures.immediateFuture(null);
    }
    // Cancels under the task's statusLock, the same lock SessionCreateCallback holds while
    // creating the install future, so cancelling and starting do not interleave.
    synchronized (installTask.statusLock) {
      installTask.cancel();
      return Futures.immediateFuture(null);
    }
  }

  @Override
  public final ListenableFuture getTokensForRequest(
      InstallRequest request) {
    String packageName = request.packageName;
    // Set.add returns false when the package is already in flight, so a second request for it
    // fails at once with WindowTokenException before any id is used.
    if (!this.activePackages.add(packageName)) {
      throw new WindowTokenException();
    }
    // The counter is incremented before use, so the first session id is 1. The id is then passed
    // to InstallSessionCreator on the injected executor.
    ListenableFuture future =
        FutureChains.chain(
            Futures.immediateFuture(((SessionIdGenerator) idGeneratorProvider.get()).counter.incrementAndGet()),
            new InstallSessionCreator(this, request),
            (Executor) executorProvider.get());
    // On success the callback creates and starts the session. On failure it removes the package
    // name again, which would otherwise block that package for good.
    Futures.addCallback(future, new SessionCreateCallback(this, packageName, request),
            (Executor) executorProvider.get());
    return future;
  }

  @Override
  public final ListenableFuture getTokenForUid(int tokenId) {
    // Delegates to the registry's getTokenById, unlike this class's own getTokenById, which
    // cancels a session.
    return ((WindowTokenRegistry) installerProvider.get()).getTokenById(tokenId);
  }

  @Override
  public final ListenableFuture getTokensByName(String name) {
    return ((WindowTokenRegistry) installerProvider.get()).getTokensByName(name);
  }

  @Override
  public final void addListener(TokenListener listener) {
    listeners.add(listener);
  }
}
