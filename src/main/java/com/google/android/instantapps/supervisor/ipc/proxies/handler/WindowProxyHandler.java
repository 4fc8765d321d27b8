/*
 * Forwards IWindow binder transactions to a wrapped binder and rewrites only the resize
 * transaction. onTransact sends code 2 to handleResized, which asks whether the app's top activity
 * declares orientation in configChanges. If it does, the parcel goes through untouched. Otherwise
 * the parcel is rebuilt with the Configuration cleared, using getNumRectParamsInResized to find
 * how many Rect arguments come first.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.ipc.base.LoggingBinderForwarderProxy;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import com.google.android.instantapps.supervisor.process.common.ActivityRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Method;
import java.util.Objects;

import unnamed.ActivityRecordImpl;
import unnamed.Preconditions2;
import unnamed.ReflectionException;

public class WindowProxyHandler extends LoggingBinderForwarderProxy {
    private static final Logger logger;
    static final int TRANSACTION_RESIZED = 2;
    private final WindowProxyManager windowProxyManager;
    private final PackageDataManager packageDataManager;
    private final ProcessRecordManager processRecordManager;
    private final ReflectionUtils reflectionUtils;

    static {
        logger = new Logger("WindowProxyHandler");
    }

    // Counts the leading Rect parameters of IWindow.resized.
    private int getNumRectParamsInResized() {
        Class windowClass;
        try {
            windowClass = ReflectionUtils.classForName("android.view.IWindow");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Method resizedMethod = ReflectionUtils.findMethod(windowClass, "resized");
        Class[] paramTypes = resizedMethod.getParameterTypes();
        int numRectParams = 0;
        while (numRectParams < paramTypes.length && paramTypes[numRectParams].equals(Rect.class)) {
            numRectParams++;
        }
        boolean followedByConfiguration = true;
        // This bound is checked before paramTypes is indexed at numRectParams and numRectParams +
        // 1, so a boolean and one more parameter must follow the Rects. Example: (Rect, Rect,
        // Rect, boolean, Configuration) gives 3.
        Preconditions2.checkState(numRectParams <= paramTypes.length - 2);
        Preconditions2.checkState(paramTypes[numRectParams].equals(Boolean.TYPE));
        if (!paramTypes[numRectParams + 1].equals(Configuration.class)) {
            followedByConfiguration = false;
        }
        Preconditions2.checkState(followedByConfiguration);
        return numRectParams;
    }

    // Unless the activity handles orientation changes itself, the Configuration argument is replaced by null.
    private boolean handleResized(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (instantAppActivityHandlesOrientation()) {
            return super.onTransact(transactionCode, data, reply, flags);
        }
        // Reads the interface token so the position sits at the first argument. The copy below
        // starts at offset 0 and so still includes this header.
        data.enforceInterface("android.view.IWindow");
        int numRectParams = getNumRectParamsInResized();
        // Each Rect is preceded by an int that is nonzero when a Rect follows. The values are read
        // only to advance the position.
        for (int i = 0; i < numRectParams; i++) {
            if (data.readInt() != 0) {
                Rect.CREATOR.createFromParcel(data);
            }
        }
        // Skips the boolean, which is stored as an int, so the position now sits at the
        // Configuration's presence int.
        data.readInt();
        Parcel modifiedParcel = Parcel.obtain();
        try {
            // Copies the header, the Rects and the boolean unchanged, which is everything before
            // the current position.
            modifiedParcel.appendFrom(data, 0, data.dataPosition());
            if (data.readInt() != 0) {
                Configuration.CREATOR.createFromParcel(data);
            }
            // An int 0 marks the Configuration as absent. It replaces both the presence int and
            // any Configuration bytes consumed above.
            modifiedParcel.writeInt(0);
            // Arguments after the Configuration are copied as they are; if none are left, nothing
            // is appended.
            if (data.dataAvail() > 0) {
                modifiedParcel.appendFrom(data, data.dataPosition(), data.dataAvail());
            }
            return super.onTransact(transactionCode, modifiedParcel, reply, flags);
        } finally {
            // The obtained parcel is recycled whether the forwarded transaction returns or throws.
            modifiedParcel.recycle();
        }
    }

    private boolean instantAppActivityHandlesOrientation() {
        // Each of the four requireNonNull checks below throws on a missing result. A resize for a
        // window whose app, process, top activity or activity list is unknown therefore fails
        // instead of passing through.
        int uid = windowProxyManager.getUidForIWindowProxy(this);
        PackageInfoWrapper packageInfo = packageDataManager.getPackageInfoForUid(uid);
        Objects.requireNonNull(packageInfo);
        ProcessRecord processRecord = processRecordManager.getRecordByPid(uid);
        Objects.requireNonNull(processRecord);
        ActivityRecord topActivity = processRecord.getTopActivity();
        Objects.requireNonNull(topActivity);
        ActivityInfo[] activities = packageInfo.getPackageInfo().activities;
        Objects.requireNonNull(activities);
        for (ActivityInfo activityInfo : activities) {
            // Matches on the class name of the top activity's component, which requires casting
            // the record to ActivityRecordImpl. Returns the CONFIG_ORIENTATION bit of the first
            // match.
            if (activityInfo.name.equals(((ActivityRecordImpl) topActivity).componentName.getClassName())) {
                return (activityInfo.configChanges & ActivityInfo.CONFIG_ORIENTATION) != 0;
            }
        }
        throw new RuntimeException(topActivity + " not found in " + packageInfo);
    }

    protected boolean onTransact(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (transactionCode) {
            case TRANSACTION_RESIZED:
                return handleResized(transactionCode, data, reply, flags);
            default:
                return super.onTransact(transactionCode, data, reply, flags);
        }
    }

    /**
     * binder is handed to the superclass; the other collaborators are used only by the resize
     * path.
     */
    public WindowProxyHandler(IBinder binder, WindowProxyManager windowProxyManager, PackageDataManager packageDataManager, ProcessRecordManager processRecordManager, ReflectionUtils reflectionUtils) {
        super(binder);
        this.windowProxyManager = windowProxyManager;
        this.packageDataManager = packageDataManager;
        this.processRecordManager = processRecordManager;
        this.reflectionUtils = reflectionUtils;
    }
}
