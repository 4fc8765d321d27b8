/*
 * Packages one class with its ProcessRecordManagerImpl as a ClosableBase, so releasing that class
 * to isolatedServicePool can be passed around as a closable resource.
 */
package unnamed;

import com.google.android.instantapps.supervisor.ProcessRecordManagerImpl;

/**
 * Closing returns targetClass to the manager's isolated service pool.
 */
public final class ProcessClassCloser extends ClosableBase {

  final ProcessRecordManagerImpl manager;
  final Class<?> targetClass;

  public ProcessClassCloser(ProcessRecordManagerImpl manager, Class<?> targetClass) {
    this.manager = manager;
    this.targetClass = targetClass;
  }

  @Override
  protected final void doClose() {
    manager.isolatedServicePool.release(targetClass);
  }
}
