/*
 * Provider for BroadcastWhitelist. create() returns the shared factory, while get() and
 * newInstance() build a new whitelist on every call.
 */
package com.google.android.instantapps.supervisor.ipc.whitelists;

import javax.inject.Provider;

public final class BroadcastWhitelist_Factory
  implements Provider
{
  @Override
  public BroadcastWhitelist get()
  {
    return newInstance();
  }

  public static BroadcastWhitelist_Factory create()
  {
    return BroadcastWhitelist_Factory$InstanceHolder.INSTANCE;
  }

  public static BroadcastWhitelist newInstance()
  {
    return new BroadcastWhitelist();
  }
}
