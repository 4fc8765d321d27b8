package com.google.android.instantapps.compat.properties;

import com.google.android.instantapps.compat.common.DeviceProperty;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merges a list of device properties into one JSON object keyed by each property's name, with that
 * property's own JSON as the value; when two properties share a name, the later one in the list
 * replaces the earlier entry.
 */
public class AllProperties implements DeviceProperty {

  private final List<DeviceProperty> properties;

  public AllProperties(List<DeviceProperty> properties) {
    // The wrapper blocks changes made through this field, but it is a view of the caller's list,
    // so later changes by the caller still show through.
    this.properties = Collections.unmodifiableList(properties);
  }

  @Override
  public String name() {
    return "AllProperties";
  }

  @Override
  public JSONObject asJSON() throws JSONException {
    JSONObject json = new JSONObject();
    for (DeviceProperty prop : properties) {
      json.put(prop.name(), prop.asJSON());
    }
    return json;
  }
}
