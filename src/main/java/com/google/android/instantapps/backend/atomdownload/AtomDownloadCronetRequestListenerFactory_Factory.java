/*
 * Supplies AtomDownloadCronetRequestListenerFactory objects; create returns one shared factory
 * instance, and its get() builds a new listener factory on each call.
 */
package com.google.android.instantapps.backend.atomdownload;

import dagger.internal.Factory;

public final class AtomDownloadCronetRequestListenerFactory_Factory
    implements Factory<AtomDownloadCronetRequestListenerFactory> {
  private static final AtomDownloadCronetRequestListenerFactory_Factory INSTANCE =
      new AtomDownloadCronetRequestListenerFactory_Factory();

  @Override
  public AtomDownloadCronetRequestListenerFactory get() {
    return new AtomDownloadCronetRequestListenerFactory();
  }

  public static Factory<AtomDownloadCronetRequestListenerFactory> create() {
    return INSTANCE;
  }
}
