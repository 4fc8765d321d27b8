/*
 * Builds a Config message in memory and writes its serialized bytes to
 * src/main/res/raw/supervisor_config, relative to the working directory. Every message comes from
 * message, which takes a prototype's builder, lets a lambda set raw fields on the builder's
 * instance, then builds; list wraps elements in a ProtoList. serviceConfig holds labelled
 * transactions with their handler types, and serviceProxies holds one ServiceProxyConfig per
 * service, made by aidl or service, with handled entries for the methods a handler takes. closes
 * rewrites one parameter of an already-built handled entry.
 */
package com.google.android.instantapps.supervisor.config;

import com.google.android.instantapps.supervisor.ipc.proxies.handler.AccountManagerProxyHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ActivityManagerProxyHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.AlarmManagerProxyHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.AudioFlingerProxyHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.IAccessibilityManagerProxyHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.JobSchedulerProxyHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.LocationManagerProxyHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.MountServiceProxyHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.PackageManagerProxyHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.PowerProxyHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.SearchManagerProxyHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.TelephonyRegistryProxyHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.WifiManagerProxyHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.WindowManagerProxyHandler;
import com.google.android.instantapps.supervisor.proto.AidlServiceProxyMethod;
import com.google.android.instantapps.supervisor.proto.AutoClean;
import com.google.android.instantapps.supervisor.proto.Config;
import com.google.android.instantapps.supervisor.proto.IApplicationThreadTransactionCode$TransactionType;
import com.google.android.instantapps.supervisor.proto.ProxyMethod;
import com.google.android.instantapps.supervisor.proto.ServiceProxyConfig;
import com.google.android.instantapps.supervisor.proto.ServiceProxyMethodParameter;
import com.google.android.instantapps.supervisor.proto.ValueType;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.function.Consumer;
import unnamed.BinderImplType;
import unnamed.BracketOp;
import unnamed.GeneratedMessageBuilder;
import unnamed.Impl;
import unnamed.InterfaceType;
import unnamed.LabeledProtoMessage;
import unnamed.ListProtoMessage;
import unnamed.ParcelValueType;
import unnamed.ProtoHelper;
import unnamed.ProtoList;
import unnamed.ProtoLists;

/**
 * Writes the bundled supervisor config, src/main/res/raw/supervisor_config, through the messages'
 * own builders and the lite runtime: one service entry per handler of ipc/proxies/handler that
 * ServiceProxyHandlers builds by name, with the handler's methods that the platform's interface at
 * SDK 35 takes, and the IApplicationThread transactions that AppThreadReplacer routes. Run from
 * the project's root:
 *
 * <pre>mvn -q test-compile exec:java -Dexec.classpathScope=test \
 *     -Dexec.mainClass=com.google.android.instantapps.supervisor.config.SupervisorConfigWriter</pre>
 */
public final class SupervisorConfigWriter {
  /** A parameter of any type (a hidden interface, a nested class or Object in the handler). */
  private static final String ANY = "*";

  /**
   * The handler types of AppThreadReplacer's switch (its case number + 1): the key of the
   * transactions it routes to that handler.
   */
  private static final int BIND_SERVICE = 2;
  /**
   * The numbering skips 1, 3, 6, 7 and 12; no transaction written here uses those handler types.
   */
  private static final int CREATE_SERVICE = 4;
  private static final int LIFECYCLE = 5;
  private static final int SERVICE_ARGS = 8;
  private static final int STOP_SERVICE = 9;
  private static final int UNBIND_SERVICE = 10;
  private static final int RECEIVER = 11;
  private static final int TRIM_MEMORY = 13;

