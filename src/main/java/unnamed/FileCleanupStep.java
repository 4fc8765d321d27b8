/*
 * Passes the context and confirmed-apps preferences to OrphanedAppFilesStep and names the single
 * directory for it to scan, the native library directory, in an immutable one-element list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/** Deletes the native libraries of apps that are no longer confirmed. */
public class FileCleanupStep extends OrphanedAppFilesStep {
  @Inject
  public FileCleanupStep(Context context, SharedPreferences confirmedApps) {
    super(context, confirmedApps);
  }

  @Override
  protected List<File> getAppDirectories() {
    return Collections.singletonList(AppDirectories.getNativeLibDir(context));
  }
}
