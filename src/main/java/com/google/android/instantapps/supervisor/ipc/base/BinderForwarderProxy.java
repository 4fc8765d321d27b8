/*
 * Base for binders that stand in for another binder. Construction requires a live target, records
 * its interface descriptor and attaches the target's local interface. Liveness and ping checks
 * forward to the target, and subclasses supply onTransact.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import unnamed.Preconditions2;

/** A base class for proxy binders. */
public abstract class BinderForwarderProxy extends Binder {

  /**
   * Turns RemoteException into an unchecked exception so the descriptor can be fetched inside the
   * this(...) call, where a try block is not allowed.
   */
  private static String getInterfaceDescriptorNoThrow(IBinder binder) {
    try {
      return binder.getInterfaceDescriptor();
    } catch (RemoteException e) {
      throw new RuntimeException(e);
    }
  }

  public final IBinder wrappedBinder;

  protected final String interfaceDescriptor;

  public BinderForwarderProxy(IBinder wrappedBinder) {
    this(wrappedBinder, getInterfaceDescriptorNoThrow(wrappedBinder));
  }

  public BinderForwarderProxy(IBinder wrappedBinder, String interfaceDescriptor) {
    // A dead binder makes construction throw, so a proxy is never built around one.
    Preconditions2.checkState(wrappedBinder.isBinderAlive(), "Binder is not alive.");

    this.wrappedBinder = wrappedBinder;
    this.interfaceDescriptor = interfaceDescriptor;
    // queryLocalInterface is null unless the target lives in this process; attaching it lets
    // same-process callers get the local object from the proxy too.
    attachInterface(wrappedBinder.queryLocalInterface(interfaceDescriptor), interfaceDescriptor);
  }

  @Override
  public void attachInterface(IInterface iface, String descriptor) {
    super.attachInterface(iface, descriptor);
  }

  public IBinder getWrappedBinder() {
    return wrappedBinder;
  }

  @Override
  public boolean isBinderAlive() {
    return wrappedBinder.isBinderAlive();
  }

  @Override
  public boolean pingBinder() {
    return wrappedBinder.pingBinder();
  }

  @Override
  protected abstract boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException;

  /** Factory for this class. */
  public interface Factory {
    BinderForwarderProxy create(IBinder binder);
  }
}
