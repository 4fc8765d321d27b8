/*
 * Collects the paths reported through onFileAccessed, each path once, in first-seen order.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The files the app's code opened, in the order first seen. */
public final class FileAccessTracker {
  private final Set<String> accessedFiles = Collections.synchronizedSet(new LinkedHashSet<>());

  public void onFileAccessed(String path) {
    accessedFiles.add(path);
  }

  /**
   * Returns the live synchronized set; iterating it needs a lock on the set itself.
   */
  public Set<String> getAccessedFiles() {
    return accessedFiles;
  }
}
