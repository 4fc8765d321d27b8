/*
 * Runs DeviceServicesQuery over a fake ServiceManagerWrapper listing two services and reads the
 * JSON it builds, keyed by service name. The activity entry gets isNativeService false and a
 * StubClass object holding transaction codes. The SurfaceFlinger entry is marked native and has no
 * StubClass.
 */
package com.google.android.instantapps.compat.queries;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import com.google.android.instantapps.compat.common.ServiceManagerWrapper;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A service whose interface has no Java class on the device is reported as native. */
@RunWith(RobolectricTestRunner.class)
public class DeviceServicesQueryTest {
  @Test
  public void describesJavaAndNativeServices() throws Exception {
    ServiceManagerWrapper serviceManager = new ServiceManagerWrapper() {
      @Override public List<String> listServices() {
        return Arrays.asList("activity", "SurfaceFlinger");
      }
      @Override public IBinder getService(String name) {
        Binder binder = new Binder();
        // Only the interface descriptor differs between the two binders, so it alone decides which
        // entry is native.
        binder.attachInterface(null,
            name.equals("activity") ? "android.app.IActivityManager" : "android.ui.ISurfaceComposer");
        return binder;
      }
    };
    // The direct executor service runs the query's tasks on the calling thread, so the result is
    // complete when asJSON is read.
    JSONObject json = new DeviceServicesQuery(
        MoreExecutors.newDirectExecutorService(), serviceManager).execute().asJSON();
    JSONObject activity = json.getJSONObject("activity");
    assertFalse(activity.getBoolean("isNativeService"));
    assertTrue(activity.getJSONObject("StubClass").getJSONObject("transactionCodes").length() > 0);
    JSONObject surfaceFlinger = json.getJSONObject("SurfaceFlinger");
    assertTrue(surfaceFlinger.getBoolean("isNativeService"));
    assertFalse(surfaceFlinger.has("StubClass"));
  }
}
