/*
 * Builds a fresh injector on every get(), taking ReflectionUtils from its own provider each time.
 */
package unnamed;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

/** Each get() builds a new BaseDexClassLoaderCodeInjector over the current ReflectionUtils. */
public final class BaseDexClassLoaderCodeInjectorFactory implements Provider {
  private final Provider reflectionUtilsProvider;

  public BaseDexClassLoaderCodeInjectorFactory(Provider reflectionUtilsProvider) {
    this.reflectionUtilsProvider = reflectionUtilsProvider;
  }

  @Override
  public Object get() {
    // The provider is raw, so an object of the wrong type fails here with a ClassCastException.
    return new BaseDexClassLoaderCodeInjector((ReflectionUtils) reflectionUtilsProvider.get());
  }
}
