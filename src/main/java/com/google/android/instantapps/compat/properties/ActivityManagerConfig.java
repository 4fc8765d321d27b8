/*
 * Holds the class details of three activity manager classes and reports them as one JSON object,
 * with a fixed key for each class. The details arrive already built, and asJSON only delegates to
 * each one's own asJSON.
 */
package com.google.android.instantapps.compat.properties;

import com.google.android.instantapps.compat.common.ClassDetails;
import com.google.android.instantapps.compat.common.DeviceProperty;

import org.json.JSONException;
import org.json.JSONObject;

/** Configuration for the activity manager. */
public class ActivityManagerConfig implements DeviceProperty {

  private final ClassDetails activityManagerNative;

  private final ClassDetails activityManagerProxy;

  private final ClassDetails activityManagerInterface;

  public ActivityManagerConfig(
      ClassDetails activityManagerNative,
      ClassDetails activityManagerProxy,
      ClassDetails activityManagerInterface) {
    this.activityManagerNative = activityManagerNative;
    this.activityManagerProxy = activityManagerProxy;
    this.activityManagerInterface = activityManagerInterface;
  }

  @Override
  public String name() {
    return "ActivityManagerConfig";
  }

  @Override
  public JSONObject asJSON() throws JSONException {
    // Every field is dereferenced here, so a null passed to the constructor shows up as a
    // NullPointerException when the JSON is built, not when the object is constructed.
    JSONObject json = new JSONObject();
    json.put("ActivityManagerNative", activityManagerNative.asJSON());
    json.put("ActivityManagerProxy", activityManagerProxy.asJSON());
    json.put("ActivityManagerInterface", activityManagerInterface.asJSON());
    return json;
  }
}
