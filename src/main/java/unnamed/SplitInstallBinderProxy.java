/*
 * Minimal IInterface that only holds an IBinder and returns it from asBinder, with no transaction
 * logic of its own.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

final class SplitInstallBinderProxy implements IInterface {

  public final IBinder binder;

  public SplitInstallBinderProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
