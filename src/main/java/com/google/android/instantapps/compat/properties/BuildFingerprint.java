/*
 * Wraps a map of build field names to string values and reports it as a flat JSON object under the
 * name BuildFingerPrint.
 */
package com.google.android.instantapps.compat.properties;

import com.google.android.instantapps.compat.common.DeviceProperty;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Fingerprints the build. */
public class BuildFingerprint implements DeviceProperty {

  private final Map<String, String> buildFingerPrintValues;

  public BuildFingerprint(Map<String, String> buildFingerPrintValues) {
    this.buildFingerPrintValues = buildFingerPrintValues;
  }

  @Override
  public String name() {
    return "BuildFingerPrint";
  }

  @Override
  public JSONObject asJSON() throws JSONException {
    // Each map entry becomes one string member, so a map holding MODEL with value x yields
    // {"MODEL":"x"}.
    return new JSONObject(buildFingerPrintValues);
  }
}
