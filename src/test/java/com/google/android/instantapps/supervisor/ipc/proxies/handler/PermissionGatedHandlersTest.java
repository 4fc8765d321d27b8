/*
 * Tests that permission-gated proxy handlers refuse, empty or strip an instant app's calls. A stub
 * package manager reports "com.example.app" for every uid, with the default manifest. A generic
 * dynamic-proxy fake stands in for ProxyHandler and process records. Its invokeMethod captures the
 * forwarded argument array in forwarded, so a null forwarded after a call means the handler
 * refused or answered itself. A non-null one shows what the handler rewrote before passing the
 * call on. Handlers are built by class name through ReflectionBasedFactory, or directly through
 * their constructors.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.WorkSource;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.config.api.ProxyHandler;
import com.google.android.instantapps.supervisor.permissions.GrantPermissionsTrampoline;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionBasedFactory;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;
import com.google.wireless.android.wh.common.ApplicationManifest;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.CheckPermissionResult;

/** Calls an instant app has no permission for are refused, emptied or stripped before forwarding. */
@RunWith(RobolectricTestRunner.class)
public class PermissionGatedHandlersTest {
  /**
   * Set only by the fake's invokeMethod. Tests reset it to null when a later check must show that
   * nothing was forwarded.
   */
  private Object[] forwarded;
  private final ProxyHandler call = fake(ProxyHandler.class);
  private final Context context = RuntimeEnvironment.getApplication();
  /** The calling app, "com.example.app", requested no permission. */
  private final PackageDataManager packages =
      new PackageDataManager(context, new GmsApiHelper(null, null), null, null, null, null, null, null) {
        @Override
        public PackageInfoWrapper getPackageInfoForUid(int uid) {
          PackageInfo info = new PackageInfo();
          info.packageName = "com.example.app";
          return new PackageInfoWrapper(info, 0);
        }

        @Override
        public ApplicationManifest getApplicationManifestForUid(int uid) {
          return ApplicationManifest.DEFAULT_INSTANCE;
        }
      };
  /**
   * No API object is passed here; the last test builds a second checker with one to reach the
   * remote check.
   */
  private final PermissionChecker checker = new PermissionChecker(context, packages, null);

  /** The component's bindings, as ServiceProxyHandlers builds the configured handlers by name. */
  public interface Graph {
    /**
     * The only binding the factory can draw on when it builds a handler by name.
     */
    PermissionChecker permissionChecker();
  }

  private <T> T build(Class<T> type) {
    // Graph has a single method, so this lambda implements it and always returns the shared
    // checker.
    Graph graph = () -> checker;
    return type.cast(new ReflectionBasedFactory(graph, Graph.class).createInstanceByName(type.getName()));
  }

