/*
 * Dex class loader subclass that passes its parent, native library directory and WhClassLoader
 * straight to WhDexClassLoader.
 */
package unnamed;

import com.google.android.instantapps.supervisor.loader.WhDexClassLoader;

/** Hands the app a BaseDexClassLoader that loads through the given app class loader. */
public class WrappedClassLoader extends WhDexClassLoader {

  public WrappedClassLoader(ClassLoader parent, String nativeLibDir, WhClassLoader classLoader) {
    super(parent, nativeLibDir, classLoader);
  }
}
