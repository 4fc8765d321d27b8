/*
 * Drives WindowTokenServiceStub.onTransact with a hand-built parcel and a Binder callback that
 * records the error_code of each reply, to check which requests report a failure and with which
 * code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.WindowProxyManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A window token request answers through the callback; failures carry error_code. */
@RunWith(RobolectricTestRunner.class)
public class WindowTokenServiceStubTest {
  private final List<Integer> errorCodes = new ArrayList<>();

  private int request(Binder token, boolean withCallback) throws Exception {
    // Logging context built as a dynamic proxy: child returns the proxy itself so chained calls
    // keep working, and every other method returns null.
    BaseLoggingContext logging = (BaseLoggingContext) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {BaseLoggingContext.class},
        (proxy, method, args) -> method.getName().equals("child") ? proxy : null);
    // Accepts only transaction 3 of the callback interface, skips the leading int and records the
    // error_code of the Bundle that follows.
    Binder callback = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface("com.google.android.instantapps.supervisor.service.IWindowTokenCallback");
        assertEquals(3, code);
        data.readInt();
        errorCodes.add(Bundle.CREATOR.createFromParcel(data).getInt("error_code"));
        return true;
      }
    };
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.instantapps.supervisor.service.IWindowTokenService");
    data.writeInt(10042);
    data.writeStrongBinder(token);
    data.writeStrongBinder(withCallback ? callback : null);
    // Rewinds the parcel so onTransact reads from the interface token onward.
    data.setDataPosition(0);
    assertTrue(new WindowTokenServiceStub(new WindowProxyManager(null, null), logging)
        .onTransact(1, data, Parcel.obtain(), 0));
    // The count covers every code this test instance has recorded so far, not only this request's.
    return errorCodes.size();
  }

  @Test
  public void failuresAreReportedWithTheirCode() throws Exception {
    // Without a callback nothing is recorded. A null token then reports -2, and a fresh token
    // reports -3 against a WindowProxyManager built from nulls.
    assertEquals(0, request(new Binder(), false));
    request(null, true);
    request(new Binder(), true);
    assertEquals(List.of(-2, -3), errorCodes);
  }
}
