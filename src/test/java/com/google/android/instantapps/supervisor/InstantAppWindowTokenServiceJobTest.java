/*
 * Drives the window-token service through a raw Binder transaction and checks that it answers
 * through a callback binder with the proxy the WindowProxyManager recorded for a window. The test
 * first registers a window with the manager taken from the supervisor's app component. It then
 * binds the service with its action, builds the request parcel by hand, and captures what the
 * callback receives.
 */
package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Process;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.WindowProxyManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bound with its action, the service hands an instant app's window proxy to the caller. */
@RunWith(RobolectricTestRunner.class)
public class InstantAppWindowTokenServiceJobTest {
  @Test
  public void boundServiceAnswersWithTheWindowProxy() throws Exception {
    WindowProxyManager windows = SupervisorState
        .getSupervisorAppComponent(RuntimeEnvironment.getApplication()).windowProxyManager();
    Binder window = new Binder();
    // The instant app added a window: the window session proxy replaces it.
    Object proxy = windows.replaceIWindowWithNewProxy(null, window);
    IBinder service = Robolectric.buildService(InstantAppWindowTokenService.class,
        new Intent("com.google.android.instantapps.windowtoken.service.BIND_INSTANT_APP_WINDOW_TOKEN_SERVICE"))
        .create().get().onBind(new Intent(
            "com.google.android.instantapps.windowtoken.service.BIND_INSTANT_APP_WINDOW_TOKEN_SERVICE"));
    List<IBinder> answers = new ArrayList<>();
    // The callback checks the interface token and the transaction code itself and records the
    // binder it is sent; returning true marks the transaction handled.
    Binder callback = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface("com.google.android.instantapps.supervisor.service.IWindowTokenCallback");
        assertEquals(2, code);
        answers.add(data.readStrongBinder());
        return true;
      }
    };
    // The parcel carries, in this order, the service's interface token, this process's uid, the
    // window binder the proxy was registered for, and the callback binder.
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.instantapps.supervisor.service.IWindowTokenService");
    data.writeInt(Process.myUid());
    data.writeStrongBinder(window);
    data.writeStrongBinder(callback);
    // Rewinds the parcel so the receiving side reads from the first field; without it, reading
    // would start past the written data.
    data.setDataPosition(0);
    // Transaction code 1 on the service; the assertions right after rely on the callback having
    // been called before transact returns.
    service.transact(1, data, Parcel.obtain(), 0);
    assertEquals(1, answers.size());
    assertSame(proxy, answers.get(0));
  }
}
