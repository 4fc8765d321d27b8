/*
 * Job service that injects itself and looks up its dependency bundle on creation, while reporting
 * every job as finished at once and never asking for a reschedule.
 */
package com.google.android.instantapps.supervisor.hygiene.job;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.google.android.instantapps.common.Logger;

import unnamed.ActivityInjector2;
import unnamed.ComponentRegistry;
import unnamed.HygieneJobDependencies;

public class HygieneJobService extends JobService {

  static {
    new Logger("HygieneJobService");
  }

  @Override
  public final boolean onStartJob(JobParameters parameters) {
    // Returning false tells the scheduler that no work goes on after this call.
    return false;
  }

  @Override
  public final boolean onStopJob(JobParameters parameters) {
    return false;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    ActivityInjector2.inject(this);
    HygieneJobDependencies dependencies =
        (HygieneJobDependencies) ComponentRegistry.get(HygieneJobDependencies.class);
  }
}
