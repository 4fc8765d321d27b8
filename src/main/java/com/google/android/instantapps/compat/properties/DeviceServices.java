/*
 * Groups service specifications into one JSON object keyed by service name.
 */
package com.google.android.instantapps.compat.properties;

import com.google.android.instantapps.compat.common.DeviceProperty;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** A list of device services. */
public class DeviceServices implements DeviceProperty {

  private final List<ServiceSpecification> services;

  public DeviceServices(List<ServiceSpecification> services) {
    this.services = Collections.unmodifiableList(services);
  }

  @Override
  public String name() {
    return "DeviceServices";
  }

  @Override
  public JSONObject asJSON() throws JSONException {
    JSONObject json = new JSONObject();
    for (ServiceSpecification service : services) {
      // The key is the service name, so two specifications with the same name leave only the later
      // one in the output.
      json.put(service.name(), service.asJSON());
    }
    return json;
  }
}
