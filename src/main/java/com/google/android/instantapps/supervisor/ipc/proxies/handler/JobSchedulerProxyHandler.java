package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Binder;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.config.api.ProxyHandler;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ArrayMap2;
import unnamed.Inject;

/**
 * Handler for proxied JobScheduler invocations.
 */
public class JobSchedulerProxyHandler {

  /**
   * Every scheduled job is registered for auto-clean under this id. It also seeds the id counter,
   * so the first system id handed out is 1.
   */
  public static final int AUTO_CLEAN_ID = 1;

  private static final Logger sLogger = new Logger("JobSchedulerProxyHandler");

  private final SandboxEnforcer sandboxEnforcer;
  private final ReflectionUtils reflectionUtils;
  private final ProcessRecordManager processRecordManager;
  private final Context supervisorContext;
  private final JobScheduler jobScheduler;

  /**
   * These maps maintain the mapping between the job ids supplied by apps and the unique ids that
   * were actually registered with the JobScheduler api. A global unique id counter is used to get
   * unique job ids. The real unique id is used when actually interacting with the JobScheduler
   * api, but the old client supplied id is used in getAllPendingJobs and getPendingJob, so that
   * the JobInfos returned match with what was used to schedule before.
   */
  private int nextUniqueJobId = AUTO_CLEAN_ID;

  /**
   * This map and systemIdToAppId are kept as exact inverses. Every add or remove in one is matched
   * in the other, always under this object's lock.
   */
  private final Map<JobKey, Integer> appIdToSystemId = new ArrayMap2();
  private final SparseArray<JobKey> systemIdToAppId = new SparseArray<>();

  public JobSchedulerProxyHandler(
      SandboxEnforcer sandboxEnforcer,
      ProcessRecordManager processRecordManager,
      ReflectionUtils reflectionUtils,
      Context supervisorContext,
      JobScheduler jobScheduler) {
    this.sandboxEnforcer = sandboxEnforcer;
    this.processRecordManager = processRecordManager;
    this.reflectionUtils = reflectionUtils;
    this.supervisorContext = supervisorContext;
    this.jobScheduler = jobScheduler;
  }

  @Inject
  public JobSchedulerProxyHandler(
      SandboxEnforcer sandboxEnforcer,
      ProcessRecordManager processRecordManager,
      ReflectionUtils reflectionUtils,
      Context supervisorContext) {
    // "jobscheduler" is the name behind Context.JOB_SCHEDULER_SERVICE. The scheduler comes from
    // the supervisor's context, so cancelAll acts on the supervisor's registrations.
    this(sandboxEnforcer, processRecordManager, reflectionUtils, supervisorContext,
        (JobScheduler) supervisorContext.getSystemService("jobscheduler"));
  }

  /**
   * Returns the unique id mapped to the calling app's job id, creating a new one if needed.
   */
  private synchronized int getOrCreateMappedId(int jobId) {
    // Keys include the calling uid, so two apps using job id 5 get distinct system ids. The same
    // app reusing an id gets its existing system id back, so rescheduling replaces its earlier
    // job.
    JobKey appKey = new JobKey(Binder.getCallingUid(), jobId);
    Integer id = appIdToSystemId.get(appKey);
    if (id == null) {
      // Ids only grow and are never reused. For example, after 1 and 2 are issued and 1 is
      // cancelled, the next id is still 3.
      id = nextUniqueJobId++;
      appIdToSystemId.put(appKey, id);
      systemIdToAppId.put(id, appKey);
    }
    return id;
  }

