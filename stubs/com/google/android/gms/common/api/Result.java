// Stand-in for Play services' com.google.android.gms.common.api.Result (play-services-basement; no jar served).
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
