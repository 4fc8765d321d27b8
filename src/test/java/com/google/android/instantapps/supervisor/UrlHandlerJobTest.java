/*
 * Drives UrlHandler end to end under Robolectric, using local fixtures: a JDK HttpServer serving
 * aapt-built, jarsigner-signed split APKs, a catalogue JSON file in the app's files dir, an
 * account and a shared-preferences value. Each link goes through open, which starts the activity
 * with caller and package extras and then calls settle, idling the main looper while background
 * work runs. Assertions read what the handler leaves behind: started activities, dialogs,
 * broadcasts, fields such as progressValue, and the LaunchController's results and split cache.
 * The second test keeps state across its links, so later links see the opt-in accepted earlier.
 */
package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.OptInChimeraActivity;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;
import unnamed.ApkFileCacheManager;
import unnamed.AppComponent;
import unnamed.AssemblyConfig;
import unnamed.AtomReference;
import unnamed.LaunchController;
import unnamed.SupervisorComponentHolder;

/**
 * UrlHandler, built from the component's bindings, takes an https link. On M+ (sdk 35) the
 * WebView kill switch sends it to the browser. On the Lollipop stand-in, Play services' stand-in
 * routes it through the device's catalogue of instant apps, the app's atoms are downloaded from
 * the atom server and loaded with the package info that the stand-in builds from their manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlHandlerJobTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void linkFallsBackToBrowser() {
    Uri link = Uri.parse("https://example.com/item");
    Activity activity = Robolectric.buildActivity(UrlHandler.class,
        new Intent(Intent.ACTION_VIEW, link)).setup().get();
    // Idling the main looper runs any posted work before the started activity is read. This test
    // leaves SDK_INT as the runner sets it, unlike catalogueRoutesLinks, which forces 22.
    shadowOf(Looper.getMainLooper()).idle();

    // getNextStartedActivity takes the first intent the activity started; if nothing was started
    // it returns null, and getAction then throws instead of failing an assertion.
    Intent out = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, out.getAction());
    assertEquals(link, out.getData());
    assertTrue(out.hasCategory(Intent.CATEGORY_BROWSABLE));
    assertTrue(out.getBooleanExtra("com.google.android.gms.instantapps.DO_NOT_LAUNCH_INSTANT_APP", false));
    assertTrue(activity.isFinishing());
  }

  /**
   * On Lollipop: a link that no app routes fails (a dialog and LAUNCH_RESULT for Play, the browser
   * for a caller that is no package); a routed link opens the opt-in (flag 0: Play services' opt-in
   * screen) and, once accepted, downloads and loads the route's atoms up to the app's process;
   * later links ask to confirm (speed bump); an app whose atom the server lacks fails its launch.
   */
  @Test
  public void catalogueRoutesLinks() throws Exception {
    // SDK_INT is overwritten by reflection for the rest of this test, so every handler built below
    // sees 22 in its version checks.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
    ShadowSystemProperties.override("debug.instantapps.ignore_kill", "true");
    // The atom server serves the shop's split APKs, and has no "missing" one (404).
    File apks = Files.createDirectories(new File(app.getCacheDir(), "atoms").toPath()).toFile();
    // atomApks needs keytool and jarsigner under java.home, aapt on the PATH and framework-res.apk
    // at a fixed path. run fails the test, with the tool's output, if any of them exits non-zero.
    atomApks(apks);
    // Port 0 lets the OS pick a free port; it is read back from getAddress to build the atom base
    // URL.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/atom/", exchange -> {
      // substring(6) drops the six characters of "/atom/", so a request for /atom/item is answered
      // from item.apk in the same directory.
      File apk = new File(apks, exchange.getRequestURI().getPath().substring(6) + ".apk");
      // A file that doesn't exist, such as missing.apk for the news app, gives a 404 with an empty
      // body.
      byte[] body = apk.exists() ? Files.readAllBytes(apk.toPath()) : new byte[0];
      exchange.sendResponseHeaders(apk.exists() ? 200 : 404, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    String atoms = "http://127.0.0.1:" + server.getAddress().getPort() + "/atom/";
    // Keys and strings in the catalogue are single-quoted. The shop maps shop.example.com paths
    // under /item to atom item, which depends on base. The news app's only atom, story, points at
    // /atom/missing, which the server answers with 404.
    Files.write(new File(app.getFilesDir(), "instant_apps_catalogue.json").toPath(), (
        "[{'package': 'com.example.shop', 'title': 'Shop', 'versionCode': 3,"
            + " 'routes': [{'host': 'shop.example.com', 'pathPrefix': '/item', 'atom': 'item',"
            + " 'activity': 'com.example.shop.ItemActivity'}],"
            + " 'atoms': [{'name': 'base', 'size': 1000, 'url': '" + atoms + "base'},"
            + " {'name': 'item', 'size': 2000, 'url': '" + atoms + "item', 'dependencies': ['base']}]},"
            + " {'package': 'com.example.news', 'title': 'News', 'versionCode': 1,"
            + " 'routes': [{'host': 'news.example.com', 'atom': 'story'}],"
            + " 'atoms': [{'name': 'story', 'size': 500, 'url': '" + atoms + "missing'}]}]")
        .getBytes("UTF-8"));
    shadowOf(AccountManager.get(app)).addAccount(new Account("user@example.com", "com.google"));
    // commit rather than apply, so the value is written synchronously before the first handler
    // starts.
    app.getSharedPreferences("phenotypeConfigurations", 0).edit()
        .putInt("OptIn__optin_ux_experiment", 0).commit();

    // /cart is outside the shop's /item prefix, so no route matches. Called from
    // com.android.vending with a package name, the failure shows a dialog and sends one broadcast.
    open("https://shop.example.com/cart", "com.android.vending", "com.example.shop");
    assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    // The shadow keeps every broadcast the application sent, so a size of 1 also shows that
    // nothing was broadcast earlier.
    List<Intent> sent = shadowOf(app).getBroadcastIntents();
    assertEquals(1, sent.size());
    assertEquals("com.google.android.instantapps.intent.action.LAUNCH_RESULT", sent.get(0).getAction());
    assertEquals("com.android.vending", sent.get(0).getPackage());
    assertEquals(-100, sent.get(0).getIntExtra("com.android.vending.instantapps.extra.RESULT_CODE", 0));

    // A caller string that is no package takes the other failure branch: no broadcast is added,
    // and the link is handed on as ACTION_VIEW.
    Intent browser = shadowOf(open("https://shop.example.com/cart", "not a package", null))
        .getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals(Uri.parse("https://shop.example.com/cart"), browser.getData());

    // No package-name extra here. The /item/42 path matches the route's /item prefix, so the
    // handler first asks for opt-in through startActivityForResult.
    UrlHandler handler = open("https://shop.example.com/item/42", "com.android.vending", null);
    ShadowActivity.IntentForResult optIn = shadowOf(handler).getNextStartedActivityForResult();
    assertEquals(OptInChimeraActivity.class.getName(), optIn.intent.getComponent().getClassName());
    // Robolectric only records started activities, so the opt-in screen is built by hand from the
    // recorded intent, and its result is passed back by hand below.
    Activity optInScreen = Robolectric.buildActivity(OptInChimeraActivity.class, optIn.intent).setup().get();
    settle();
    optInScreen.findViewById(R.id.accept_button).performClick();
    settle();
    assertEquals(Activity.RESULT_OK, shadowOf(optInScreen).getResultCode());
    // Replays the screen's result into the handler under the request code the handler used, which
    // continues the launch from the opt-in step.
    shadowOf(handler).callOnActivityResult(optIn.requestCode, Activity.RESULT_OK, shadowOf(optInScreen).getResultIntent());
    settle();
    // The opted-in lookup gave the catalogue's app and route; launchApp ran; just opted in, so no
    // speed bump (progress 3). The route's atom and its dependency were downloaded into the split
    // cache. AppCode parsed the base atom's manifest, Play services' stand-in answered the package
    // info of the resolved manifest, and the atoms loaded (finished) with the shop's package info.
    // The launch then kept the atom's reference and took AtomLauncher to start the app's process:
    // it needs the system's service-manager binder (IsoSupervisorModule.providesServiceManagerBinder,
    // BinderInternal.getContextObject), which Robolectric lacks, so the process setup never starts
    // (pendingStatus is not set). This is where the launch stops on the host.
    assertEquals("com.example.shop", handler.instantAppPackage);
    assertEquals("Shop", handler.subtitle);
    assertEquals(3, handler.progressValue);
    // The cache manager is taken from the application's component through its provider, so that
    // the files the download wrote can be located.
    ApkFileCacheManager cache = (ApkFileCacheManager)
        ((AppComponent) SupervisorComponentHolder.getComponent(app)).apkFileCacheManagerProvider.get();
    LaunchController launch = handler.launchController;
    // Download and load run off the main thread. Each settle round takes about one second (20 × 50
    // ms), so this waits up to about 20 seconds for lastResult to be set.
    for (int i = 0; i < 20 && launch.lastResult.get() == null; i++) {
      settle();
    }
    // Cache files are keyed by package, versionCode 3 from the catalogue, 0 and the atom name.
    // Both item and its dependency base must exist.
    assertTrue(cache.getCacheFile(new AssemblyConfig("com.example.shop", 3, 0, "item")).exists());
    assertTrue(cache.getCacheFile(new AssemblyConfig("com.example.shop", 3, 0, "base")).exists());
    assertTrue(launch.finished.get());
    // versionName 3.0 and ItemActivity are found only in the aapt-built base manifest; the
    // catalogue holds just versionCode 3.
    PackageInfo shop = launch.packageDataManager.getPackageInfoForPackageName("com.example.shop").getPackageInfo();
    assertEquals("3.0", shop.versionName);
    assertEquals("com.example.shop.ItemActivity", shop.activities[0].name);
    assertEquals("item", ((AtomReference) launch.lastResult.get()).reference.splitName);
    assertFalse(launch.pendingStatus.completed.get());
    // Opted in, the next link from Play goes straight to the app, behind the speed bump (2).
    assertEquals(2, open("https://shop.example.com/item/7", "com.android.vending", null).progressValue);
    // An app whose atom the server lacks (404) fails its launch, and Play hears it.
    open("https://news.example.com/story", "com.android.vending", null);
    // The list is read again because it only grows; the news launch's failure is the most recent
    // broadcast.
    sent = shadowOf(app).getBroadcastIntents();
    Intent failed = sent.get(sent.size() - 1);
    assertEquals("com.example.news",
        failed.getStringExtra("com.android.vending.instantapps.extra.PACKAGE_NAME"));
    assertEquals(-100, failed.getIntExtra("com.android.vending.instantapps.extra.RESULT_CODE", 0));
    // The lookups' timeouts pass on the main thread without effect.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
  }

  /**
   * Makes the shop's atoms as split APKs with aapt, signed (the supervisor reads the signatures
   * from the base atom): "base", whose manifest routes the shop's item links to ItemActivity, and
   * the "item" split.
   */
  private static void atomApks(File dir) throws Exception {
    // keytool makes an RSA key pair under alias atom in a keystore inside dir, with store password
    // android, which jarsigner reuses below.
    run(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair", "-keystore",
        dir + "/keys", "-storepass", "android", "-alias", "atom", "-keyalg", "RSA", "-dname", "CN=Shop");
    // base and item share the package, versionCode 3 and versionName 3.0. Only base has the
    // application label and ItemActivity with its https intent filter. item declares split='item'
    // and an empty application.
    for (String split : new String[] {"base", "item"}) {
      File manifest = new File(Files.createDirectories(dir.toPath().resolve(split)).toFile(), "AndroidManifest.xml");
      Files.write(manifest.toPath(), ("<manifest xmlns:android='http://schemas.android.com/apk/res/android'"
          + " package='com.example.shop' android:versionCode='3' android:versionName='3.0'"
          + (split.equals("base") ? "><application android:label='Shop'><activity android:name='.ItemActivity'><intent-filter>"
              + "<action android:name='android.intent.action.VIEW'/>"
              + "<category android:name='android.intent.category.BROWSABLE'/>"
              + "<data android:scheme='https' android:host='shop.example.com' android:pathPrefix='/item'/>"
              + "</intent-filter></activity></application>"
              : " split='" + split + "'><application/>") + "</manifest>").getBytes("UTF-8"));
      // aapt packages only the manifest, linked against framework-res.apk at a fixed path, into
      // dir/<split>.apk; -f overwrites a file left by an earlier run.
      run("aapt", "package", "-f", "-M", manifest.getPath(), "-I",
          "/usr/share/android-framework-res/framework-res.apk", "-F", dir + "/" + split + ".apk");
      // Both splits are signed in place with the same key, from the keystore made above.
      run(new File(System.getProperty("java.home"), "bin/jarsigner").getPath(), "-keystore", dir + "/keys",
          "-storepass", "android", dir + "/" + split + ".apk", "atom");
    }
  }

  private static void run(String... command) throws Exception {
    // stderr is merged into stdout, so one read drains both streams and the process can't stall on
    // a full error pipe.
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    String output = new String(process.getInputStream().readAllBytes(), "UTF-8");
    // On a non-zero exit code, the assertion message is the tool's combined output.
    assertEquals(output, 0, process.waitFor());
  }

  private UrlHandler open(String link, String caller, String packageName) throws Exception {
    // Both extras are put even when null, so a null packageName leaves the extra present with a
    // null value.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
        .putExtra("com.google.android.gms.instantapps.API_CALLER_PKG", caller)
        .putExtra("android.intent.extra.PACKAGE_NAME", packageName);
    // setup drives the activity through create, start, resume and visible, so the handler has
    // handled its intent before settle runs the queued work.
    UrlHandler handler = Robolectric.buildActivity(UrlHandler.class, intent).setup().get();
    settle();
    return handler;
  }

  /** Lets the launch's background steps run and their results reach the main thread. */
  private static void settle() throws InterruptedException {
    // Twenty rounds of a 50 ms sleep followed by a main-looper idle give background threads about
    // one second, and deliver what they post each round.
    for (int i = 0; i < 20; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
