/*
 * Rewrites proxied service call arguments in place, following each ProxyMethod parameter's
 * position setting; several settings replace values naming the target app with the supervisor's
 * own uid, pid or package. transformArgsInternal walks the argument array and sends arguments with
 * a non-default setting through transformArg. Default ones go to ParcelableParamTransformer, but
 * only when argument types are known. Custom settings delegate to a parameter transform that
 * ServiceProxyHandlers looks up by type name.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import android.content.pm.PackageInfo;
import android.os.Process;

import com.google.android.instantapps.config.api.ServiceProxyParameterTransform;
import com.google.android.instantapps.supervisor.ipc.transformer.ParcelableParamTransformer;
import com.google.android.instantapps.supervisor.proto.ProxyMethod;
import com.google.android.instantapps.supervisor.proto.ServiceProxyMethodParameter;

import java.util.Arrays;

import unnamed.CallerKeyType;
import unnamed.Inject;
import unnamed.Preconditions2;

public class ConfigTransformHelper {

  private final ServiceProxyHandlers serviceProxyHandlers;
  private final ParcelableParamTransformer parcelableParamTransformer;

  @Inject
  public ConfigTransformHelper(
      ServiceProxyHandlers serviceProxyHandlers,
      ParcelableParamTransformer parcelableParamTransformer) {
    this.serviceProxyHandlers = serviceProxyHandlers;
    this.parcelableParamTransformer = parcelableParamTransformer;
  }

  /** Transforms the argument value based on {@code defaultArg}. */
  private Object transformArg(
      PackageInfo target, ServiceProxyMethodParameter defaultArg, Object arg) {
    // Without package info only a NONE setting is accepted; every other setting throws before any
    // transform runs.
    if (target == null) {
      CallerKeyType position = CallerKeyType.forNumber(defaultArg.position);
      if (position == null) {
        position = CallerKeyType.UNRECOGNIZED;
      }
      if (position != CallerKeyType.NONE) {
        String valueOf = String.valueOf(defaultArg.name);
        throw new IllegalArgumentException(
            valueOf.length() != 0
                ? "Package info not available for parameter requiring transformation: ".concat(
                    valueOf)
                : new String(
                    "Package info not available for parameter requiring transformation: "));
      }
    }
    CallerKeyType defaultArgCase = CallerKeyType.DEFAULT;

    defaultArgCase = CallerKeyType.forNumber(defaultArg.position);
    if (defaultArgCase == null) {
      defaultArgCase = CallerKeyType.UNRECOGNIZED;
    }
    // Switches on the ordinal: ordinals 2 and 6 keep the value, 1 applies the custom transform, 3
    // to 5 rewrite identity values, and any other ordinal, including UNRECOGNIZED, throws.
    switch (defaultArgCase.ordinal()) {
      case 2:
      case 6:
        return arg;
      default:
        CallerKeyType argPos = CallerKeyType.forNumber(defaultArg.position);
        if (argPos == null) {
          argPos = CallerKeyType.UNRECOGNIZED;
        }
        int argPosNum = argPos.getNumber();
        throw new IllegalArgumentException(
            new StringBuilder(33).append("Unexpected transform: ").append(argPosNum).toString());
      case 3:
        // Compares against the boxed target uid, so with a target uid of 10123 an Integer argument
        // of 10123 becomes this process's uid, while 10124 is kept.
        if (target != null && arg.equals(target.applicationInfo.uid)) {
          return Process.myUid();
        }
        break;
      case 4:
        // The pid is replaced whatever value was passed.
        return Process.myPid();
      case 5:
        // Only an exact match of the target package name is swapped for the supervisor package;
        // other strings pass through.
        if (target != null && arg.equals(target.packageName)) {
          return "com.google.android.instantapps.supervisor";
        }
        break;
      case 1:
        return applyCustomTransformation(target, defaultArg, arg);
    }
    return arg;
  }

  private Object applyCustomTransformation(
      PackageInfo target, ServiceProxyMethodParameter defaultArg, Object value) {
    // The transform is chosen by the parameter's type name and receives the target package info
    // along with the value.
    ServiceProxyParameterTransform transform =
        serviceProxyHandlers.getParameterTransform(defaultArg.typeName);
    Object transform2 = transform.transform(target, value);
    return transform2;
  }

  private void transformArgsInternal(
      Object[] serviceArgs, Class[] serviceArgTypes, ProxyMethod method, PackageInfo target) {
    for (int i = 0; i < serviceArgs.length; i++) {
      Object arg = serviceArgs[i];
      // Null arguments are never transformed.
      if (arg != null) {
        // Arguments past the configured parameter list, or with a DEFAULT setting, take the
        // parcelable path; with no type array, as from transformArgs, they are left as they are.
        if (method.parameters.size() <= i
            || (((CallerKeyType) CallerKeyType.forNumber(method.parameters.get(i).position))
                    == null
                ? CallerKeyType.UNRECOGNIZED
                : ((CallerKeyType)
                        CallerKeyType.forNumber(method.parameters.get(i).position)))
                == CallerKeyType.DEFAULT) {
          if (serviceArgTypes == null) {
            continue;
          }
          parcelableParamTransformer.transformArgument(serviceArgTypes, serviceArgs, i);
        } else {
          // The result is written back into the caller's array, so the caller sees the transformed
          // values.
          serviceArgs[i] = transformArg(target, method.parameters.get(i), arg);
        }
      }
    }
  }

  public void transformArgs(Object[] serviceArgs, ProxyMethod method, PackageInfo target) {
    transformArgsInternal(serviceArgs, null, method, target);
  }

  public void transformArgsWithDefault(
      Object[] serviceArgs, Class[] serviceArgTypes, ProxyMethod method, PackageInfo target) {
    // Lengths must match, since the same index i is passed with both arrays to the parcelable
    // transformer; the message strings are built even when the check passes.
    boolean z = serviceArgs.length == serviceArgTypes.length;
    String valueOf = String.valueOf(Arrays.toString(serviceArgs));
    String valueOf2 = String.valueOf(Arrays.toString(serviceArgTypes));
    Preconditions2.checkArgument(
        z,
        new StringBuilder((valueOf.length() + 45) + valueOf2.length())
            .append("Given args don't match given args: ")
            .append(valueOf)
            .append(", argSpec=")
            .append(valueOf2)
            .toString());
    transformArgsInternal(serviceArgs, serviceArgTypes, method, target);
  }
}
