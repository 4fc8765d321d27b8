/*
 * Stands in for the service manager binder. Lookups by name are answered with a binder from the
 * forwarder factory, while the other known codes and interface queries are passed to the wrapped
 * binder. Unknown codes throw, and any exception is logged with the transaction's name and
 * rethrown as a RuntimeException.
 */
package com.google.android.instantapps.supervisor.ipc;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.ipc.base.BinderForwarderProxy;
import com.google.android.instantapps.supervisor.ipc.base.IPCTransactionCodes;
import com.google.android.instantapps.supervisor.process.common.IsolatedAppForwarderFactory;

import javax.inject.Inject;

public class ServiceManagerForwarderProxy extends BinderForwarderProxy {

  /**
   * Codes handled by onTransact: 1 and 2 are answered here, while 3 through 6 are forwarded.
   */
  private static final int GET_SERVICE_TRANSACTION = 1;

  private static final int CHECK_SERVICE_TRANSACTION = 2;

  private static final int ADD_SERVICE_TRANSACTION = 3;

  private static final int LIST_SERVICES_TRANSACTION = 4;

  private static final int CHECK_SERVICES_TRANSACTION = 5;

  private static final int SET_PERMISSION_CONTROLLER_TRANSACTION = 6;

  @Override
  protected boolean onTransact(int i, Parcel input, Parcel output, int flags) {
    // Resolved before the try block so that the catch block can log it.
    String name = IPCTransactionCodes.nameForTransactCode(interfaceDescriptor, i);
    try {
      switch (i) {
        case GET_SERVICE_TRANSACTION :
        case CHECK_SERVICE_TRANSACTION :
          // Both lookup codes share one wire format, a descriptor followed by a service name, so
          // enforceInterface must run before readString.
          input.enforceInterface(interfaceDescriptor);
          String serviceName = input.readString();
          // A null name yields a null binder in the reply instead of a factory call.
          if (serviceName == null) {
            output.writeStrongBinder(null);
          } else {
            output.writeStrongBinder(
                this.forwarderFactory
                    .proxyFor(serviceName));
          }
          break;
        case ADD_SERVICE_TRANSACTION :
        case LIST_SERVICES_TRANSACTION :
        case CHECK_SERVICES_TRANSACTION :
        case SET_PERMISSION_CONTROLLER_TRANSACTION :
          // Forwarded calls return the wrapped binder's own result rather than true.
          return this.wrappedBinder.transact(i, input, output, flags);
        default :
          // IBinder.INTERFACE_TRANSACTION
          if (i == 1598968902) {
            return this.wrappedBinder.transact(i, input, output, flags);
          }
          throw new IllegalArgumentException(
              new StringBuilder(41)
                  .append("Unknown code for transaction: ")
                  .append(i)
                  .toString());
      }
      return true;
    } catch (Exception e) {
      this.logger.error(e, "Exception in %s (%d)", name, i);
      throw new RuntimeException(e);
    }
  }

  private final IsolatedAppForwarderFactory forwarderFactory;

  private final Logger logger = new Logger("ServiceMgrForwarder");

  @Inject
  public ServiceManagerForwarderProxy(IBinder wrappedBinder, IsolatedAppForwarderFactory forwarderFactory) {
    super(wrappedBinder, "android.os.IServiceManager");
    // Attaching a wrapper around this proxy makes queryLocalInterface for this descriptor return a
    // local interface backed by the proxy itself.
    attachInterface(
        new ServiceManagerForwarderProxy$WrapperInterface(
            this),
        "android.os.IServiceManager");
    this.forwarderFactory = forwarderFactory;
  }
}
