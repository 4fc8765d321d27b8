/*
 * Holds the class details of three application thread classes and reports them as one JSON object,
 * with a fixed key for each class. The details arrive already built, and asJSON only delegates to
 * each one's own asJSON.
 */
package com.google.android.instantapps.compat.properties;

import com.google.android.instantapps.compat.common.ClassDetails;
import com.google.android.instantapps.compat.common.DeviceProperty;

import org.json.JSONException;
import org.json.JSONObject;

/** Configuration for the application thread. */
public class ApplicationThreadConfig implements DeviceProperty {

  private final ClassDetails applicationThreadNative;

  private final ClassDetails applicationThreadProxy;

  private final ClassDetails applicationThreadInterface;

  public ApplicationThreadConfig(
      ClassDetails applicationThreadNative,
      ClassDetails applicationThreadProxy,
      ClassDetails applicationThreadInterface) {
    this.applicationThreadNative = applicationThreadNative;
    this.applicationThreadProxy = applicationThreadProxy;
    this.applicationThreadInterface = applicationThreadInterface;
  }

  @Override
  public String name() {
    return "ApplicationThreadConfig";
  }

  @Override
  public JSONObject asJSON() throws JSONException {
    // Every field is dereferenced here, so a null passed to the constructor surfaces as a
    // NullPointerException while building the JSON rather than at construction time.
    JSONObject json = new JSONObject();
    json.put("ApplicationThreadNative", applicationThreadNative.asJSON());
    json.put("ApplicationThreadProxy", applicationThreadProxy.asJSON());
    json.put("ApplicationThreadInterface", applicationThreadInterface.asJSON());
    return json;
  }
}
