/*
 * Second step of the chain started in InstallQueue.getTokensForRequest. It takes the generated
 * session id, builds the initial InstallStatus for the request and returns the future from
 * registering that status with the registry. Each requested module becomes a ModuleStatus with
 * state 6 and zero byte counts. The session state is set to 6 only when there is at least one
 * module.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Registers the initial install status for a newly generated session id
 */
public final class InstallSessionCreator implements TaskRunner3 {
  public final InstallQueue queue;
  public final InstallRequest request;

  public InstallSessionCreator(InstallQueue queue, InstallRequest request) {
    this.queue = queue;
    this.request = request;
  }

  @Override
  public final ListenableFuture apply(Object o) {
    InstallQueue queue = this.queue;
    InstallRequest request = this.request;
    Integer sessionId = (Integer) o;
    // Resolved from the queue's installer provider, the same registry the queue's lookup methods
    // use.
    WindowTokenRegistry registry = (WindowTokenRegistry) queue.installerProvider.get();
    int sessionIdValue = sessionId.intValue();
    InstallStatusBuilder statusBuilder = InstallStatus.newBuilder();
    statusBuilder.setSessionId(sessionIdValue);
    statusBuilder.setPackageName(request.packageName);
    List modules;
    List list = modules = request.modules;
    int size = modules.size();
    int index = 0;
    while (index < size) {
      ModuleName moduleName = (ModuleName) list.get(index);
      // Set inside the loop, so with an empty module list the session keeps newBuilder's state of
      // -1 and build gives it an empty module list.
      statusBuilder.setInstallState(6);
      // Created on first use. build prefers this list builder when it is present, so the modules
      // added here end up in the status.
      if (statusBuilder.moduleBuilder == null) {
        statusBuilder.moduleBuilder = ImmutableList.builder();
      }
      ImmutableList.Builder modulesBuilder = statusBuilder.moduleBuilder;
      ModuleStatusBuilder moduleStatusBuilder = new ModuleStatusBuilder();
      // Byte counts start at zero and the state at -1, and the state is then replaced by 6, so
      // every required field holds a value.
      moduleStatusBuilder.bytesTotal = Long.valueOf(0L);
      moduleStatusBuilder.bytesDownloaded = Long.valueOf(0L);
      moduleStatusBuilder.setInstallState(-1);
      String name = moduleName.name;
      // A module without a name aborts the whole registration with NullPointerException, and
      // nothing is registered.
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      moduleStatusBuilder.name = name;
      moduleStatusBuilder.setInstallState(6);
      String statusName = moduleStatusBuilder.name;
      // Uses the same rule as InstallStatusBuilder.build: name, installState, bytesTotal and
      // bytesDownloaded must all be non-null before the ModuleStatus is added.
      if (statusName != null) {
        Integer installState = moduleStatusBuilder.installState;
        if (installState != null) {
          if (moduleStatusBuilder.bytesTotal != null) {
            if (moduleStatusBuilder.bytesDownloaded != null) {
              int installStateValue = installState.intValue();
              long bytesTotalValue = moduleStatusBuilder.bytesTotal.longValue();
              long bytesDownloadedValue = moduleStatusBuilder.bytesDownloaded.longValue();
              modulesBuilder.add(
                  new ModuleStatus(
                      statusName,
                      installStateValue,
                      bytesTotalValue,
                      bytesDownloadedValue));
              index++;
              continue;
            }
          }
        }
      }
      StringBuilder builder = new StringBuilder();
      if (moduleStatusBuilder.name == null) {
        builder.append(" name");
      }
      if (moduleStatusBuilder.installState == null) {
        builder.append(" installState");
      }
      if (moduleStatusBuilder.bytesTotal == null) {
        builder.append(" bytesTotal");
      }
      if (moduleStatusBuilder.bytesDownloaded == null) {
        builder.append(" bytesDownloaded");
      }
      String text = String.valueOf(builder);
      int length = String.valueOf(text).length() + 28;
      String message =
          new StringBuilder(length).append("Missing required properties:").append(text).toString();
      throw new IllegalStateException(message);
    }
    // The built status carries the package name and session id set above, plus newBuilder's error
    // code 0 and byte counts 0.
    return registry.register(statusBuilder.build());
  }
}