  /**
   * args is never read, and Files.write with default options creates the file or truncates an
   * existing one.
   */
  public static void main(String[] args) throws Exception {
    Config config = message(Config.DEFAULT_INSTANCE, c -> {
      // items_ is set as a whole list of LabeledProtoMessage entries. Only the scheduleTransaction
      // entry gets a transaction type other than UNKNOWN_TRANSACTION.
      c.serviceConfig = message(ListProtoMessage.DEFAULT_INSTANCE, l -> l.items_ = list(
          transaction("TRANSACTION_scheduleBindService", BIND_SERVICE),
          transaction("TRANSACTION_scheduleCreateService", CREATE_SERVICE),
          // On SDK 35 every activity lifecycle step, relaunch included, is one scheduleTransaction.
          transaction("TRANSACTION_scheduleTransaction", LIFECYCLE,
              IApplicationThreadTransactionCode$TransactionType.RELAUNCH_ACTIVITY_TRANSACTION),
          transaction("TRANSACTION_scheduleServiceArgs", SERVICE_ARGS),
          transaction("TRANSACTION_scheduleStopService", STOP_SERVICE),
          transaction("TRANSACTION_scheduleUnbindService", UNBIND_SERVICE),
          transaction("TRANSACTION_scheduleReceiver", RECEIVER),
          transaction("TRANSACTION_scheduleTrimMemory", TRIM_MEMORY)));
      // Each entry gives the service name, the interface descriptor, the handler class and then
      // its handled methods in order. telephony.registry and window list no methods, so their
      // nativeMethods list is empty. media.audio_flinger is the only entry built with
      // InterfaceType.NATIVE through service directly, so it gets no nativeMethods at all.
      c.serviceProxies = list(
          aidl("activity", "android.app.IActivityManager", ActivityManagerProxyHandler.class,
              handled("checkPermission", "java.lang.String", "int", "int"),
              handled("getProcessMemoryInfo", "int[]"),
              handled("stopService", ANY, "android.content.Intent", "java.lang.String", "int"),
              handled("getMyMemoryState", ANY),
              handled("getRunningAppProcesses"),
              handled("publishContentProviders", ANY, ANY),
              handled("attachApplication", ANY),
              handled("broadcastIntent", ANY, "android.content.Intent", "java.lang.String", ANY,
                  "int", "java.lang.String", "android.os.Bundle", "java.lang.String[]", "int",
                  "android.os.Bundle", "boolean", "boolean", "int"),
              handled("cancelIntentSender", ANY),
              handled("finishInstrumentation", ANY, "int", "android.os.Bundle"),
              handled("getIntentSender", "int", "java.lang.String", "android.os.IBinder",
                  "java.lang.String", "int", "android.content.Intent[]", "java.lang.String[]",
                  "int", "android.os.Bundle", "int"),
              handled("getRecentTasks", "int", "int", "int"),
              handled("getRunningServiceControlPanel", "android.content.ComponentName"),
              handled("handleApplicationCrash", "android.os.IBinder", ANY),
              handled("peekService", "android.content.Intent", "java.lang.String",
                  "java.lang.String"),
              handled("publishService", "android.os.IBinder", "android.content.Intent",
                  "android.os.IBinder"),
              handled("registerReceiver", ANY, "java.lang.String", ANY,
                  "android.content.IntentFilter", "java.lang.String", "int"),
              handled("setServiceForeground", "android.content.ComponentName",
                  "android.os.IBinder", "int", "android.app.Notification", "int"),
              handled("startActivity", ANY, "java.lang.String", "android.content.Intent",
                  "java.lang.String", "android.os.IBinder", "java.lang.String", "int", "int", ANY,
                  "android.os.Bundle"),
              handled("stopServiceToken", "android.content.ComponentName", "android.os.IBinder",
                  "int"),
              handled("unregisterReceiver", ANY)),
          aidl("package", "android.content.pm.IPackageManager", PackageManagerProxyHandler.class,
              handled("checkPermission", "java.lang.String", "java.lang.String", "int"),
              handled("canonicalToCurrentPackageNames", "java.lang.String[]"),
              handled("checkUidSignatures", "int", "int"),
              handled("currentToCanonicalPackageNames", "java.lang.String[]"),
              handled("checkUidPermission", "java.lang.String", "int"),
              handled("getNameForUid", "int"),
              handled("getInstallerPackageName", "java.lang.String"),
              handled("getPackagesForUid", "int"),
              handled("getApplicationEnabledSetting", "java.lang.String", "int"),
              handled("getComponentEnabledSetting", "android.content.ComponentName", "int")),
          aidl("jobscheduler", "android.app.job.IJobScheduler", JobSchedulerProxyHandler.class,
              handled("schedule", "java.lang.String", "android.app.job.JobInfo"),
              // The close method of the jobs the handler registers for auto-clean.
              closes(handled("cancel", "java.lang.String", "int"), 1,
                  JobSchedulerProxyHandler.AUTO_CLEAN_ID),
              handled("cancelAll")),
          aidl("alarm", "android.app.IAlarmManager", AlarmManagerProxyHandler.class,
              handled("set", "java.lang.String", "int", "long", "long", "long", "int",
                  "android.app.PendingIntent", ANY, "java.lang.String", "android.os.WorkSource",
                  ANY)),
          aidl("account", "android.accounts.IAccountManager", AccountManagerProxyHandler.class,
              handled("getAccountsByFeatures", ANY, "java.lang.String", "java.lang.String[]",
                  "java.lang.String"),
              handled("hasFeatures", ANY, "android.accounts.Account", "java.lang.String[]")),
          aidl("accessibility", "android.view.accessibility.IAccessibilityManager",
              IAccessibilityManagerProxyHandler.class,
              handled("removeAccessibilityInteractionConnection", ANY)),
          aidl("location", "android.location.ILocationManager", LocationManagerProxyHandler.class,
              handled("getProviders", "android.location.Criteria", "boolean"),
              handled("getBestProvider", "android.location.Criteria", "boolean")),
          aidl("mount", "android.os.storage.IStorageManager", MountServiceProxyHandler.class,
              handled("getVolumeList", "int", "java.lang.String", "int")),
          aidl("power", "android.os.IPowerManager", PowerProxyHandler.class,
              handled("acquireWakeLock", "android.os.IBinder", "int", "java.lang.String",
                  "java.lang.String", "android.os.WorkSource", "java.lang.String")),
          aidl("search", "android.app.ISearchManager", SearchManagerProxyHandler.class,
              handled("getSearchableInfo", "android.content.ComponentName")),
          aidl("telephony.registry", "com.android.internal.telephony.ITelephonyRegistry",
              TelephonyRegistryProxyHandler.class),
          aidl("wifi", "android.net.wifi.IWifiManager", WifiManagerProxyHandler.class,
              handled("getConnectionInfo")),
          aidl("window", "android.view.IWindowManager", WindowManagerProxyHandler.class),
          service("media.audio_flinger", "android.media.IAudioFlinger",
              AudioFlingerProxyHandler.class, InterfaceType.NATIVE));
    });
    // The path is relative, so main must run with the project root as the working directory, or
    // the file lands elsewhere or the write fails on a missing directory.
    Files.write(Paths.get("src/main/res/raw/supervisor_config"),
        config.toByteArray());
  }

