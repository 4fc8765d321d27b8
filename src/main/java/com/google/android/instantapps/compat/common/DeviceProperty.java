/*
 * Common shape of anything reported about a device: a name and a JSON form.
 */
package com.google.android.instantapps.compat.common;

import org.json.JSONException;
import org.json.JSONObject;

public interface DeviceProperty
{

    public abstract String name();

    public abstract JSONObject asJSON()
        throws JSONException;
}
