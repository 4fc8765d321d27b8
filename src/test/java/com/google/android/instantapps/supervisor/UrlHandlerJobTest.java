package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.OptInChimeraActivity;

import java.io.File;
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

/**
 * J1: UrlHandler, built from the component's bindings, takes an https link. On M+ (sdk 35) the
 * WebView kill switch sends it to the browser. On the Lollipop stand-in, Play services' stand-in
 * routes it through the device's catalogue of instant apps.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlHandlerJobTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void linkFallsBackToBrowser() {
    Uri link = Uri.parse("https://example.com/item");
    Activity activity = Robolectric.buildActivity(UrlHandler.class,
        new Intent(Intent.ACTION_VIEW, link)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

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
   * screen) and, once accepted, loads the route's app; later links ask to confirm (speed bump).
   */
  @Test
  public void catalogueRoutesLinks() throws Exception {
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
    ShadowSystemProperties.override("debug.instantapps.ignore_kill", "true");
    Files.write(new File(app.getFilesDir(), "instant_apps_catalogue.json").toPath(), (
        "[{'package': 'com.example.shop', 'title': 'Shop', 'versionCode': 3,"
            + " 'routes': [{'host': 'shop.example.com', 'pathPrefix': '/item', 'atom': 'item'}],"
            + " 'atoms': [{'name': 'base', 'size': 1000},"
            + " {'name': 'item', 'size': 2000, 'dependencies': ['base']}]}]").getBytes("UTF-8"));
    shadowOf(AccountManager.get(app)).addAccount(new Account("user@example.com", "com.google"));
    app.getSharedPreferences("phenotypeConfigurations", 0).edit()
        .putInt("OptIn__optin_ux_experiment", 0).commit();

    open("https://shop.example.com/cart", "com.android.vending", "com.example.shop");
    assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    List<Intent> sent = shadowOf(app).getBroadcastIntents();
    assertEquals(1, sent.size());
    assertEquals("com.google.android.instantapps.intent.action.LAUNCH_RESULT", sent.get(0).getAction());
    assertEquals("com.android.vending", sent.get(0).getPackage());
    assertEquals(-100, sent.get(0).getIntExtra("com.android.vending.instantapps.extra.RESULT_CODE", 0));

    Intent browser = shadowOf(open("https://shop.example.com/cart", "not a package", null))
        .getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals(Uri.parse("https://shop.example.com/cart"), browser.getData());

    UrlHandler handler = open("https://shop.example.com/item/42", "com.android.vending", null);
    ShadowActivity.IntentForResult optIn = shadowOf(handler).getNextStartedActivityForResult();
    assertEquals(OptInChimeraActivity.class.getName(), optIn.intent.getComponent().getClassName());
    Activity optInScreen = Robolectric.buildActivity(OptInChimeraActivity.class, optIn.intent).setup().get();
    settle();
    optInScreen.findViewById(R.id.accept_button).performClick();
    settle();
    assertEquals(Activity.RESULT_OK, shadowOf(optInScreen).getResultCode());
    shadowOf(handler).callOnActivityResult(optIn.requestCode, Activity.RESULT_OK, shadowOf(optInScreen).getResultIntent());
    settle();
    // The opted-in lookup gave the catalogue's app and route: the route's atom load was queued,
    // then launchApp ran; just opted in, so no speed bump (progress 3).
    assertEquals("com.example.shop", handler.instantAppPackage);
    assertEquals("Shop", handler.subtitle);
    assertEquals(3, handler.progressValue);
    assertEquals(1, shadowOf(app).getBroadcastIntents().size());
    // Opted in, the next link from Play goes straight to the app, behind the speed bump (2).
    assertEquals(2, open("https://shop.example.com/item/7", "com.android.vending", null).progressValue);
    // The lookups' timeouts pass on the main thread without effect.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
  }

  private UrlHandler open(String link, String caller, String packageName) throws Exception {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
        .putExtra("com.google.android.gms.instantapps.API_CALLER_PKG", caller)
        .putExtra("android.intent.extra.PACKAGE_NAME", packageName);
    UrlHandler handler = Robolectric.buildActivity(UrlHandler.class, intent).setup().get();
    settle();
    return handler;
  }

  /** Lets the launch's background steps run and their results reach the main thread. */
  private static void settle() throws InterruptedException {
    for (int i = 0; i < 20; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
