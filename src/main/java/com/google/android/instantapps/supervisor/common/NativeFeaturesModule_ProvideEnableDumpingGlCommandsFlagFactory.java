/*
 * Dependency factory that turns a Boolean SafePhenotypeFlag into an Integer: 1 when the flag is
 * true and 0 when it is false. The flag comes from an injected Provider and is read again on each
 * get() call.
 */
package com.google.android.instantapps.supervisor.common;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

import unnamed.DependencyFactory;
import unnamed.Preconditions;

public final class NativeFeaturesModule_ProvideEnableDumpingGlCommandsFlagFactory
    implements DependencyFactory {
  private final Provider provider;

  @Override
  public final Object get() {
    // The result of Integer.valueOf on 1 or 0 is never null, so the not-null check cannot fail. A
    // null flag value would instead throw NullPointerException when booleanValue() unboxes it.
    return (Integer)
        Preconditions.checkNotNull(
            Integer.valueOf(((Boolean) ((SafePhenotypeFlag) this.provider.get()).get())
                .booleanValue() ? 1 : 0),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private NativeFeaturesModule_ProvideEnableDumpingGlCommandsFlagFactory(
      Provider provider) {
    this.provider = provider;
  }

  public static NativeFeaturesModule_ProvideEnableDumpingGlCommandsFlagFactory create(
      Provider provider) {
    return new NativeFeaturesModule_ProvideEnableDumpingGlCommandsFlagFactory(provider);
  }
}