  /**
   * One proxy serves several interfaces by switching on the method name. getRecordByPid returns
   * another fake, so a record lookup chains to getProcessName and yields the calling app. Every
   * other method returns null.
   */
  private <T> T fake(Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
        (p, m, a) -> {
          switch (m.getName()) {
            // a[0] is the forwarded argument array. Its indexes follow the handler method's
            // parameters after the ProxyHandler one, so acquireWakeLock's flags land at [1], and
            // listen's events and startActivity's intent land at [2].
            case "invokeMethod": forwarded = (Object[]) a[0]; return null;
            case "getRecordByPid": return fake(ProcessRecord.class);
            case "getProcessName": return "com.example.app";
            default: return null;
          }
        }));
  }

  @Test
  public void wakeLockKeepsKnownFlagsAndNeedsDeviceStatsForWorkSource() throws Exception {
    PowerProxyHandler power = build(PowerProxyHandler.class);
    // The flags are 0x10000401. Only the 0x400 bit is dropped, so 0x10000001 is forwarded.
    power.acquireWakeLock(call, null, 0x10000001 | 0x400, "tag", "pkg", null, null);
    assertEquals(0x10000001, forwarded[1]);
    forwarded = null;
    // Adding a WorkSource makes the same call throw before forwarding, because the app holds no
    // permission.
    assertThrows(SecurityException.class,
        () -> power.acquireWakeLock(call, null, 1, "tag", "pkg", new WorkSource(), null));
    assertNull(forwarded);
  }

  @Test
  public void locationProvidersHiddenWithoutFineLocation() throws Exception {
    LocationManagerProxyHandler location = build(LocationManagerProxyHandler.class);
    // Both answers come from the handler itself: the best provider is null and the provider list
    // is empty, so forwarded stays null.
    assertNull(location.getBestProvider(call, null, true));
    assertTrue(location.getProviders(call, null, true).isEmpty());
    assertNull(forwarded);
  }

  @Test
  public void telephonyEventsRefusedOrStrippedForWhitelistedApps() throws Exception {
    ProcessRecordManager records = fake(ProcessRecordManager.class);
    // The supplied package list is empty, so no app is exempt and events 1|16 (17) are refused
    // outright.
    TelephonyRegistryProxyHandler strict = new TelephonyRegistryProxyHandler(
        checker, packages, records, () -> Collections.emptyList(), () -> false);
    assertThrows(SecurityException.class, () -> strict.listen(call, "pkg", null, 1 | 16, false));
    TelephonyRegistryProxyHandler lenient = new TelephonyRegistryProxyHandler(
        checker, packages, records, () -> Collections.singletonList("com.example.app"), () -> false);
    // With the app listed, events 1|16|1024|4 (1045) are forwarded as just 1, with the other bits
    // stripped.
    lenient.listen(call, "pkg", null, 1 | 16 | 1024 | 4, false);
    assertEquals(1, forwarded[2]);
  }

  @Test
  public void permissionRequestStartsTheTrampolineForTheCallingApp() throws Exception {
    ActivityManagerProxyHandler am = new ActivityManagerProxyHandler(context, null, packages,
        checker, fake(ProcessRecordManager.class), null, null, null,
        new ServiceManagerHelper(new ReflectionUtils()), null,
        context.getSystemService(ActivityManager.class), null, null, null, null, null, null, null,
        null, null);
    am.startActivity(call, null, "pkg", new Intent("android.content.pm.action.REQUEST_PERMISSIONS"),
        null, null, null, 7, 0, null, null);
    // The forwarded intent replaces the app's permission request. It targets the trampoline and
    // carries the calling package and the request code 7 as extras.
    Intent sent = (Intent) forwarded[2];
    assertEquals(GrantPermissionsTrampoline.class.getName(), sent.getComponent().getClassName());
    assertEquals("com.example.app",
        sent.getStringExtra("com.google.android.instantapps.permissions.PACKAGE_NAME"));
    assertEquals(7, sent.getIntExtra("com.google.android.instantapps.permissions.REQUEST_CODE", 0));
  }

  @Test
  public void dangerousPermissionDeniedWhenTheCheckCallTimesOut() throws Exception {
    // Every API method answers at once with a CheckPermissionResult built from Status.d and 0.
    InstantAppsApi api = (InstantAppsApi) Proxy.newProxyInstance(InstantAppsApi.class.getClassLoader(),
        new Class<?>[] {InstantAppsApi.class},
        (p, m, a) -> PendingResults.immediatePendingResult(new CheckPermissionResult(Status.d, 0)));
    PackageInfo info = new PackageInfo();
    info.packageName = "com.example.app";
    info.requestedPermissions = new String[] {"android.permission.CAMERA"};
    PermissionChecker gms = new PermissionChecker(context, packages, api);
    // The check blocks on Play services, so it runs off the main thread as its callers do.
    FutureTask<Integer> check =
        new FutureTask<>(() -> gms.checkPermissionForPackage(info, "android.permission.CAMERA"));
    new Thread(check).start();
    // get blocks until the background check finishes. -1 equals PackageManager.PERMISSION_DENIED
    // for the requested CAMERA permission.
    assertEquals(-1, (int) check.get());
  }
}
