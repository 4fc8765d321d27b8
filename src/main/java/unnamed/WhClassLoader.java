/*
 * Subclass that passes the parent loader and the native library directory straight to
 * WhAppClassLoader.
 */
package unnamed;

import com.google.android.instantapps.supervisor.loader.WhAppClassLoader;

/** The app's class loader: the parent first, then one loader per atom. */
public class WhClassLoader extends WhAppClassLoader {

  public WhClassLoader(ClassLoader parent, String nativeLibDir) {
    super(parent, nativeLibDir);
  }
}
