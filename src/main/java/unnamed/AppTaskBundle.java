/*
 * Bundles two injected dependencies for adding an app's task: the AppTaskFetcher with the icon
 * probe, and the remover that makes room in recents.
 */
package unnamed;

import com.google.android.instantapps.supervisor.apptask.AppTaskRecentTaskRemover;

/** What InstantAppLauncher2 needs to add an app's task: the icon workaround and room in recents. */
public final class AppTaskBundle {
  /**
   * Both references are fixed at injection time and are exposed directly.
   */
  public final AppTaskFetcher fetcher;
  public final AppTaskRecentTaskRemover taskStore;

  @Inject
  public AppTaskBundle(AppTaskFetcher fetcher, AppTaskRecentTaskRemover taskStore) {
    this.fetcher = fetcher;
    this.taskStore = taskStore;
  }
}
