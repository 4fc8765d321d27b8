/*
 * Describes one system service by its name, interface name, stub and proxy class details, and a
 * native flag, and reports them as a JSON object. Its name() is the service name, which
 * DeviceServices uses as the key for this entry.
 */
package com.google.android.instantapps.compat.properties;

import com.google.android.instantapps.compat.common.ClassDetails;
import com.google.android.instantapps.compat.common.DeviceProperty;

import org.json.JSONException;
import org.json.JSONObject;

/** Configuration for a system service. */
public class ServiceSpecification implements DeviceProperty {
  private final String serviceName;

  private final String serviceInterface;

  private final ClassDetails stubClass;

  private final ClassDetails proxyClass;

  private final boolean isNative;

  /**
   * Creates a service specification wrapping the service name, interface classes and native status.
   */
  public ServiceSpecification(
      String serviceName,
      String serviceInterface,
      ClassDetails stubClass,
      ClassDetails proxyClass,
      boolean isNative) {
    this.serviceName = serviceName;
    this.serviceInterface = serviceInterface;
    this.stubClass = stubClass;
    this.proxyClass = proxyClass;
    this.isNative = isNative;
  }

  @Override
  public String name() {
    return serviceName;
  }

  @Override
  public JSONObject asJSON() throws JSONException {
    JSONObject json = new JSONObject();
    json.put("ServiceName", serviceName);
    // String.valueOf turns a null interface into the text "null", so the ServiceInterface key is
    // written even when no interface is known.
    json.put("ServiceInterface", String.valueOf(serviceInterface));
    json.put("isNativeService", isNative);
    // Stub and proxy details are optional; a null one leaves out its key instead of failing.
    if (stubClass != null) {
      json.put("StubClass", stubClass.asJSON());
    }
    if (proxyClass != null) {
      json.put("ProxyClass", proxyClass.asJSON());
    }
    return json;
  }
}
