/*
 * Intercepts launch-activity transactions aimed at the supervisor's shadow activities and turns
 * them into launches of the instant app's real activity in its isolated process. canHandle accepts
 * only intents whose component class name starts with the canonical name of ShadowActivity or
 * TransparentShadowActivity. handle parses the whole transaction with readData, which records byte
 * offsets, and then either rewrites it for the instant app or hands it to the fallback. Saved
 * instance state moves between the two paths through instantAppSavedState, keyed by the shadow
 * component's class name.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.appthread;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.os.RemoteException;

import com.google.android.instantapps.supervisor.common.ConfigurationState;
import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler;
import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler.FallbackBehavior;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ActivityManagerProxyHandler;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;
import com.google.android.instantapps.supervisor.shadow.ShadowActivity;
import com.google.android.instantapps.supervisor.shadow.TransparentShadowActivity;

import java.util.Collections;
import java.util.Map;

import unnamed.ArrayMap2;
import unnamed.Preconditions2;
import unnamed.ReflectionException;

public class LaunchActivityHandler
    extends TransactionHandler {

  private final Parcelable.Creator intentCreator;
  private final PackageDataManager packageDataManager;
  private final ProcessRecordManager processRecordManager;
  private final ReflectionUtils reflectionUtils;
  private final ConfigurationState configurationState;
  /**
   * Holds bundles stashed by handleFallback and taken back by handleStartInstantApp, keyed by the
   * shadow activity's class name. The synchronizedMap wrapper serializes each single put and
   * remove.
   */
  private final Map instantAppSavedState;
  private final ActivityManagerProxyHandler activityManagerProxyHandler;
  private final ServiceManagerHelper serviceManagerHelper;


  @Override
  protected String getLogTag() {
    return "LaunchActivityHandler";
  }

  @Override
  protected boolean canHandle(int code, Parcel data, int flags) {
    data.enforceInterface("android.app.IApplicationThread");
    Intent intent = (Intent) this.intentCreator.createFromParcel(data);
    // An intent without an explicit component cannot name a shadow activity, so it is declined.
    if (intent.getComponent() == null) {
      return false;
    } else {
      String str = intent.getComponent().getClassName();
      return str.startsWith(ShadowActivity.class.getCanonicalName())
          || str.startsWith(TransparentShadowActivity.class.getCanonicalName());
    }
  }

  @Override
  protected boolean handle(int code, final Parcel data, Parcel reply, int flags, TransactionHandler.FallbackBehavior fallbackBehavior)
      throws RemoteException {
    LaunchActivityHandler$LaunchData launchData = readData(data);
    // Both conditions must hold: the intent is marked as an instant-app intent, and its uid extra
    // (-1 when absent) resolves to package info. Otherwise the launch goes to the fallback.
    if (SupervisorApplicationThread.isInstantAppIntent(launchData.intent)) {
      int instantAppUid = launchData.intent.getIntExtra("com.google.android.instantapps.supervisor.InstantAppUid", -1);
      if (packageDataManager.getPackageInfoForUid(instantAppUid) != null) {
        return handleStartInstantApp(launchData, code, data, reply, flags);
      }
    }
    return handleFallback(launchData, data, fallbackBehavior);
  }

  /**
   * Forwards the launch to the next handler with the saved-state bundle replaced by null. First it
   * stashes the original bundle under the shadow class name, so a later instant-app launch can
   * restore it. Without a fallback it returns false and stashes nothing.
   */
  public boolean handleFallback(LaunchActivityHandler$LaunchData launchData, Parcel data, TransactionHandler.FallbackBehavior fallbackBehavior)
      throws RemoteException {
    if (fallbackBehavior == null) {
      return false;
    }
    if (launchData.instanceState != null) {
      ComponentName componentName = launchData.intent.getComponent();
      this.instantAppSavedState.put(componentName.getClassName(), launchData.instanceState);
    }
    Parcel newParcel = Parcel.obtain();
    try {
      // Copies the bytes up to the bundle, writes the null-bundle marker in its place, then copies
      // everything after the bundle, so every other argument keeps its original bytes.
      newParcel.appendFrom(data, 0, launchData.positionOfState);
      newParcel.writeBundle(null);
      newParcel.appendFrom(
          data, launchData.positionAfterState, data.dataSize() - launchData.positionAfterState);
      return fallbackBehavior.execute(newParcel);
    } finally {
      newParcel.recycle();
    }
  }

  /**
   * Points the isolated process at the real activity, then forwards a copy of the transaction in
   * which the shadow intent, activity info and saved state are swapped for the app's own. On a
   * successful transact the activity token is added to the record.
   */
  public boolean handleStartInstantApp(LaunchActivityHandler$LaunchData launchData, int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    boolean result;
    ComponentName componentName = launchData.intent.getComponent();

    // The shadow intent carries three extras: the instant app's uid, its real intent and its
    // package name.
    int instantAppUid = launchData.intent.getIntExtra("com.google.android.instantapps.supervisor.InstantAppUid", -1);
    Intent instantAppIntent = (Intent) launchData.intent.getParcelableExtra("com.google.android.instantapps.supervisor.InstantAppIntent");
    this.configurationState.setConfiguration(launchData.configuration);

    PackageInfoWrapper packageInfoWrapper = this.packageDataManager.getPackageInfoForUid(instantAppUid);
    // Calling getClass() on a null lookup result, here and below, throws NullPointerException and
    // stops the launch.
    packageInfoWrapper.getClass();
    ActivityInfo info = findActivityInfo(instantAppIntent.getComponent(), packageInfoWrapper.getPackageInfo());

    // The record is looked up with the uid extra as the pid key.
    ProcessRecord record = this.processRecordManager.getRecordByPid(instantAppUid);
    record.getClass();
    record.launchWithUri(
        launchData.activityToken,
        instantAppIntent.getComponent(),
        instantAppIntent.getData(),
        packageDataManager.getLauncherType(instantAppUid),
        launchData.pendingResults,
        launchData.pendingNewIntents,
        this.activityManagerProxyHandler);
    // The package-name extra must match the record's process name; checkState fails otherwise.
    Preconditions2.checkState(
        record.getProcessName().equals(
            launchData.intent.getStringExtra("com.google.android.instantapps.supervisor.InstantAppPackageName")),
        "Intent passed with a package name other than that running in the isolated process.");
    String className = componentName.getClassName();
    Class serviceClass = record.getServiceClass(instantAppIntent.getComponent());
    serviceClass.getClass();
    // The shadow class named by the incoming intent must equal the class the record returns for
    // the real component.
    Preconditions2.checkState(className.equals(serviceClass.getName()));
    // Registers the activity token with this record in ProcessRecordManager.
    this.processRecordManager.putRecord(launchData.activityToken, record);
    setScreenOrientation(launchData.activityToken, info.screenOrientation);
    Parcel newParcel = Parcel.obtain();
    try {
      // State stashed by an earlier fallback for the same shadow class takes precedence over the
      // incoming bundle. The remove call consumes it, so it is restored only once.
      Bundle bundle = (Bundle) this.instantAppSavedState.remove(componentName.getClassName());
      if (bundle == null) {
        bundle = launchData.instanceState;
      }
      // Rebuilds the transaction in order: the header up to the intent, the real intent, the bytes
      // between the intent and the activity info (the token and the int after it), and the app's
      // ActivityInfo. Then come the bytes up to the bundle (configurations, compatibility info,
      // referrer, voice interactor, process state), the chosen bundle, and the remaining bytes.
      newParcel.appendFrom(data, 0, launchData.positionOfIntent);
      instantAppIntent.writeToParcel(newParcel, 0);
      newParcel.appendFrom(
          data,
          launchData.positionAfterIntent,
          launchData.positionOfActivityInfo - launchData.positionAfterIntent);
      info.writeToParcel(newParcel, 0);
      newParcel.appendFrom(
          data,
          launchData.positionAfterActivityInfo,
          launchData.positionOfState - launchData.positionAfterActivityInfo);
      newParcel.writeBundle(bundle);
      newParcel.appendFrom(
          data, launchData.positionAfterState, data.dataSize() - launchData.positionAfterState);
      // Sent to the isolated process's app thread, not to the original target.
      result = record.getAppThread().transact(code, newParcel, reply, flags);
      if (result) {
        record.addBinder(launchData.activityToken);
      }
    } finally {
      newParcel.recycle();
    }
    return result;
  }

  /**
   * Reads the pending new intents with the hidden ReferrerIntent creator, obtained by reflection.
   * The parcel must sit at that list, which readData ensures by calling this method last.
   */
  private void addPendingNewIntents(LaunchActivityHandler$LaunchData launchData, Parcel data) {
    Object creator = ReflectionUtils.getStaticFieldValueByClassName(
        "com.android.internal.content.ReferrerIntent", "CREATOR");
    Preconditions2.checkState(creator instanceof Parcelable.Creator);
    creator.getClass();
    launchData.pendingNewIntents = data.createTypedArrayList((Parcelable.Creator) creator);
  }

  /**
   * Scans linearly for an activity whose class and package both match. If none matches, it throws
   * IllegalStateException naming the component.
   */
  private static ActivityInfo findActivityInfo(ComponentName name, PackageInfo packageInfo) {
    for (ActivityInfo info : packageInfo.activities) {
      if (info.name.equals(name.getClassName())
          && info.packageName.equals(name.getPackageName())) {
        return info;
      }
    }
    String nameString = String.valueOf(name);
    throw new IllegalStateException(new StringBuilder(nameString.length() + 32).append("Unable to find ActivityInfo for ").append(nameString).toString());
  }

  /**
   * Walks the launch transaction field by field in the layout of API 25 and below; checkState
   * rejects newer releases. It records offsets around the intent, the activity info and the saved
   * state, so the parcel can be rebuilt byte for byte. Values needed only to advance the position,
   * such as the override configuration and the compatibility info, are read and dropped.
   */
  private LaunchActivityHandler$LaunchData readData(Parcel data) {
    Preconditions2.checkState(Build.VERSION.SDK_INT <= 25);
    LaunchActivityHandler$LaunchData launchData = new LaunchActivityHandler$LaunchData();
    data.enforceInterface("android.app.IApplicationThread");
    launchData.positionOfIntent = data.dataPosition();
    launchData.intent = (Intent) this.intentCreator.createFromParcel(data);
    launchData.positionAfterIntent = data.dataPosition();
    launchData.activityToken = data.readStrongBinder();
    int activityInfoCheck = data.readInt();
    launchData.positionOfActivityInfo = data.dataPosition();
    ActivityInfo.CREATOR.createFromParcel(data);
    launchData.positionAfterActivityInfo = data.dataPosition();
    launchData.configuration = (Configuration) Configuration.CREATOR.createFromParcel(data);
    // The override configuration is present only when this flag is nonzero.
    if (data.readInt() != 0) {
      Configuration overrideConfig = (Configuration) Configuration.CREATOR.createFromParcel(data);
    }
    try {
      // CompatibilityInfo and ResultInfo are hidden classes, so their CREATORs are fetched by
      // reflection. Any failure in this section surfaces as a RuntimeException.
      Object creator = ReflectionUtils.getStaticFieldValueByClassName(
          "android.content.res.CompatibilityInfo", "CREATOR");
      ReflectionUtils.invokeMethodByName(Parcelable.Creator.class, creator, "createFromParcel", data);
      String referrer = data.readString();
      IBinder voiceInteractor = data.readStrongBinder();
      int procState = data.readInt();
      launchData.positionOfState = data.dataPosition();
      launchData.instanceState = data.readBundle();
      // End of the bundle. Both rebuild paths copy everything from here to the parcel's end
      // unchanged.
      launchData.positionAfterState = data.dataPosition();
      PersistableBundle persistentState = data.readPersistableBundle();
      Object resultInfoCreator = ReflectionUtils.getStaticFieldValueByClassName(
          "android.app.ResultInfo", "CREATOR");
      Preconditions2.checkState(resultInfoCreator instanceof Parcelable.Creator);
      resultInfoCreator.getClass();
      launchData.pendingResults = data.createTypedArrayList((Parcelable.Creator) resultInfoCreator);
      addPendingNewIntents(launchData, data);
      return launchData;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Applies the activity's declared orientation for the token through a reflective
   * ActivityManagerProxy call. A failure is rethrown as RuntimeException, which aborts the launch
   * before the transaction is sent.
   */
  private void setScreenOrientation(IBinder token, int orientation) {
    Object activityManager = this.serviceManagerHelper.getActivityManager();
    try {
      ReflectionUtils.invokeMethodByClassName("android.app.ActivityManagerProxy",
          activityManager, "setRequestedOrientation", token, Integer.valueOf(orientation));
    } catch (Exception e) {
      throw new RuntimeException("Unable to set screen orientation", e);
    }
  }

  public LaunchActivityHandler(Parcelable.Creator intentCreator, PackageDataManager packageDataManager, ProcessRecordManager processRecordManager, ReflectionUtils reflectionUtils, ConfigurationState configurationState, ActivityManagerProxyHandler activityManagerProxyHandler, ServiceManagerHelper serviceManagerHelper) {
    super();
    this.instantAppSavedState = Collections.synchronizedMap(new ArrayMap2());
    this.intentCreator = intentCreator;
    this.packageDataManager = packageDataManager;
    this.processRecordManager = processRecordManager;
    this.reflectionUtils = reflectionUtils;
    this.configurationState = configurationState;
    this.activityManagerProxyHandler = activityManagerProxyHandler;
    this.serviceManagerHelper = serviceManagerHelper;
  }
}
