/*
 * Checks that the audio policy proxy compares the uid inside getOutputForAttr with the binder
 * caller's uid. It rejects a mismatch with IllegalArgumentException and otherwise forwards the
 * request with the uid replaced by this process's own. The fake service reads the uid out of each
 * request it receives, so the test can see what actually arrived.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.Parcel;
import android.os.Process;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBinder;

/** getOutputForAttr may only name the caller's own uid, and reaches the service as the supervisor's. */
@RunWith(RobolectricTestRunner.class)
public class AudioPolicyProxyTest {
  private static final String INTERFACE = "android.media.IAudioPolicyService";

  /** The audio policy service: remembers the uid each getOutputForAttr carried. */
  private static final class Service extends Binder {
    /**
     * The uid from the last request the service received; it is 0 before any call.
     */
    int uid;

    Service() {
      // Gives this binder INTERFACE as its descriptor, with no local owner.
      attachInterface(null, INTERFACE);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      data.enforceInterface(INTERFACE);
      // Skips the three ints that request writes ahead of the uid: the attributes marker, 7 and 0.
      data.readInt();
      data.readInt();
      data.readInt();
      uid = data.readInt();
      return true;
    }
  }

  private static Parcel request(int uid) {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(INTERFACE);
    data.writeInt(0); // no audio attributes
    data.writeInt(7);
    data.writeInt(0);
    data.writeInt(uid);
    data.setDataPosition(0);
    return data;
  }

  @Test
  public void uidIsCheckedAndReplaced() throws Exception {
    Service service = new Service();
    AudioPolicyProxy proxy = new AudioPolicyProxy(service);
    // Robolectric's calling uid; the proxy checks the request's uid against this value.
    ShadowBinder.setCallingUid(12345);
    proxy.onTransact(AudioPolicyProxy$TransactionCodes.GET_OUTPUT_FOR_ATTR, request(12345), Parcel.obtain(), 0);
    // The caller's uid 12345 was checked and then replaced, so the service saw this process's uid.
    assertEquals(Process.myUid(), service.uid);
    // 12346 differs from the calling uid 12345, so the proxy refuses the call.
    assertThrows(IllegalArgumentException.class, () ->
        proxy.onTransact(AudioPolicyProxy$TransactionCodes.GET_OUTPUT_FOR_ATTR, request(12346), Parcel.obtain(), 0));
  }
}
