/*
 * Supplies the Context held by a CommonModule. get() reads the module's field on every call rather
 * than caching it. The static provide overloads read the context from a CommonModule or a
 * ContextModule without needing a provider instance.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.gms.CommonModule;

import javax.inject.Provider;

/**
 * Provides the application context that the common module holds. Each get() reads the module.
 */
public final class ContextProvider implements Provider<Context> {
  private final CommonModule module;

  public ContextProvider(CommonModule module) {
    this.module = module;
  }

  public static ContextProvider create(CommonModule module) {
    return new ContextProvider(module);
  }

  public static Context provide(CommonModule module) {
    return module.context;
  }

  /** The context a ContextModule carries. */
  public static Context provide(ContextModule module) {
    return module.context;
  }

  @Override
  public Context get() {
    return provide(module);
  }
}
