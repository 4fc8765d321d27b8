/*
 * Start-chain step after ApplicationInfoSetup that assigns the process record's uid to the package
 * in the package data manager. The returned SettableFuture completes only when
 * InstantAppStartCallback receives the result, so the chain waits for it. A missing process record
 * throws NullPointerException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class UidSetter implements TaskRunner3<Void, Void> {
  public final IsolatedServiceManager manager;
  public final AtomReference request;

  public UidSetter(IsolatedServiceManager manager, AtomReference request) {
    this.manager = manager;
    this.request = request;
  }

  @Override
  public final ListenableFuture apply(Void v) {
    IsolatedServiceManager manager = this.manager;
    AtomReference request = this.request;
    String atomName = request.reference.packageName;
    ProcessRecord2 processRecord = manager.processRecordManager.getRecordByName(atomName);
    processRecord.getClass();
    SettableFuture future = SettableFuture.create();
    manager.packageDataManager.setUid(atomName, processRecord.uid, new InstantAppStartCallback(future));
    return future;
  }
}
