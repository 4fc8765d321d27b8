/*
 * Provider whose create returns one shared factory, while get and newInstance build a new
 * ShadowClassUtility on every call.
 */
package com.google.android.instantapps.supervisor.shadow;

import javax.inject.Provider;

public final class ShadowClassUtility_Factory implements Provider {
  @Override
  public ShadowClassUtility get() {
    return newInstance();
  }

  public static ShadowClassUtility_Factory create() {
    return ShadowClassUtility_Factory$InstanceHolder.INSTANCE;
  }

  public static ShadowClassUtility newInstance() {
    return new ShadowClassUtility();
  }
}
