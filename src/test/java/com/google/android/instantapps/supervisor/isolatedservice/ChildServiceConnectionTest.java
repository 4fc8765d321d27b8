/*
 * Tests the isolated process's connection and the service it wraps. It checks that loading atoms
 * is refused until the process is prepared and then set up, and that calls through the binder
 * proxy reach the connection. Services are built through Robolectric so that their onCreate
 * injection has run; each test uses its own numbered service class. Most of those tests first
 * deliver an empty phenotype bundle, then debug preferences or a service blocker, and check native
 * feature flags, the wifi binder, the proxy config or the log descriptor. The last test checks the
 * 64 service slots.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.pm.ApplicationInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.ServiceManager;
import com.google.android.instantapps.supervisor.DaggerSupervisorAppComponent;
import com.google.android.instantapps.supervisor.config.ServiceBlocker;
import com.google.android.instantapps.supervisor.debug.ParcelableDebugPreferences;
import com.google.android.instantapps.supervisor.proto.Config;
import dagger.Lazy;
import java.io.File;
import java.lang.reflect.Field;
import com.google.android.instantapps.supervisor.connect.IChildProcessConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import unnamed.ChildProcessConnectionProxy;
import unnamed.SupervisorComponentHolder;

/** The isolated process's connection: its slots, its wire codes and the order of its steps. */
@RunWith(RobolectricTestRunner.class)
public class ChildServiceConnectionTest {
  private final IsolatedService service = new IsolatedService();

  /**
   * fail throws an AssertionError, which this catch does not take, so a call that succeeds still
   * fails the test. Only the message suffix is compared.
   */
  private static void assertRejected(IChildProcessConnection connection, String reason) {
    try {
      connection.loadAtomPaths(new String[0], new String[0]);
      fail();
    } catch (IllegalStateException e) {
      assertTrue(e.getMessage(), e.getMessage().endsWith(reason));
    }
  }

  @Test
  public void atomsLoadOnlyAfterPrepareAndSetup() {
    ChildServiceConnection connection = new ChildServiceConnection(service);
    assertRejected(connection, "Not prepared yet");
    // The prepared check comes first: once prepared is set, the same call is refused for not being
    // set up.
    service.preparedIsolatedProcess.set(true);
    assertRejected(connection, "Not setup yet");
  }

  @Test
  public void proxyCallsReachTheConnection() throws Exception {
    // Routing through the proxy sends each call through transact, so the answers show that proxy
    // and connection agree on the wire codes. Both run in the test process, so uid and pid are its
    // own.
    IChildProcessConnection proxy =
        new ChildProcessConnectionProxy(new ChildServiceConnection(service).asBinder());
    assertEquals(Process.myUid(), proxy.getUid());
    assertEquals(Process.myPid(), proxy.getPid());
    assertRejected(proxy, "Not prepared yet");
  }

  @Test
  public void componentInjectsTheService() {
    // create runs the service's onCreate, after which every injected field must be set.
    IsolatedService created = Robolectric.buildService(IsolatedService1.class).create().get();
    assertTrue(created.ipcForwarder != null && created.executor != null);
    assertTrue(created.phenotypeBundleReceiver != null && created.whClassLoaderFactory != null);
    assertTrue(created.clearDisallowedServices != null && created.nativeFeaturesMap != null);
  }

  @Test
  public void nativeFeaturesComeFromTheFlagsOnceTheBundleArrives() {
    IsolatedService created = Robolectric.buildService(IsolatedService2.class).create().get();
    created.phenotypeBundleReceiver.set(new HashMap<>());
    Map<String, Boolean> preferences = new HashMap<>();
    preferences.put("enableUnwindTableDumping", true);
    preferences.put("registerAnonymousMappings", false);
    // The position is reset to 0 so ParcelableDebugPreferences reads the map from its start.
    Parcel parcel = Parcel.obtain();
    parcel.writeMap(preferences);
    parcel.setDataPosition(0);
    created.debugPreferencesReceiver.set(new ParcelableDebugPreferences(parcel));
    Map<?, ?> features = (Map<?, ?>) created.nativeFeaturesMap.get();
    // 15 entries in all. The two preferences appear under capitalised names, with true as 1 and
    // false as 0, beside defaults such as DumpGlCommandsCount at 100.
    assertEquals(15, features.size());
    assertEquals(1, features.get("DisableShaderTranslator"));
    assertEquals(0, features.get("EnableGles3"));
    assertEquals(100, features.get("DumpGlCommandsCount"));
    assertEquals(1, features.get("EnableUnwindTableDumping"));
    assertEquals(0, features.get("RegisterAnonymousMappings"));
  }

