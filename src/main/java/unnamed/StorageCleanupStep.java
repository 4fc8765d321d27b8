/*
 * Supplies the directories that the OrphanedAppFilesStep base works through, together with the
 * confirmed-apps preferences it was given.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/** Deletes the hosted and external data of apps that are no longer confirmed. */
public class StorageCleanupStep extends OrphanedAppFilesStep {
  @Inject
  public StorageCleanupStep(Context context, SharedPreferences confirmedApps) {
    super(context, confirmedApps);
  }

  @Override
  protected List<File> getAppDirectories() {
    // Both are derived from the context on each call; the external one comes from the absolute
    // path of the files directory.
    return Arrays.asList(
        AppDirectories.getHostedDir(context),
        AppDirectories.getExternalDir(context.getFilesDir().getAbsolutePath()));
  }
}
