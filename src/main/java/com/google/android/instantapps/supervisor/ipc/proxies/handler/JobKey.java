/*
 * Immutable pair of a caller uid and that caller's own job id, with equality and hashing on both
 * fields so it works as a map key.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

final class JobKey {
  public final int uid;
  public final int jobId;

  public JobKey(int uid, int jobId) {
    this.uid = uid;
    this.jobId = jobId;
  }

  @Override
  public int hashCode() {
    // Example: uid 10 and jobId 3 hash to 10 * 31 + 3 = 313.
    return uid * 31 + jobId;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof JobKey)) {
      return false;
    }
    JobKey other = (JobKey) obj;
    return other.uid == uid && other.jobId == jobId;
  }
}
