/*
 * Hands the service binder back unchanged, so the named service is exposed without any proxying or
 * wrapping.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import android.os.IBinder;

public class RawBinderWrapperCreator implements BinderWrapperFactory {

  private final String serviceName;

  public RawBinderWrapperCreator(String serviceName) {
    this.serviceName = serviceName;
  }

  @Override
  public IBinder create(IBinder binder) {
    return binder;
  }

  @Override
  public String getServiceName() {
    return serviceName;
  }

}
