/*
 * Runs on the session's status queue after a successful fetch. It sets logging flag 2820, appends
 * the modules list to the session's loadedAtoms and the atoms list to loadedSplits, then asks the
 * session to refresh its status.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class FetchSuccessTask implements Callable {
  public final SessionFetchListener listener;
  public final List modules;
  public final List atoms;

  public FetchSuccessTask(SessionFetchListener listener, List modules, List atoms) {
    this.listener = listener;
    this.modules = modules;
    this.atoms = atoms;
  }

  @Override
  public final Object call() {
    SessionFetchListener listener = this.listener;
    List modules = this.modules;
    List atoms = this.atoms;
    listener.session.request.loggingContext.setFlag(2820);
    listener.session.loadedAtoms.addAll(modules);
    listener.session.loadedSplits.addAll(atoms);
    listener.session.refreshStatus();
    // Returns false in every case, unlike ProgressUpdateTask, which returns true.
    return Boolean.valueOf(false);
  }
}
