/*
 * Carries two name-to-value maps gathered elsewhere, one of field values and one of method return
 * values, and reports them under the keys fields and methods.
 */
package com.google.android.instantapps.compat.properties;

import com.google.android.instantapps.compat.common.DeviceProperty;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Field values and method return values of the environment, gathered through reflection. */
public class EnvironmentConfig implements DeviceProperty {

  private final Map<String, Object> fieldNameAndValues;

  private final Map<String, Object> methodNameAndReturnValues;

  public EnvironmentConfig(
      Map<String, Object> fieldNameAndValues, Map<String, Object> methodNameAndReturnValues) {
    this.fieldNameAndValues = fieldNameAndValues;
    this.methodNameAndReturnValues = methodNameAndReturnValues;
  }

  @Override
  public String name() {
    return "EnvironmentConfig";
  }

  @Override
  public JSONObject asJSON() throws JSONException {
    // The maps are kept as given rather than copied, so changes the caller makes before asJSON
    // runs appear in the output.
    JSONObject json = new JSONObject();
    json.put("fields", fieldNameAndValues);
    json.put("methods", methodNameAndReturnValues);
    return json;
  }
}