  /**
   * A new job is being scheduled, do a bunch of book keeping.
   * @param jobInfo The {@link JobInfo} for the job being scheduled.
   * @param proxyHandler The {@link ProxyHandler} that is being used for this Service.
   */
  private void handleNewJob(JobInfo jobInfo, ProxyHandler proxyHandler) {
    // Returns without any bookkeeping; the caller still forwards the call.
    if (jobInfo == null) {
      sLogger.log("Trying to use JobScheduler with null JobInfo");
      return;
    }
    // Persisted jobs survive reboot, so the caller must hold RECEIVE_BOOT_COMPLETED, as the
    // platform requires for setPersisted.
    if (jobInfo.isPersisted()) {
      sandboxEnforcer.enforcePermission(
          "JobInfo.setPersisted",
          Manifest.permission.RECEIVE_BOOT_COMPLETED);
    }
    int callingUid = Binder.getCallingUid();
    ProcessRecord sourceProcessRecord =
        processRecordManager.getRecordByPid(callingUid);
    // The app's service class is resolved in its process and turned into a component of the
    // supervisor's package, so the system registers the job against the supervisor.
    Class jobClassName =
        sourceProcessRecord.resolveClass(null, jobInfo.getService(), 1);
    ComponentName service = new ComponentName(supervisorContext, jobClassName);
    // This must run before updateJobInfo overwrites the id, because it reads the app-supplied id.
    int jobId = getOrCreateMappedId(jobInfo.getId());
    // The job is tracked for auto-clean by its system id, not the app id.
    proxyHandler.registerAutoClean(AUTO_CLEAN_ID, jobId);
    updateJobInfo(jobInfo, jobId, service);
  }

  // Internal method to update a JobInfos service and jobId.
  private void updateJobInfo(JobInfo info, int jobId, ComponentName service) {
    // JobInfo offers no setters for these fields, so they are written reflectively on the same
    // instance.
    ReflectionUtils.setFieldValue(JobInfo.class, "service", info, service);
    ReflectionUtils.setFieldValue(JobInfo.class, "jobId", info, jobId);
  }

  /**
   * Removes the mapping between the app job id and the job id that is actually registered with
   * the job scheduler.
   */
  private synchronized Integer removeMappedId(int uid, int jobId) {
    // Returns null and leaves both maps unchanged when this uid never scheduled that id or it was
    // already removed.
    JobKey appKey = new JobKey(uid, jobId);
    Integer systemId = appIdToSystemId.remove(appKey);
    if (systemId != null) {
      systemIdToAppId.remove(systemId);
    }
    return systemId;
  }

  /**
   * When returning a JobInfo, update the service name and jobid so that clients don't see the
   * real values. Used in getAllPendingJobs and getPendingJob.
   */
  private JobInfo updateJobInfoForUid(JobInfo jobInfo, int uid) {
    // Returns null, and callers drop the job, when the process, the app component or the id
    // mapping is missing, or when the job belongs to another uid.
    ProcessRecord record = processRecordManager.getRecordByPid(uid);
    if (record == null) {
      sLogger.log("No process record found for uid %s", uid);
      return null;
    }
    ComponentName component = record.resolveComponent(jobInfo.getService().getClassName());
    if (component == null) {
      sLogger.log("Unable to find app component name corresponding to %s", jobInfo.getService());
      return null;
    }
    int jobId = jobInfo.getId();
    JobKey jobKey = systemIdToAppId.get(jobId);
    if (jobKey == null) {
      sLogger.log("Unrecognized job id %s", jobId);
      return null;
    }
    if (jobKey.uid != uid) {
      sLogger.log("Uid %s for job %s doesn't match expected uid %s", uid, jobId, jobKey.uid);
      return null;
    }
    // Rewrites the system's JobInfo in place, restoring the app's own id and component.
    updateJobInfo(jobInfo, jobKey.jobId, component);
    return jobInfo;
  }

  public int schedule(
      ProxyHandler proxyHandler,
      JobInfo jobInfo)
      throws RemoteException {
    // The JobInfo is rewritten in place before forwarding, so the system sees the supervisor's
    // service and the mapped id.
    handleNewJob(jobInfo, proxyHandler);
    return (Integer) proxyHandler.invokeMethod(jobInfo);
  }

  public synchronized void cancel(
      ProxyHandler proxyHandler,
      int jobId)
      throws RemoteException {
    // The id is looked up under the caller's uid, so an app can only reach its own jobs.
    Integer mappedId = removeMappedId(Binder.getCallingUid(), jobId);
    proxyHandler.unregisterAutoClean(AUTO_CLEAN_ID, mappedId);
    if (mappedId == null) {
      sLogger.log("Trying to cancel job with ID %s that was not previously started", jobId);
      return;
    }
    // Cancels by system id, not the app-supplied one.
    proxyHandler.invokeMethod(mappedId);
  }

