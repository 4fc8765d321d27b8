/*
 * Contract for starting an experiment update given a Context.
 */
package com.google.android.instantapps.supervisor.util;

import android.content.Context;

public interface StartExperimentUpdateServiceTask {
    void startExperimentUpdate(Context context);
}
