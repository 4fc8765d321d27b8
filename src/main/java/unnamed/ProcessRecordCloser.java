/*
 * Wraps one ProcessRecord2 with its ProcessRecordManagerImpl as a ClosableBase; doClose passes
 * that record to manager.removeRecord.
 */
package unnamed;

import com.google.android.instantapps.supervisor.ProcessRecordManagerImpl;

public final class ProcessRecordCloser extends ClosableBase {

  final ProcessRecordManagerImpl manager;
  final ProcessRecord2 processRecord;

  public ProcessRecordCloser(ProcessRecordManagerImpl manager, ProcessRecord2 processRecord) {
    this.manager = manager;
    this.processRecord = processRecord;
  }

  @Override
  protected final void doClose() {
    manager.removeRecord(processRecord);
  }
}