  /**
   * Every transaction except the lifecycle one goes through this overload, which stores
   * UNKNOWN_TRANSACTION's number.
   */
  private static LabeledProtoMessage transaction(String name, int handlerType) {
    return transaction(
        name, handlerType, IApplicationThreadTransactionCode$TransactionType.UNKNOWN_TRANSACTION);
  }

  private static LabeledProtoMessage transaction(
      String name, int handlerType, IApplicationThreadTransactionCode$TransactionType type) {
    return message(LabeledProtoMessage.DEFAULT_INSTANCE, t -> {
      // The label goes in label_, the handler type in count_ and the transaction type's number in
      // limit_; for scheduleBindService that is count_ 2.
      t.label_ = name;
      t.count_ = handlerType;
      t.limit_ = type.getNumber();
    });
  }

  private static ServiceProxyConfig aidl(
      String name, String descriptor, Class<?> handler, AidlServiceProxyMethod... methods) {
    // Starts from the entry service builds with InterfaceType.AIDL, then sets nativeMethods to the
    // given methods in argument order.
    return message(service(name, descriptor, handler, InterfaceType.AIDL),
        s -> s.nativeMethods = list(methods));
  }

  /** Unconfigured methods are forwarded (with the default parameter transforms). */
  private static ServiceProxyConfig service(
      String name, String descriptor, Class<?> handler, InterfaceType type) {
    return message(ServiceProxyConfig.DEFAULT_INSTANCE, s -> {
      s.serviceName = name;
      s.packageName = descriptor;
      // getName gives the binary class name, so a nested handler class would be written with a $
      // separator.
      s.interfaceName = handler.getName();
      s.flags = type.getNumber();
      // Every service entry, AIDL or native, gets DEFAULT_WHITELIST's number in version.
      s.version = BinderImplType.DEFAULT_WHITELIST.getNumber();
    });
  }

