package com.google.android.instantapps.common.gms;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.InstantAppsApi;

import java.util.concurrent.Executor;

import unnamed.ApiClient2;
import unnamed.ApiRequest;
import unnamed.CallbackRunnable;
import unnamed.CallbackWrapper;
import unnamed.ClearRunningStateRequest;
import unnamed.ExecutorResultCallback;
import unnamed.FailedPreLaunchInfo;
import unnamed.ListenerCallback;
import unnamed.OptInInfoRequest;

@Deprecated
public class GmsApiHelper {
   public final Executor executor;
   public final ApiClient2 apiClient;
   /** The client as the queue of calls that wait for its connection (PackageDataManager's name). */
   public final ApiClient2 apiCallQueue;
   /** The executor that results are delivered on. */
   public final Executor callbackExecutor;

   /**
    * Both arguments are stored without a null check. A null apiClient only fails once one of the
    * execute methods is called; wrapCallback never touches it.
    */
   public GmsApiHelper(Executor paramExecutor, ApiClient2 paramApiClient) {
      this.executor = paramExecutor;
      this.apiClient = paramApiClient;
      this.apiCallQueue = paramApiClient;
      this.callbackExecutor = paramExecutor;
   }

   /** The helper over a new client of the instant apps API (IsoSupervisorModule.gmsApiHelper). */
   public GmsApiHelper(Context context, Executor executor, InstantAppsApi instantAppsApi) {
      this(executor, new ApiClient2(context, () -> instantAppsApi));
   }

   public final ResultCallback wrapCallback(ResultCallback callback) {
      return new CallbackWrapper(this, callback);
   }

   public final void executeWithExecutor(ResultCallback callback) {
      this.apiClient.execute(new ExecutorResultCallback(this, this.executor, callback, callback));
   }

   public final void executeCallbackRunnable(ResultCallback callback) {
      this.apiClient.execute(new CallbackRunnable(this, callback));
   }

   public final void executeListenerCallback(ResultCallback callback) {
      this.apiClient.execute(new ListenerCallback(this, callback));
   }

   /**
    * Asks the instant apps API for the opt-in info once the client is connected; the callback gets
    * the result on the executor.
    */
   public final void getOptInInfo(ResultCallback<InstantAppsApi.OptInInfoResult> callback) {
      this.apiClient.execute(new OptInInfoRequest(this, callback));
   }

   /**
    * The opt-in info request under the name the launch steps call (OptInInfoStep,
    * PlayApiHygieneStep): their callbacks read an OptInInfoResult, which arrives on the executor.
    */
   public final void dispatchCallback(ResultCallback callback) {
      getOptInInfo(callback);
   }

   /**
    * Asks the instant apps API to clear the running instant apps' state once the client is
    * connected; the callback gets the status on the executor.
    */
   public final void clearRunningInstantAppsState(ResultCallback<Status> callback) {
      this.apiClient.execute(new ClearRunningStateRequest(this, callback));
   }

   /** Opts the device in with the account once the client is connected; the callback gets the status. */
   public final void optIn(String accountName, ResultCallback<Status> callback) {
      this.apiClient.execute(new ApiRequest(this, client -> this.apiClient.getInstantAppsApi().optIn(client, accountName), new Status(17), callback));
   }

   /** Asks for the pre-launch info of the intent once the client is connected; the callback gets the result. */
   public final void getInstantAppPreLaunchInfo(Intent intent, ResultCallback<InstantAppsApi.InstantAppPreLaunchInfoResult> callback) {
      this.apiClient.execute(new ApiRequest(this, client -> this.apiClient.getInstantAppsApi().getInstantAppPreLaunchInfo(client, intent), new FailedPreLaunchInfo(), callback));
   }

   /** Deletes all instant apps data once the client is connected; the callback gets the status. */
   public final void deleteAllData(boolean deleteInstalledInstantApps, ResultCallback<Status> callback) {
      this.apiClient.execute(new ApiRequest(this, client -> this.apiClient.getInstantAppsApi().deleteAllData(client, deleteInstalledInstantApps), new Status(17), callback));
   }
}
