/*
 * Serves debug output through the service dump hook and does no intent work. onCreate pulls every
 * collaborator from the app component; some are eager and some are Lazy. dump then writes each
 * section in a fixed order: process records, API client, native syscall state, config, phenotype
 * account and stored configurations, launcher and sandbox enforcer. When either disabled supplier
 * reports true, it also builds a SecurityInfoList with the version code and the sandbox
 * violations. It writes that message to the first usable external files dir.
 */
package com.google.android.instantapps.supervisor;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.syscall.SyscallService;
import com.google.common.collect.ImmutableSet;

import dagger.Lazy;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

import unnamed.AbstractProtoMessage;
import unnamed.ApiClient2;
import unnamed.AccountPrefs;
import unnamed.AppComponent;
import unnamed.DisabledFlagSupplier;
import unnamed.DisabledOptionSupplier;
import unnamed.InstantAppLauncher;
import unnamed.Inject;
import unnamed.LazyProviders;
import unnamed.LoggingExecutor;
import unnamed.MessageBuilder;
import unnamed.PhenotypeDependencies;
import unnamed.ProtoHelper;
import unnamed.ProtoList2;
import unnamed.SecurityInfoList;
import unnamed.SerializableMessage;
import unnamed.SupervisorComponentHolder;
import unnamed.ActivityInjector2;

/** Service to run debug commands. */
public class DebugService extends IntentService {
  private static final Logger LOG = new Logger("DebugService");

  @Inject LoggingExecutor configDumper;
  @Inject SandboxEnforcer sandboxEnforcer;
  @Inject int versionCode;
  @Inject ProcessRecordManagerImpl processRecordManager;
  @Inject PhenotypeDependencies phenotypeConfig;
  @Inject ApiClient2 apiClientDumper;
  @Inject Lazy syscallService;
  @Inject Lazy sharedPhenotypeDumper;
  @Inject Lazy phenotypeUser;
  @Inject LoggingContext loggingContext;

  public DebugService() {
    super("DebugService");
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    ActivityInjector2.inject(this);
    AppComponent component = (AppComponent) SupervisorComponentHolder.getComponent(this);

    processRecordManager = (ProcessRecordManagerImpl) component.processRecordManagerProvider.get();
    apiClientDumper = (ApiClient2) component.apiClientProvider.get();
    configDumper = (LoggingExecutor) component.loggingExecutorProvider.get();
    phenotypeConfig = (PhenotypeDependencies) component.phenotypeSettingsProvider.get();
    // The Lazy wrappers defer building these services until dump first calls get(), so creating
    // the service does not construct them.
    syscallService = LazyProviders.lazy(component.syscallServiceProvider);
    // The returned Lazy is not kept.
    LazyProviders.lazy(component.dumpProvider);
    phenotypeUser = LazyProviders.lazy(component.accountPrefsProvider);
    sharedPhenotypeDumper = LazyProviders.lazy(component.sharedPhenotypeDumperProvider);
    loggingContext = component.getLoggingContext();
    sandboxEnforcer = (SandboxEnforcer) component.sandboxEnforcerProvider.get();
    versionCode = (Integer) component.versionCodeProvider.get();
    loggingContext.setStage(3105);
  }

  @Override
  protected final void onHandleIntent(Intent intent) {}

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    // IntentService queues work only from its own onStartCommand. Returning START_STICKY here
    // without calling super means no intent reaches onHandleIntent, and the service simply stays
    // running.
    return START_STICKY;
  }

  /**
   * Dumps debug information to the print writer.
   */
  @Override
  protected final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
    processRecordManager.dump(writer);
    apiClientDumper.client.dump("GoogleApiClient ", fd, writer, args);
    writer.print(((SyscallService) syscallService.get()).dumpNative());
    configDumper.dump(writer);
    writer.printf(
        "Phenotype user: '%s'\n",
        ((AccountPrefs) phenotypeUser.get()).getPreferences().getString("storedCurrentAccount", ""));
    // This reads the same "phenotypeConfigurations" preferences file that ExperimentUpdateService
    // fills after a successful sync, and each entry is printed as key -> value.
    SharedPreferences sp =
        phenotypeConfig.context.getSharedPreferences("phenotypeConfigurations", 0);
    writer.print("Remote phenotype configuration:\n");
    for (Map.Entry<String, ?> entry : sp.getAll().entrySet()) {
      writer.printf("\t%s -> %s\n", entry.getKey(), entry.getValue());
    }
    ((InstantAppLauncher) sharedPhenotypeDumper.get()).dump(writer);
    sandboxEnforcer.dump(writer);

    // The message is built only when one of the suppliers reports disabled; otherwise dump ends
    // after the sandbox enforcer section.
    if (DisabledOptionSupplier.disabled() || DisabledFlagSupplier.disabled()) {
      MessageBuilder builder = SecurityInfoList.defaultInstance.newBuilder();
      int version = versionCode;
      // Copy the message before mutating it if the builder was already built.
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      ((SecurityInfoList) builder.instance).version = version;
      ImmutableSet violations = sandboxEnforcer.getViolations();
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      SecurityInfoList message = (SecurityInfoList) builder.instance;
      ProtoList2 violationList = message.violations;
      // A list that cannot be modified is replaced by a mutable copy before addAll, so the
      // violations can be appended to it.
      if (!violationList.isModifiable()) {
        message.violations = ProtoHelper.mutableCopy(violationList);
      }
      AbstractProtoMessage.addAll(violations, message.violations);
      SerializableMessage results = (SecurityInfoList) builder.build();
      try {
        File[] dirs = getExternalFilesDirs(null);
        if (dirs == null) {
          throw new IOException("Could not get external files dirs.");
        }
        // Only the first non-null dir is used: the return after writing skips the rest. If every
        // entry is null, the loop falls through to the IOException below.
        for (File dir : dirs) {
          if (dir != null) {
            File cacheFile = new File(dir, "sandbox_run_results.pb");
            try (FileOutputStream os = new FileOutputStream(cacheFile)) {
              results.writeTo(os);
              writer.printf(
                  "\nInstrumentation results dumped to %s\n", cacheFile.getAbsolutePath());
            }
            return;
          }
        }
        throw new IOException("Could not find a suitable external files dir.");
      } catch (Exception e) {
        LOG.error(e, "Exception while dumping sandbox run results.");
        writer.println("\nCould not save instrumentation results. Check logcat for error.");
      }
    }
  }
}
