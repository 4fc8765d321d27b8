/*
 * Hands out the Context stored in a CommonModule, either through static calls or through a
 * ValueProvider instance bound at create time to one module.
 */
package com.google.android.instantapps.common.gms;

import android.content.Context;

import unnamed.Checks;
import unnamed.ValueProvider;

public final class CommonModule_ProvideApplicationContextFactory implements ValueProvider {
  private final CommonModule module;

  private CommonModule_ProvideApplicationContextFactory(CommonModule module) {
    this.module = module;
  }

  public static CommonModule_ProvideApplicationContextFactory create(CommonModule module) {
    return new CommonModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(CommonModule module) {
    // Reads module.context on every call instead of caching it, and passes it to
    // Checks.checkNotNull with a message about non-null @Provides results.
    return (Context)Checks.checkNotNull(module.context, "Cannot return null from a non-@Nullable @Provides method");
  }

  /** provideApplicationContext, under the name the component calls. */
  public static Context proxyProvideApplicationContext(CommonModule module) {
    return provideApplicationContext(module);
  }

  @Override
  public final Object get() {
    // Uses the module captured by create, so each get re-reads that module's current context.
    return provideApplicationContext(this.module);
  }
}
