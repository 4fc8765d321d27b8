/*
 * Subclasses name the directories. execute lists each one and removes every entry whose name,
 * taken as a package, has neither a confirmed-apps key nor a "-last-seen" key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.instantapps.supervisor.hygiene.HygieneContext;
import com.google.android.instantapps.supervisor.hygiene.HygieneStep;

import java.io.File;
import java.util.List;

/**
 * A hygiene step that deletes the per-app entries (named by package) of some app directories
 * whose package the confirmed-apps preferences no longer hold: what a removal left behind.
 */
public abstract class OrphanedAppFilesStep extends HygieneStep {
  protected final Context context;
  private final SharedPreferences confirmedApps;

  protected OrphanedAppFilesStep(Context context, SharedPreferences confirmedApps) {
    this.context = context;
    this.confirmedApps = confirmedApps;
  }

  /** The directories whose entries are named by package. */
  protected abstract List<File> getAppDirectories();

  @Override
  public void execute(HygieneContext context) throws Exception {
    // Inside execute, context is the HygieneContext parameter, which hides the Context field.
    for (File directory : getAppDirectories()) {
      File[] entries = directory.listFiles();
      // listFiles gives null when the directory is missing or cannot be read; such a directory is
      // skipped.
      if (entries == null) {
        continue;
      }
      for (File entry : entries) {
        String packageName = entry.getName();
        // For example an entry com.example.app stays if either com.example.app or
        // com.example.app-last-seen is a key, whatever its value.
        if (!confirmedApps.contains(packageName)
            && !confirmedApps.contains(packageName + "-last-seen")) {
          context.logger.i("Delete %s of removed app %s", directory.getName(), packageName);
          IoUtils2.deleteTree(entry);
        }
      }
    }
  }
}
