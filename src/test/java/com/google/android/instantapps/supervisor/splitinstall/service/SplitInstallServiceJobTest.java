package com.google.android.instantapps.supervisor.splitinstall.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.instantapps.supervisor.ProcessRecordManagerImpl;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.ServiceController;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppComponent;
import unnamed.CloseableGroup;
import unnamed.SupervisorComponentHolder;

/**
 * J10: a running instant app binds the split install service and, through the Play Core binder
 * protocol, starts installing a module, reads the state of its session and hears it downloading.
 */
@RunWith(RobolectricTestRunner.class)
public class SplitInstallServiceJobTest {
  private static final String SERVICE =
      "com.google.android.play.core.splitinstall.protocol.ISplitInstallService";
  /** What the instant app's Play Core callback hears: the call's code and what it carries. */
  private final LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();
  private final Binder callback = new Binder() {
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      data.enforceInterface(SERVICE + "Callback");
      answers.add(code == 2 ? (Object) data.readInt()
          : code == 7 ? data.createTypedArrayList(Bundle.CREATOR) : "code " + code);
      return true;
    }
  };

  private Object call(IBinder service, int code, Bundle module) throws Exception {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(SERVICE);
    data.writeString("com.example.app");
    if (module != null) {
      data.writeTypedList(Collections.singletonList(module));
    }
    data.writeInt(0);
    data.writeStrongBinder(callback);
    data.setDataPosition(0);
    service.transact(code, data, null, IBinder.FLAG_ONEWAY);
    return answers.poll(5, TimeUnit.SECONDS);
  }

  private static Object field(Object owner, String name) throws Exception {
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner);
  }

  @Test
  @SuppressWarnings("unchecked")
  public void runningAppStartsAnInstallAndReadsItsSession() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AppComponent component = (AppComponent) SupervisorComponentHolder.getComponent(app);
    // The app runs under this uid in its process; its package info comes from its loaded atoms
    // (the launch, J1).
    PackageDataManager packages = (PackageDataManager) component.packageDataManagerProvider.get();
    packages.configurePackageData(new AppInfo("com.example.app", "1", new ArrayList<>(),
        new ArrayList<>(), new ArrayList<>(), 7, null, new byte[0]), null, null, null, null);
    PackageInfo info = new PackageInfo();
    info.packageName = "com.example.app";
    info.applicationInfo = new ApplicationInfo();
    Object data = ((Map<?, ?>) field(packages, "packageNameToData")).get("com.example.app");
    Object code = field(data, "appCode");
    Field loaded = code.getClass().getDeclaredField("packageInfo");
    loaded.setAccessible(true);
    loaded.set(code, new PackageInfoWrapper(info, 0));
    packages.setUid("com.example.app", Process.myUid(), null);
    ((ProcessRecordManagerImpl) component.processRecordManagerProvider.get()).createProcessRecord(
        CloseableGroup.of(), Process.myUid(), null, Object.class, "com.example.app", null,
        new ServiceController() {
          @Override public void requestStopService(Intent intent) {}

          @Override public void requestUnbindService(IBinder binder) {}
        }, null, null);

    IBinder service = Robolectric.buildService(SplitInstallService.class).create().get()
        .onBind(new Intent());
    Bundle module = new Bundle();
    module.putString("module_name", "feature");
    int sessionId = (Integer) call(service, 2, module);
    List<Bundle> states = (List<Bundle>) call(service, 10, null);
    assertEquals(1, states.size());
    assertEquals(sessionId, states.get(0).getInt("session_id"));
    // The running app hears its session downloading (2); it then stops at the atom downloader.
    List<Intent> sent = shadowOf(app).getBroadcastIntents();
    for (int i = 0; i < 50 && sent.isEmpty(); i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
      sent = shadowOf(app).getBroadcastIntents();
    }
    Intent update = sent.get(0)
        .getParcelableExtra("com.google.android.instantapps.supervisor.InstantAppIntent");
    assertEquals(2, update.getBundleExtra("session_state").getInt("status"));
  }
}
