/*
 * Extends NativeLibClassLoader so that each added code path is logged at debug level and reported
 * to the FileAccessTracker before the base class adds it.
 */
package unnamed;

import android.util.Log;

import com.google.android.instantapps.supervisor.event.EventReceiverClient;

/** Debug builds: an app class loader that records the code files it opens. */
public class LoggingClassLoader extends NativeLibClassLoader {
  private final FileAccessTracker fileAccessTracker;

  public LoggingClassLoader(
      ClassLoader parent,
      String nativeLibDir,
      FileAccessTracker fileAccessTracker,
      BaseDexClassLoaderCodeInjector nativeLibraryHelper,
      EventReceiverClient eventReceiverClient) {
    super(parent, nativeLibDir, nativeLibraryHelper);
    this.fileAccessTracker = fileAccessTracker;
  }

  @Override
  public void addCodePath(String codePath, boolean deleteOatDirectory) {
    Log.d("LoggingClassLoader", "Adding code path " + codePath);
    // The path is reported before super.addCodePath, so the access is recorded even if adding then
    // fails.
    fileAccessTracker.onFileAccessed(codePath);
    super.addCodePath(codePath, deleteOatDirectory);
  }
}
