/*
 * Holds the one shared factory instance, created when this holder class is first initialised.
 */
package com.google.android.instantapps.supervisor.ipc.transformer;

final class TransformationApplicator_Factory$InstanceHolder
{
  static final TransformationApplicator_Factory INSTANCE = new TransformationApplicator_Factory();

  private TransformationApplicator_Factory$InstanceHolder() {}
}
