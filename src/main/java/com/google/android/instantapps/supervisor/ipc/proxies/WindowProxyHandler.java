/*
 * Sits between the window manager service and an app's IWindow binder, forwarding binder
 * transactions and rewriting only the resized call. For resized, it uses WindowProxyManager's uid
 * lookup, the package info and the process's top activity to decide whether that activity declares
 * orientation in its configChanges. If it does not, the transaction is copied into a new parcel
 * with the Configuration replaced by a null marker before forwarding. The number of Rect arguments
 * to skip comes by reflection from the running platform's IWindow.resized signature, so parsing
 * follows that platform's layout.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.annotation.VisibleForTesting;

import com.google.android.gms.internal.zzzw;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.ProcessRecord;
import com.google.android.instantapps.supervisor.ProcessRecord$ActivityRecord;
import com.google.android.instantapps.supervisor.ProcessRecordManager;
import com.google.android.instantapps.supervisor.ipc.base.LoggingBinderForwarderProxy;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Method;

import unnamed.MethodInvocationException;

/**
 * Handles transactions on the IWindow proxy interface and issues callbacks on the corresponding app
 * process.
 */
public class WindowProxyHandler extends LoggingBinderForwarderProxy {
  public static final Logger logger = new Logger("WindowProxyHandler");
  public final WindowProxyManager windowProxyManager;
  public final PackageDataManager packageDataManager;
  public final ProcessRecordManager processRecordManager;
  public final ReflectionUtils reflectionUtils;

  /**
   * Binder transaction code matched for resized; every other code is forwarded unchanged by the
   * superclass.
   */
  @VisibleForTesting
  public static final int TRANSACTION_RESIZED = 2;

  WindowProxyHandler(
      IBinder proxy,
      WindowProxyManager windowProxyManager,
      PackageDataManager packageDataManager,
      ProcessRecordManager processRecordManager,
      ReflectionUtils reflectionUtils)
      throws RemoteException {
    super(proxy);
    this.windowProxyManager = windowProxyManager;
    this.packageDataManager = packageDataManager;
    this.processRecordManager = processRecordManager;
    this.reflectionUtils = reflectionUtils;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (code) {
      case TRANSACTION_RESIZED:
        return handleResized(code, data, reply, flags);
      default:
        return super.onTransact(code, data, reply, flags);
    }
  }

  /**
   * Handles "resized" transactions. Unless the instant app activity handles orientation changes
   * itself, the configuration in the transaction is replaced with null before forwarding.
   */
  private boolean handleResized(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Activities that handle orientation themselves get the transaction forwarded untouched.
    if (instantAppActivityHandlesOrientation()) {
      return super.onTransact(code, data, reply, flags);
    }

    // Reading the token also moves past it, so later reads start at the first argument; the copy
    // from offset 0 carries the token into the new parcel.
    data.enforceInterface("android.view.IWindow");

    // Each Rect is parcelled as an int presence flag, followed by the Rect only when the flag is
    // nonzero. Reading it here only advances the data position to the configuration.
    for (int i = 0; i < getNumRectParamsInResized(); i++) {
      if (data.readInt() != 0) {
        Rect.CREATOR.createFromParcel(data);
      }
    }

    data.readInt(); // reportDraw
    // A separate parcel is built rather than editing the incoming one. It is recycled in the
    // finally block even if forwarding throws.
    Parcel p = Parcel.obtain();
    try {
      // Copy the data up to the configuration.
      p.appendFrom(data, 0, data.dataPosition());
      // Skip the configuration object of the incoming transaction.
      if (data.readInt() != 0) {
        Configuration.CREATOR.createFromParcel(data);
      }
      // Write a null configuration instead.
      p.writeInt(0);
      // Finish copying the rest of the data.
      if (data.dataAvail() > 0) {
        // Bytes after the configuration, if any, are copied unchanged, so the arguments that
        // follow keep their order.
        p.appendFrom(data, data.dataPosition(), data.dataAvail());
      }
      return super.onTransact(code, p, reply, flags);
    } finally {
      p.recycle();
    }
  }

  // Whether the current running Instant App Activity handles orientation changes itself.
  private boolean instantAppActivityHandlesOrientation() {
    // The uid is the one recorded for this proxy when WindowProxyManager created it.
    int uid = windowProxyManager.getUidForIWindowProxy(this);
    PackageInfo installedPackageInfo =
        zzzw.aa(packageDataManager.getPackageInfoForUid(uid));
    ProcessRecord$ActivityRecord activityRecord =
        zzzw.aa(zzzw.aa(processRecordManager.getRecordByUid(uid)).getTopActivity());

    for (ActivityInfo a : zzzw.aa(installedPackageInfo.activities)) {
      if (a.name.equals(activityRecord.component.getClassName())) {
        return (a.configChanges & ActivityInfo.CONFIG_ORIENTATION) != 0;
      }
    }
    // If no declared activity matches the top activity's class name, the transaction fails with an
    // exception instead of being forwarded.
    throw new RuntimeException(activityRecord + " not found in " + installedPackageInfo);
  }

  // Counts the leading Rect parameters of IWindow.resized, which must be followed by a boolean
  // and a Configuration.
  private int getNumRectParamsInResized() {
    Class iWindow;
    try {
      iWindow = ReflectionUtils.loadClass("android.view.IWindow");
    } catch (MethodInvocationException e) {
      throw new RuntimeException(e);
    }
    Method resized = ReflectionUtils.findMethodByName(iWindow, "resized");
    Class<?>[] args = resized.getParameterTypes();
    int numRectParams = 0;
    // Counting stops at the first type that is not Rect. For example, (Rect, Rect, Rect, boolean,
    // Configuration, ...) gives 3.
    for (int i = 0; i < args.length; i++) {
      if (args[i].equals(Rect.class)) {
        numRectParams++;
      } else {
        break;
      }
    }
    // These checks state the layout handleResized depends on: a boolean and then a Configuration
    // right after the Rects, matching its reportDraw read and configuration swap.
    zzzw.d(numRectParams <= args.length - 2);
    zzzw.d(args[numRectParams].equals(boolean.class));
    zzzw.d(args[numRectParams + 1].equals(Configuration.class));

    return numRectParams;
  }
}
