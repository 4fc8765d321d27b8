/*
 * Holds the services an atom launch needs: the isolated service manager, an executor, the Android
 * context, the package data and process record managers, the app task bundle and a base logging
 * context. All are set once through the injected constructor. InstantAppLauncher2 and
 * TaskActivityStarter read these fields directly. The static logger is shared with
 * AtomLaunchCallback, which logs launch failures through it.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;

import java.util.concurrent.Executor;

public final class AtomLauncher {
  public static final Logger logger = new Logger("AtomLauncher");
  public final BaseLoggingContext baseLoggingContext;
  public final IsolatedServiceManager config;
  public final Context context;
  public final Executor executor;
  public final PackageDataManager packageDataManager;
  public final ProcessRecordManager processRecordManager;
  public final AppTaskBundle taskManager;

  @InjectConstructor
  public AtomLauncher(IsolatedServiceManager config, Executor executor, Context context, PackageDataManager packageDataManager, ProcessRecordManager processRecordManager, AppTaskBundle taskManager, BaseLoggingContext baseLoggingContext) {
    this.config = config;
    this.executor = executor;
    this.context = context;
    this.packageDataManager = packageDataManager;
    this.processRecordManager = processRecordManager;
    this.taskManager = taskManager;
    this.baseLoggingContext = baseLoggingContext;
  }
}
