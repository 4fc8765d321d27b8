/*
 * Provider that builds a new UidParamTransformer on every get(). Each time, it fetches a
 * TransformationApplicator from the supplied provider, so whether that applicator is shared
 * depends on the provider given to create() or the constructor.
 */
package com.google.android.instantapps.supervisor.ipc.transformer;

import javax.inject.Provider;

public final class UidParamTransformer_Factory
  implements Provider
{
  private final Provider transformationApplicatorProvider;

  @Override
  public UidParamTransformer get()
  {
    return newInstance((TransformationApplicator)this.transformationApplicatorProvider.get());
  }

  public UidParamTransformer_Factory(Provider transformationApplicatorProvider)
  {
    this.transformationApplicatorProvider = transformationApplicatorProvider;
  }

  public static UidParamTransformer_Factory create(Provider transformationApplicatorProvider)
  {
    return new UidParamTransformer_Factory(transformationApplicatorProvider);
  }

  public static UidParamTransformer newInstance(TransformationApplicator transformationApplicator)
  {
    return new UidParamTransformer(transformationApplicator);
  }
}
