package com.google.android.instantapps.supervisor.crash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ApplicationErrorReport;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import com.google.android.instantapps.supervisor.SupervisorState;
import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J19: a crash reported to the started app's listener is broadcast locally and opens the dialog. */
@RunWith(RobolectricTestRunner.class)
// The app's component is static: a sandbox of its own starts it with this test's Application.
@Config(instrumentedPackages = "com.google.android.instantapps.supervisor.crash")
public class InstantAppConnectionListenerJobTest {
  private static final String APP_CRASH = "com.google.android.instantapps.supervisor.AppCrash";

  @Test
  public void crashIsBroadcastAndShowsDialog() {
    Application app = RuntimeEnvironment.getApplication();
    List<String> crashed = new ArrayList<>();
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        crashed.add(intent.getStringExtra("com.google.android.instantapps.supervisor.InstantAppPackageName"));
      }
    }, new IntentFilter(APP_CRASH));
    InstantAppConnectionListener listener = (InstantAppConnectionListener)
        SupervisorState.getSupervisorAppComponent(app).appLifeCycleListener();
    listener.onProcessCrashed(10007, true, new ApplicationErrorReport.CrashInfo(new RuntimeException()));
    listener.reportAppInfo(null, new AppTitleAndIcon("Game", null), 10007, false, false);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(List.of("Game"), crashed);
    Intent dialog = shadowOf(app).getNextStartedActivity();
    assertEquals(InstantAppCrashActivity.class.getName(), dialog.getComponent().getClassName());
    assertEquals("CRASH", dialog.getStringExtra("InstantAppCrashActivity.dialogType"));
  }
}
