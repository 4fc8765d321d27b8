/*
 * Runs the split install service end to end in one Robolectric process. A local HTTP server serves
 * the atom archives. The package data manager is set up for an app whose uid is the test's own. A
 * process record backed by a binder that does nothing registers the app as running. Every call is
 * a one-way transaction on the bound service, and every answer comes back through one callback
 * binder into a shared queue, so calls must run one after another. After the install, the test
 * queries the downloaded-split provider as the Play Store, then drives a failing session and a
 * cancelled session through the same service.
 */
package com.google.android.instantapps.supervisor.splitinstall.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.AtomInfo;
import com.google.android.instantapps.common.manifest.ParsedManifest;
import com.google.android.instantapps.supervisor.DownloadedSplitProvider;
import com.google.android.instantapps.supervisor.ProcessRecordManagerImpl;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import com.google.android.instantapps.supervisor.process.ServiceController;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import unnamed.AppComponent;
import unnamed.ChildConnectionWrapper;
import unnamed.ChildProcessConnectionStub;
import unnamed.CloseableGroup;
import unnamed.SupervisorComponentHolder;

/**
 * A running instant app binds the split install service and, through the Play Core binder
 * protocol, installs two modules, which are downloaded from the atom server (the session's states
 * carry the bytes downloaded); the Play Store then finds them downloaded. A module missing on
 * the server fails its session; a session that the app cancels ends cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class SplitInstallServiceJobTest {
  /**
   * The callback's interface token is this name with Callback appended; the callback's onTransact
   * checks it.
   */
  private static final String SERVICE =
      "com.google.android.play.core.splitinstall.protocol.ISplitInstallService";
  private static final String APP = "com.example.app";
  /** What the instant app's Play Core callback hears: the call's code and what it carries. */
  private final LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();
  /**
   * Code 2 brings a session id as an int and code 7 brings a list of session-state bundles. Any
   * other code is queued as text such as "code 4". Each call's poll therefore takes the next
   * answer in arrival order.
   */
  private final Binder callback = new Binder() {
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      data.enforceInterface(SERVICE + "Callback");
      answers.add(code == 2 ? (Object) data.readInt()
          : code == 7 ? data.createTypedArrayList(Bundle.CREATOR) : "code " + code);
      return true;
    }
  };

  /** Calls the service with the session id (cancel, code 4) or the modules (start, code 2). */
  private Object call(IBinder service, int code, int sessionId, String... modules)
      throws Exception {
    // The parcel holds the interface token, the package name, the call's own argument, a zero int
    // and the callback binder. Rewinding to position 0 lets the in-process service read it from
    // the start.
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(SERVICE);
    data.writeString(APP);
    if (code == 2) {
      List<Bundle> list = new ArrayList<>();
      for (String module : modules) {
        Bundle bundle = new Bundle();
        bundle.putString("module_name", module);
        list.add(bundle);
      }
      data.writeTypedList(list);
    } else if (code == 4) {
      data.writeInt(sessionId);
    }
    data.writeInt(0);
    data.writeStrongBinder(callback);
    data.setDataPosition(0);
    // The call is one-way and has no reply parcel, so the result arrives only on the callback;
    // poll returns null if nothing comes within 5 seconds.
    service.transact(code, data, null, IBinder.FLAG_ONEWAY);
    return answers.poll(5, TimeUnit.SECONDS);
  }

  /** Installs the modules and waits for the session to end (installed, failed or cancelled). */
  private Bundle install(IBinder service, String... modules) throws Exception {
    // The answer to the start call is the session id, which end then waits on.
    return end(service, (Integer) call(service, 2, 0, modules));
  }

  @SuppressWarnings("unchecked")
  private Bundle end(IBinder service, int sessionId) throws Exception {
    // Code 10 fetches every session's state. The loop tries 200 times, 50 ms apart (about 10
    // seconds), and returns the first state of this session whose status is 5 or more.
    for (int i = 0; i < 200; i++) {
      for (Bundle state : (List<Bundle>) call(service, 10, 0)) {
        if (state.getInt("session_id") == sessionId && state.getInt("status") >= 5) {
          return state;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("session " + sessionId + " did not end");
  }

  private static void set(Object owner, String name, Object value) throws Exception {
    // getDeclaredField looks only at the object's own runtime class, so a field declared in a
    // superclass is not found and the call throws.
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    field.set(owner, value);
  }

  private static Object get(Object owner, String name) throws Exception {
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner);
  }

  /**
   * The single dex entry holds 40000 random bytes seeded by the name's hash, so each atom's
   * archive, and so its size, is the same on every run and differs between atoms.
   */
  private static byte[] apk(String name) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
      zip.putNextEntry(new ZipEntry(name + ".dex"));
      byte[] dex = new byte[40000];
      new Random(name.hashCode()).nextBytes(dex);
      zip.write(dex);
    }
    return bytes.toByteArray();
  }

  @Test
  public void runningAppInstallsTwoModulesThatThePlayStoreFindsDownloaded() throws Exception {
    Map<String, byte[]> apks = new HashMap<>();
    // "missing" gets no bytes here, so the server answers 404 for it.
    for (String name : new String[] {"base", "feature1", "feature2", "slow", "later"}) {
      apks.put(name, apk(name));
    }
    List<String> asked = new CopyOnWriteArrayList<>();
    // slowAsked reports that the request for the slow atom has arrived; cancelled holds that
    // request open until the test has sent its cancel.
    CountDownLatch slowAsked = new CountDownLatch(1);
    CountDownLatch cancelled = new CountDownLatch(1);
    // Port 0 lets the system pick a free port, which is read back below to build the atom URLs.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/atom/", exchange -> {
      // The path begins with "/atom/", six characters, so what follows is the atom name.
      String name = exchange.getRequestURI().getPath().substring(6);
      asked.add(name);
      if (name.equals("slow")) {
        slowAsked.countDown();
        try {
          cancelled.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
          throw new IOException(e);
        }
      }
      byte[] body = apks.getOrDefault(name, new byte[0]);
      // A length of -1 sends the 404 with no body.
      exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    String atoms = "http://127.0.0.1:" + server.getAddress().getPort() + "/atom/";
    Application app = RuntimeEnvironment.getApplication();
    AppComponent component = (AppComponent) SupervisorComponentHolder.getComponent(app);
    // The app runs under this uid with its base atom loaded (by its launch); each of its other
    // atoms (split) needs the base.
    List<AtomInfo> splits = new ArrayList<>();
    // Each split lists the base, named by the empty string, as its one dependency and carries its
    // archive size, which is 0 for missing.
    for (String name : new String[] {"feature1", "feature2", "missing", "slow", "later"}) {
      splits.add(new AtomInfo(name, atoms + name, new String[] {""}, null,
          apks.getOrDefault(name, new byte[0]).length, null, false));
    }
    splits.add(new AtomInfo("", atoms + "base", null, null, apks.get("base").length, null, false));
    PackageDataManager packages = (PackageDataManager) component.packageDataManagerProvider.get();
    // Version 7 here matches the PackageInfo below and the version in the provider requests later.
    packages.configurePackageData(new AppInfo(APP, "1", new ArrayList<>(), splits,
        new ArrayList<>(), 7, null, new byte[0]), null, null, component.getLoggingContext(), null);
    PackageInfo info = new PackageInfo();
    info.packageName = APP;
    info.versionCode = 7;
    info.applicationInfo = new ApplicationInfo();
    // The app's private code record is reached by reflection to give it a package info and an
    // empty parsed manifest.
    Object code = get(((Map<?, ?>) get(packages, "packageNameToData")).get(APP), "appCode");
    set(code, "packageInfo", new PackageInfoWrapper(info, 0));
    set(code, "parsedManifest", new ParsedManifest(new com.google.wireless.android.wh.common.Route[0], null));
    // The caller uid the service sees is this process's own uid, which is now mapped to the app.
    packages.setUid(APP, Process.myUid(), null);
    // Its isolated process (a host piece) is a binder that takes the atom paths it is sent.
    class IsolatedProcess extends Binder implements ServiceController {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        return true;
      }

      @Override public void requestStopService(Intent intent) {}

      @Override public void requestUnbindService(IBinder binder) {}
    }
    // Registers a running process for the app under the same uid.
    IsolatedProcess isolatedProcess = new IsolatedProcess();
    ((ProcessRecordManagerImpl) component.processRecordManagerProvider.get()).createProcessRecord(
        CloseableGroup.of(), Process.myUid(), new ChildConnectionWrapper(
            ChildProcessConnectionStub.asInterface(isolatedProcess), null, app),
        Object.class, APP, null, isolatedProcess, null, null);

    IBinder service = Robolectric.buildService(SplitInstallService.class).create().get()
        .onBind(new Intent());
    // The download takes longer than the 2 s that a session's progress states are apart.
    ShadowSystemClock.advanceBy(3, TimeUnit.SECONDS);
    // Status 5 is the installed end of the session.
    assertEquals(5, install(service, "feature1", "feature2").getInt("status"));
    // The states that the app hears carry the bytes downloaded as the atoms come in (the base with
    // feature1, then feature2), of the atoms' total size.
    shadowOf(Looper.getMainLooper()).idle();
    long first = apks.get("base").length + apks.get("feature1").length;
    long total = first + apks.get("feature2").length;
    List<String> states = new ArrayList<>();
    for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
      // Each session state rides inside an Intent extra of a broadcast; broadcasts without one are
      // skipped.
      Intent forApp = broadcast.getParcelableExtra(
          "com.google.android.instantapps.supervisor.InstantAppIntent");
      Bundle state = forApp == null ? null : forApp.getBundleExtra("session_state");
      if (state != null) {
        states.add(state.getInt("status") + " " + state.getLong("bytes_downloaded") + "/"
            + state.getLong("total_bytes_to_download"));
      }
    }
    String done = total + "/" + total;
    // The list must match exactly: a first state at 0/0, then first/total once the base and
    // feature1 are in, then total/total for the rest. Any extra or missing broadcast fails the
    // check.
    assertEquals(Arrays.asList("2 0/0", "2 " + first + "/" + total, "2 " + done, "2 " + done,
        "4 " + done, "5 " + done), states);

    // The Play Store asks whether the modules are downloaded.
    for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
      PackageInfo caller = new PackageInfo();
      caller.packageName = name;
      caller.signatures = new Signature[] {new Signature("aa")};
      shadowOf(app.getPackageManager()).installPackage(caller);
    }
    app.getSharedPreferences("phenotypeConfigurations", 0).edit()
        .putBoolean("Supervisor__downloaded_split_provider_enabled", true).commit();
    DownloadedSplitProvider provider =
        Robolectric.buildContentProvider(DownloadedSplitProvider.class).create().get();
    // The provider sees com.android.vending as its calling package.
    shadowOf(provider).setCallingPackage("com.android.vending");
    for (String module : new String[] {"feature1", "feature2"}) {
      Bundle request = new Bundle();
      request.putString("packageName", APP);
      request.putString("splitName", module);
      // derivedId 0 and versionCode 7 name the app version configured above.
      request.putInt("derivedId", 0);
      request.putInt("versionCode", 7);
      assertTrue(module, app.getContentResolver().call(
          Uri.parse("content://com.google.android.instantapps.supervisor.DownloadedSplitProvider"),
          "getDownloadedSplitInfo", null, request).getBoolean("isDownloaded"));
    }

    // The server has no "missing" atom (404): the session fails.
    Bundle failed = install(service, "missing");
    assertEquals(6, failed.getInt("status"));
    assertEquals(-100, failed.getInt("error_code"));

    // The app cancels a session while its first module downloads: the caller hears the cancel
    // (onCancelInstall, code 4), no error, and the session ends cancelled with nothing more fetched.
    int sessionId = (Integer) call(service, 2, 0, "slow", "later");
    // Waiting until the server has the slow request makes the cancel arrive while that download is
    // still in progress.
    assertTrue(slowAsked.await(5, TimeUnit.SECONDS));
    assertEquals("code 4", call(service, 4, sessionId));
    // The slow request is released only after the cancel has been answered; end then waits for the
    // cancelled status, 7.
    cancelled.countDown();
    assertEquals(7, end(service, sessionId).getInt("status"));
    assertFalse(asked.contains("later"));
    server.stop(0);
  }
}
