/*
 * Reads the binder proxy objects that the platform's InputManager and InputMethodManager keep in
 * private fields. It fetches each manager from the Context and pulls the named field out through
 * ReflectionUtils.getFieldValue. Both public getters go through extractProxy, which turns a
 * reflection failure into an unchecked RuntimeException.
 */
package com.google.android.instantapps.supervisor.ipc;

import android.content.Context;
import android.hardware.input.InputManager;
import android.support.annotation.NonNull;
import android.view.inputmethod.InputMethodManager;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import unnamed.Inject;
import unnamed.MethodInvocationException;

/**
 * Retrieves real (normally hidden) system service binder proxies.
 */
public class SystemServiceProxyRetriever {
  public final Context context;
  public final ReflectionUtils reflectionUtils;

  @Inject
  public SystemServiceProxyRetriever(Context context, ReflectionUtils reflectionUtils) {
    this.context = context;
    this.reflectionUtils = reflectionUtils;
  }

  /**
   * Returns the system's InputManagerService client proxy.
   */
  public Object getInputManagerProxy() {
    // The field name has to match the field present in the running platform's InputManager;
    // otherwise the failure surfaces as the RuntimeException from extractProxy.
    return extractProxy(InputManager.class, context.getSystemService(Context.INPUT_SERVICE),
        "mIm");
  }

  /**
   * Returns the system's IInputMethodManager client proxy.
   */
  public Object getInputMethodManagerProxy() {
    return extractProxy(InputMethodManager.class,
        context.getSystemService(Context.INPUT_METHOD_SERVICE), "mService");
  }

  @NonNull
  private Object extractProxy(Class<?> clazz, Object instance, String proxyFieldName) {
    try {
      return ReflectionUtils.getFieldValue(clazz, proxyFieldName, instance);
    } catch (MethodInvocationException e) {
      throw new RuntimeException("Unable to retrieve expected proxy", e);
    }
  }
}