  /** A method the handler takes over, with the parameters its handler method names. */
  private static AidlServiceProxyMethod handled(String name, String... parameterTypes) {
    // Each parameter type string becomes one ServiceProxyMethodParameter wrapping a ValueType, in
    // the order given; with no types, as for getRunningAppProcesses, the list is empty.
    ProxyMethod method = message(ProxyMethod.DEFAULT_INSTANCE, m -> {
      m.name = name;
      m.parameters = list(Arrays.stream(parameterTypes).map(type ->
          message(ServiceProxyMethodParameter.DEFAULT_INSTANCE, p -> p.valueType =
              message(ValueType.DEFAULT_INSTANCE, v -> {
                // isArray is decided before the brackets are stripped, so "int[]" is stored as
                // typeName int with isArray true, and "java.lang.String[]" as java.lang.String
                // with isArray true.
                v.isArray = type.endsWith("[]");
                // ANY sets only kind to OTHER and leaves typeName unset; "*" never ends with "[]",
                // so isArray stays false.
                if (type.equals(ANY)) {
                  v.kind = ParcelValueType.OTHER.getNumber();
                } else {
                  v.typeName = type.replace("[]", "");
                }
              }))).toArray(ServiceProxyMethodParameter[]::new));
    });
    return message(AidlServiceProxyMethod.DEFAULT_INSTANCE, a -> {
      a.proxyMethod = method;
      // Every handled method gets USE_HANDLER's number in startOffset. Methods with no handled
      // entry are simply absent from the service's nativeMethods.
      a.startOffset = Impl.USE_HANDLER.getNumber();
    });
  }

  /** Marks the parameter that closes what the handler registers for auto-clean under id. */
  private static AidlServiceProxyMethod closes(AidlServiceProxyMethod method, int parameter, int id) {
    // Rebuilds proxyMethod through message inside an outer message call on the wrapper, and
    // returns the rebuilt wrapper.
    return message(method, a -> a.proxyMethod = message(a.proxyMethod, m -> {
      // The list becomes an array so that one index can be replaced. parameter must be a valid
      // index, or an ArrayIndexOutOfBoundsException is thrown. For cancel(String, int), index 1 is
      // the int.
      ServiceProxyMethodParameter[] parameters =
          m.parameters.toArray(new ServiceProxyMethodParameter[0]);
      // The replacement parameter's AutoClean holds the id in intervalSeconds and DENOTE_CLOSE's
      // number in retryCount, built through AutoClean's own builder rather than through message.
      parameters[parameter] = message(parameters[parameter], p -> p.autoClean =
          (AutoClean) AutoClean.getDefaultInstance().<AutoClean.Builder>toBuilder()
              .setIntervalSeconds(id)
              .setRetryCount(BracketOp.DENOTE_CLOSE.getNumber())
              .build());
      // Casting to Object[] passes the array as the varargs array itself, rather than as a single
      // element.
      m.parameters = list((Object[]) parameters);
    }));
  }

  @SuppressWarnings("unchecked")
  private static <L extends ProtoList> L list(Object... elements) {
    // Elements are added in argument order to a mutableCopy of ProtoLists.EMPTY. The unchecked
    // cast lets one helper fill any ProtoList-typed field, and a wrong element type is not caught
    // here.
    ProtoList list = ProtoHelper.mutableCopy(ProtoLists.EMPTY);
    list.addAll(Arrays.asList(elements));
    return (L) list;
  }

  /** A copy of the message with fill applied to it. */
  @SuppressWarnings("unchecked")
  private static <T extends ProtoHelper> T message(T message, Consumer<T> fill) {
    // Every message in the writer, nested ones included, goes through here: copyOnWrite runs on
    // the builder before fill touches builder.instance. The unchecked casts rely on toBuilder and
    // build keeping the message's own type.
    GeneratedMessageBuilder builder = message.toBuilder();
    builder.copyOnWrite();
    fill.accept((T) builder.instance);
    return (T) builder.build();
  }
}
