package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;

import java.util.concurrent.Executor;

/**
 * Holds the shared dependencies for launching an instant app: the context, executor, package data,
 * process records, app task bundle and logging. Every field is final and set only by the injected
 * constructor.
 */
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
  public AtomLauncher(IsolatedServiceManager config2, Executor executor2, Context context2, PackageDataManager packageDataManager2, ProcessRecordManager processRecordManager2, AppTaskBundle taskManager2, BaseLoggingContext baseLoggingContext2) {
    this.config = config2;
    this.executor = executor2;
    this.context = context2;
    this.packageDataManager = packageDataManager2;
    this.processRecordManager = processRecordManager2;
    this.taskManager = taskManager2;
    this.baseLoggingContext = baseLoggingContext2;
  }
}
