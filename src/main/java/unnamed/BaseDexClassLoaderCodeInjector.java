/*
 * Reaches a hidden BaseDexClassLoader method through ReflectionUtils to extend a loader's native
 * library path.
 */
package unnamed;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import dalvik.system.BaseDexClassLoader;

import java.util.Collections;

/** Adds paths to a BaseDexClassLoader through its hidden methods. */
public class BaseDexClassLoaderCodeInjector {
  private final ReflectionUtils reflectionUtils;

  public BaseDexClassLoaderCodeInjector(ReflectionUtils reflectionUtils) {
    this.reflectionUtils = reflectionUtils;
  }

  /** Adds the directory to the loader's native library path; other loaders are left alone. */
  public void addNativePath(ClassLoader classLoader, String nativeLibDir) {
    // Any other kind of loader is skipped silently, with no error.
    if (classLoader instanceof BaseDexClassLoader) {
      // The method is looked up on BaseDexClassLoader itself, so subclasses of it are reached as
      // well.
      reflectionUtils.invokeMethodByName(
          BaseDexClassLoader.class,
          classLoader,
          "addNativePath",
          Collections.singletonList(nativeLibDir));
    }
  }
}
