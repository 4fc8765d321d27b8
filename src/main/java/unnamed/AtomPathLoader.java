/*
 * Remote step that startService runs after the package's start chain succeeds. It sends the child
 * process the atom paths and shared library paths recorded for the process's uid. A missing
 * process record throws NullPointerException at getClass().
 */
package unnamed;

public final class AtomPathLoader implements RemoteOperation {
  public final IsolatedServiceManager manager;
  public final String packageName;

  public AtomPathLoader(IsolatedServiceManager manager, String packageName) {
    this.manager = manager;
    this.packageName = packageName;
  }

  @Override
  public final void execute() {
    IsolatedServiceManager manager = this.manager;
    String packageName = this.packageName;
    ProcessRecord2 processRecord = manager.processRecordManager.getRecordByName(packageName);
    processRecord.getClass();
    processRecord.childConnection.loadAtomPaths(manager.packageDataManager.getAtomPaths(processRecord.uid), manager.packageDataManager.getSharedLibPaths(processRecord.uid));
  }
}
