/*
 * Holds EGL and GL strings and extension sets and writes them as one JSON object. Each value that
 * is null is left out, rather than written as a JSON null. The two private put overloads apply
 * that rule, one for plain strings and one for extension sets, which become JSON arrays.
 */
package com.google.android.instantapps.compat.properties;

import com.google.android.instantapps.compat.common.DeviceProperty;
import com.google.common.collect.ImmutableSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Graphic processing unit information including: egl and gl versions, vendors and extensions. */
public class GpuInfo implements DeviceProperty {

  /**
   * Every value is null, so both put helpers skip every key and asJSON on this instance returns an
   * empty object {}.
   */
  public static final GpuInfo NULL_INFO =
      new GpuInfo(
          /* eglVersion= */ null,
          /* eglVendor= */ null,
          /* eglExtensions= */ null,
          /* glVendor= */ null,
          /* glVersion= */ null,
          /* glRenderer= */ null,
          /* glExtensions= */ null);

  private final String eglVersion;

  private final String eglVendor;

  /**
   * May be null; a null set leaves out the egl_extensions key entirely instead of writing an empty
   * array.
   */
  private final ImmutableSet<String> eglExtensions;

  private final String glVendor;

  private final String glVersion;

  private final String glRenderer;

  private final ImmutableSet<String> glExtensions;

  public GpuInfo(
      String eglVersion,
      String eglVendor,
      ImmutableSet<String> eglExtensions,
      String glVendor,
      String glVersion,
      String glRenderer,
      ImmutableSet<String> glExtensions) {
    this.eglVersion = eglVersion;
    this.eglVendor = eglVendor;
    this.eglExtensions = eglExtensions;
    this.glVendor = glVendor;
    this.glVersion = glVersion;
    this.glRenderer = glRenderer;
    this.glExtensions = glExtensions;
  }

  @Override
  public String name() {
    return "gpu_info";
  }

  @Override
  public JSONObject asJSON() throws JSONException {
    // A key is written only for a non-null value, so to a reader of the JSON a missing value and
    // an absent key look the same.
    JSONObject json = new JSONObject();
    put(json, "egl_version", eglVersion);
    put(json, "egl_vendor", eglVendor);
    put(json, "egl_extensions", eglExtensions);
    put(json, "gl_vendor", glVendor);
    put(json, "gl_version", glVersion);
    put(json, "gl_renderer", glRenderer);
    put(json, "gl_extensions", glExtensions);
    return json;
  }

  private static void put(JSONObject json, String key, String value) throws JSONException {
    if (value != null) {
      json.put(key, value);
    }
  }

  /**
   * An empty set is not null, so it still writes the key with an empty array []; the set's
   * iteration order becomes the array order.
   */
  private static void put(JSONObject json, String key, ImmutableSet<String> values)
      throws JSONException {
    if (values != null) {
      JSONArray array = new JSONArray();
      for (String value : values) {
        array.put(value);
      }
      json.put(key, array);
    }
  }
}