  /**
   * Writes the blocker's parcel as an int flag for allowing all, then a one-package list. It runs
   * setup and reports whether the wifi binder survived.
   */
  private static boolean wifiKept(boolean allowAll, String listedPackage) {
    IsolatedService created = Robolectric.buildService(IsolatedService3.class).create().get();
    created.phenotypeBundleReceiver.set(new HashMap<>());
    Parcel parcel = Parcel.obtain();
    parcel.writeInt(allowAll ? 1 : 0);
    parcel.writeList(Arrays.asList(listedPackage));
    parcel.setDataPosition(0);
    created.serviceBlocker = new ServiceBlocker(parcel);
    created.preparedIsolatedProcess.set(true);
    // Plants a wifi binder in ServiceManager's static binder cache, so its removal by setup can be
    // observed.
    Map<String, IBinder> cache = ReflectionHelpers.getStaticField(ServiceManager.class, "sCache");
    cache.put("wifi", new Binder());
    ApplicationInfo info = new ApplicationInfo();
    info.packageName = "com.example.app";
    try {
      new ChildServiceConnection(created).setupWithApplicationInfo(info, "/data", false, 1);
    } catch (IllegalStateException laterStepFailed) {
      // The steps after the blocker need the host; only the wifi binder is looked at here.
    }
    return cache.containsKey("wifi");
  }

  @Test
  public void wifiIsClearedUnlessTheBlockerAllowsAllOrListsThePackage() {
    // Blocked: not allow-all and a different package listed. Kept: the calling package listed.
    // Kept: allow-all, whatever the list holds.
    assertEquals(false, wifiKept(false, "com.other.app"));
    assertEquals(true, wifiKept(false, "com.example.app"));
    assertEquals(true, wifiKept(true, "com.other.app"));
  }

  /** The child loads its proxy config from the debug preferences the supervisor sends. */
  @Test
  public void configLoadsFromTheSupervisorsDebugPreferences() throws Exception {
    // Reads the supervisor component's provider to get the preferences it would send. They are
    // written to a parcel, then read back in the child as they would cross the process boundary.
    Field sent = DaggerSupervisorAppComponent.class.getDeclaredField("parcelableDebugPreferencesProvider");
    sent.setAccessible(true);
    Parcel parcel = Parcel.obtain();
    ((ParcelableDebugPreferences) ((Provider) sent.get(SupervisorComponentHolder.getComponent(
        RuntimeEnvironment.getApplication()))).get()).writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    IsolatedService created = Robolectric.buildService(IsolatedService4.class).create().get();
    created.phenotypeBundleReceiver.set(new HashMap<>());
    created.debugPreferencesReceiver.set(new ParcelableDebugPreferences(parcel));
    Field config = IPCForwarder.class.getDeclaredField("configLazy");
    config.setAccessible(true);
    assertNotNull((Config) ((Lazy) config.get(created.ipcForwarder)).get());
  }

  @Test
  public void setLogFdClosesTheDescriptor() throws Exception {
    IsolatedService created = Robolectric.buildService(IsolatedService5.class).create().get();
    ParcelFileDescriptor logFd = ParcelFileDescriptor.open(
        File.createTempFile("log", null), ParcelFileDescriptor.MODE_READ_WRITE);
    new ChildServiceConnection(created).setLogFd(logFd);
    // After setLogFd, the descriptor is no longer valid, so the connection closed it.
    assertFalse(logFd.getFileDescriptor().valid());
  }

  @Test
  public void sixtyFourDistinctSlots() {
    List<?> slots = IsolatedServiceClasses.getIsolatedServices();
    assertEquals(64, slots.size());
    // A set of the same 64 entries proves no slot class repeats; the first and last checks fix the
    // order from 1 to 64.
    assertEquals(64, new HashSet<>(slots).size());
    assertEquals(IsolatedService1.class, slots.get(0));
    assertEquals(IsolatedService64.class, slots.get(63));
  }
}
