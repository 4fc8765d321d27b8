/*
 * Extends the app class loader so that findLibrary looks in one directory, and registers that same
 * directory with the parent through the injector when constructed.
 */
package unnamed;

import java.io.File;

/**
 * An app class loader that also resolves the app's native libraries, for code that asks the app's
 * class loader for them; the directory is added to the parent's native path as well.
 */
public class NativeLibClassLoader extends WhClassLoader {
  private final String nativeLibDir;

  public NativeLibClassLoader(
      ClassLoader parent, String nativeLibDir, BaseDexClassLoaderCodeInjector nativeLibraryHelper) {
    super(parent, nativeLibDir);
    this.nativeLibDir = nativeLibDir;
    // Registration happens in the constructor, so the parent can resolve libraries from the
    // directory as soon as this loader exists.
    nativeLibraryHelper.addNativePath(parent, nativeLibDir);
  }

  @Override
  protected String findLibrary(String libName) {
    // System.mapLibraryName adds the platform prefix and suffix, so "foo" is looked for as
    // libfoo.so on Android. A missing file gives null, which reports the library as not found
    // here.
    File library = new File(nativeLibDir, System.mapLibraryName(libName));
    return library.exists() ? library.getAbsolutePath() : null;
  }
}
