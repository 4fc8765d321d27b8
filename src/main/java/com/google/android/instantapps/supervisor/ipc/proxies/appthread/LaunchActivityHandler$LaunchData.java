/*
 * Holds what readData parses from a launch-activity transaction. It also keeps the start and end
 * offsets of the intent, the activity info and the saved state, so handlers can splice
 * replacements into a copy of the parcel.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.appthread;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;

import java.util.List;

class LaunchActivityHandler$LaunchData {

    int positionAfterActivityInfo;
    int positionAfterIntent;
    int positionAfterState;
    int positionOfActivityInfo;
    int positionOfIntent;
    int positionOfState;
    Intent intent;
    IBinder activityToken;
    Configuration configuration;
    Bundle instanceState;
    List pendingNewIntents;
    List pendingResults;
    
    public LaunchActivityHandler$LaunchData() {
        super();
    }
}
