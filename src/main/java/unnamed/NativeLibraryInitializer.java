/*
 * Constructing this object calls ensureLoaded on the given LibraryLoader.
 */
package unnamed;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

public class NativeLibraryInitializer {

  public NativeLibraryInitializer(LibraryLoader libraryLoader) {
    libraryLoader.ensureLoaded();
  }
}
