/*
 * Provider for TransformationApplicator. create() returns the shared factory from the holder,
 * while get() and newInstance() build a new applicator on every call.
 */
package com.google.android.instantapps.supervisor.ipc.transformer;

import javax.inject.Provider;

public final class TransformationApplicator_Factory
  implements Provider
{
  @Override
  public TransformationApplicator get()
  {
    return newInstance();
  }

  public static TransformationApplicator_Factory create()
  {
    return TransformationApplicator_Factory$InstanceHolder.INSTANCE;
  }

  public static TransformationApplicator newInstance()
  {
    return new TransformationApplicator();
  }
}