  /** schedule as the platform takes it with the job's namespace (SDK 34 on), forwarded with it. */
  public int schedule(ProxyHandler proxyHandler, String namespace, JobInfo jobInfo)
      throws RemoteException {
    handleNewJob(jobInfo, proxyHandler);
    return (Integer) proxyHandler.invokeMethod(namespace, jobInfo);
  }

  /** cancel as the platform takes it with the job's namespace (SDK 34 on). */
  public synchronized void cancel(ProxyHandler proxyHandler, String namespace, int jobId)
      throws RemoteException {
    Integer mappedId = removeMappedId(Binder.getCallingUid(), jobId);
    proxyHandler.unregisterAutoClean(AUTO_CLEAN_ID, mappedId);
    if (mappedId == null) {
      sLogger.log("Trying to cancel job with ID %s that was not previously started", jobId);
      return;
    }
    proxyHandler.invokeMethod(namespace, mappedId);
  }

  /**
   * Cancels the caller's jobs one by one rather than forwarding, since cancelAll on the
   * supervisor's scheduler would clear every app's jobs. Unknown callers cancel nothing.
   */
  public synchronized void cancelAll(ProxyHandler proxyHandler) {
    int uid = Binder.getCallingUid();
    ProcessRecord record = processRecordManager.getRecordByPid(uid);
    if (record == null) {
      sLogger.log("No process record found for uid %s", uid);
      return;
    }
    Iterator<Map.Entry<JobKey, Integer>> iter = appIdToSystemId.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry<JobKey, Integer> entry = iter.next();
      if (entry.getKey().uid == uid) {
        int systemId = entry.getValue();
        jobScheduler.cancel(systemId);
        proxyHandler.unregisterAutoClean(AUTO_CLEAN_ID, systemId);
        // Removing through the iterator keeps the iteration valid. The inverse entry is dropped
        // right after, so both maps stay in step.
        iter.remove();
        systemIdToAppId.remove(systemId);
      }
    }
  }

  public synchronized List getAllPendingJobs(
      ProxyHandler proxyHandler) throws RemoteException {
      // The system lists every job the supervisor registered. Only the caller's jobs are returned,
      // rewritten to app ids. A null result gives an empty list.
      List<JobInfo> systemJobs = (List<JobInfo>) proxyHandler.invokeMethod();
      if (systemJobs != null) {
        List<JobInfo> returnedJobs = new ArrayList<>(systemJobs.size());
        int uid = Binder.getCallingUid();
        for (JobInfo systemJob : systemJobs) {
          JobKey jobKey = systemIdToAppId.get(systemJob.getId());
          // Other apps' jobs are filtered out before any rewriting, so their JobInfos are never
          // touched.
          if (jobKey != null && jobKey.uid == uid) {
            JobInfo retVal = updateJobInfoForUid(systemJob, uid);
            if (retVal != null) {
              returnedJobs.add(retVal);
            }
          }
        }
        return returnedJobs;
      }
    return Collections.emptyList();
  }

  public synchronized JobInfo getPendingJob(
      ProxyHandler proxyHandler,
      int jobId)
      throws RemoteException {
    int uid = Binder.getCallingUid();
    JobKey systemKey = new JobKey(uid, jobId);
    // Unknown ids, including ids used only by other apps, return null without calling the system.
    Integer systemId = appIdToSystemId.get(systemKey);
    if (systemId == null) {
      sLogger.log("Calling getPendingJob with unrecognized jobId %s", jobId);
      return null;
    }
    JobInfo retVal = (JobInfo) proxyHandler.invokeMethod(systemId);
    if (retVal != null) {
      return updateJobInfoForUid(retVal, uid);
    }
    return null;
  }

  public int scheduleAsPackage(
      ProxyHandler proxyHandler,
      JobInfo jobInfo,
      String packageName,
      int userId,
      String tag)
      throws RemoteException {
    handleNewJob(jobInfo, proxyHandler);
    // Rewritten the same way as schedule; package, user and tag are forwarded unchanged.
    return (int) proxyHandler.invokeMethod(jobInfo, packageName, userId, tag);
  }
}
