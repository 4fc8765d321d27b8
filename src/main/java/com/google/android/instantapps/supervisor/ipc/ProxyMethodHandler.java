/*
 * Intercepts calls on a service interface and, for each method, either blocks it, returns a fixed
 * restrictive value, routes it to a custom handler, or forwards it to one of the real proxy
 * objects. The constructor indexes the config's native methods by name in methodMap. It also
 * resolves an optional custom handler, whose methods are matched only to configs in USE_HANDLER
 * mode. handleMethod picks the first name-and-parameter match, runs auto-clean, logging,
 * permission and per-package checks, then applies that config's Impl mode; unknown names or
 * parameters go through sandbox policy before forwarding. Auto-clean registrations share the first
 * proxy as a token and use this object as the factory for close actions.
 */
package com.google.android.instantapps.supervisor.ipc;

import android.accounts.Account;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.config.api.ProxyHandler;
import com.google.android.instantapps.supervisor.ipc.base.AutoCleanHelper;
import com.google.android.instantapps.supervisor.ipc.base.ConfigTransformHelper;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$MethodHandler;
import com.google.android.instantapps.supervisor.ipc.base.ServiceProxyHandlers;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.ipc.transformer.ParcelableParamTransformer;
import com.google.android.instantapps.supervisor.permissions.ConfigPermissionHelper;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import com.google.android.instantapps.supervisor.proto.AidlServiceProxyMethod;
import com.google.android.instantapps.supervisor.proto.AutoClean;
import com.google.android.instantapps.supervisor.proto.ProxyMethod;
import com.google.android.instantapps.supervisor.proto.ServiceProxyConfig;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.common.collect.Multimap;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.MethodMultimap;
import unnamed.BinderImplType;
import unnamed.BracketOp;
import unnamed.Impl;
import unnamed.InterfaceType;
import unnamed.PackageRestrictions;
import unnamed.ProxyMethodMatcher;
import unnamed.ProxyMode;
import unnamed.ReflectionException;
import unnamed.EventTypeConverter;
import unnamed.Preconditions2;

public class ProxyMethodHandler
    implements MethodInvocationStub$MethodHandler, AutoCleanHelper.AutoCleanCloserDataFactory {
  private static final Logger logger = new Logger("ProxyMethodHandler");

  private final ServiceProxyConfig serviceProxyConfig;
  private final ReflectionUtils reflectionUtils;
  private final SandboxEnforcer sandboxEnforcer;
  /**
   * Keyed by method name; overloaded methods put several configs under one name, and all are tried
   * in order by handleMethod.
   */
  private final Multimap methodMap = new MethodMultimap();
  /**
   * Caches the parameter-match result per (target method, ProxyMethod) pair, so matching runs once
   * per pair; every access is synchronized on this map.
   */
  private final Map checkedMethods;
  /**
   * Objects that calls are forwarded to; the element at index 0 also serves as the auto-clean
   * token.
   */
  private final List proxyList;
  private final PackageDataManager packageDataManager;
  private final ConfigPermissionHelper configPermissionHelper;
  private final AutoCleanHelper autoCleanHelper;
  private final MethodParamTransformer methodParamTransformer;
  private final ConfigTransformHelper configTransformHelper;
  private final ParcelableParamTransformer parcelableParamTransformer;
  /**
   * Null when the config has an empty interface name, in which case handlerMethodMap is empty.
   */
  private final Object handler;
  /**
   * Maps a ProxyMethod config to the handler method chosen for it.
   */
  private final Map handlerMethodMap;
  /**
   * Prefix that getMethodName joins to a short method name.
   */
  private final String interfaceClassname;
  private final SafePhenotypeFlag telephonyManagerWhitelistPackages;
  private final SafePhenotypeFlag frameworkUsesTelephonyManager;

  public ProxyMethodHandler(
      List proxyList,
      ReflectionUtils reflectionUtils,
      SandboxEnforcer sandboxEnforcer,
      PackageDataManager packageDataManager,
      ConfigPermissionHelper configPermissionHelper,
      AutoCleanHelper autoCleanHelper,
      MethodParamTransformer methodParamTransformer,
      ConfigTransformHelper configTransformHelper,
      ParcelableParamTransformer parcelableParamTransformer,
      ServiceProxyHandlers serviceProxyHandlers,
      ServiceProxyConfig serviceProxyConfig,
      SafePhenotypeFlag telephonyManagerWhitelistPackages,
      SafePhenotypeFlag frameworkUsesTelephonyManager) {
    this.checkedMethods = new HashMap();

    // getUniqueProxyToken reads index 0, so an empty list or a null first element is rejected
    // here.
    Preconditions2.checkArgument(proxyList.size() > 0);
    Objects.requireNonNull(proxyList.get(0));
    // Only configs whose flags number decodes to AIDL are accepted; any other value fails
    // construction.
    Preconditions2.checkState(
        InterfaceType.AIDL.equals(InterfaceType.forNumber(serviceProxyConfig.getFlags())));
    this.proxyList = proxyList;
    this.reflectionUtils = reflectionUtils;
    this.sandboxEnforcer = sandboxEnforcer;
    this.packageDataManager = packageDataManager;
    this.configPermissionHelper = configPermissionHelper;
    this.autoCleanHelper = autoCleanHelper;
    this.methodParamTransformer = methodParamTransformer;
    this.configTransformHelper = configTransformHelper;
    this.parcelableParamTransformer = parcelableParamTransformer;
    this.serviceProxyConfig = serviceProxyConfig;
    // The handler must be resolved before handlerMethodMap, which matches against the handler's
    // class.
    this.handler = initializeCustomHandler(serviceProxyConfig, serviceProxyHandlers);
    this.handlerMethodMap = initializeCustomHandlerMethodMap(handler, serviceProxyConfig);
    for (AidlServiceProxyMethod aidlMethod : serviceProxyConfig.getNativeMethods()) {
      methodMap.put(aidlMethod.getProxyMethod().getName(), aidlMethod);
    }
    this.interfaceClassname = serviceProxyConfig.getPackageName();
    this.telephonyManagerWhitelistPackages = telephonyManagerWhitelistPackages;
    this.frameworkUsesTelephonyManager = frameworkUsesTelephonyManager;
    // Class-level auto-clean is registered last, once the handler and proxyList it passes along
    // are set.
    handleAutoCleanClassLevel(serviceProxyConfig);
  }

  /**
   * The containsKey check and the put happen under one lock, so concurrent binder threads cannot
   * interleave between them; the stored Boolean is unboxed on return.
   */
  private boolean checkParameters(Method targetMethod, AidlServiceProxyMethod aidlMethod) {
    synchronized (checkedMethods) {
      Pair<Method, ProxyMethod> key =
          Pair.create(targetMethod, aidlMethod.getProxyMethod());
      if (!checkedMethods.containsKey(key)) {
        checkedMethods.put(
            key,
            ProxyMethodMatcher.parametersMatch(
                targetMethod, aidlMethod.getProxyMethod()));
      }
      return (Boolean) checkedMethods.get(key);
    }
  }

  /**
   * Builds the list slice reflectively by class name from an empty list; a reflection failure is
   * rethrown as an unchecked RuntimeException.
   */
  private Object createEmptyParceledListSlice() {
    try {
      return ReflectionUtils.newInstanceByName(
          "android.content.pm.ParceledListSlice",
          new Class[] {List.class},
          Collections.emptyList());
    } catch (ReflectionException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Enforces the per-package whitelist restriction configured for the method, if any.
   */
  private void enforcePerPackageWhitelist(
      PackageInfo clientPackageInfo,
      AidlServiceProxyMethod aidlMethod,
      Method targetMethod,
      Object... args) {
    // The restriction number comes from getEndOffset; an unknown number maps to UNRECOGNIZED and
    // falls to the no-op default.
    PackageRestrictions restrictions = PackageRestrictions.forNumber(aidlMethod.getEndOffset());
    switch (restrictions == null ? PackageRestrictions.UNRECOGNIZED : restrictions) {
      case TELEPHONY_GROUP:
        Collection whitelistedPackages = (Collection) telephonyManagerWhitelistPackages.get();
        assert clientPackageInfo != null;
        boolean packageInWhitelist = whitelistedPackages.contains(clientPackageInfo.packageName);
        // Policy runs only when both conditions hold: the client package is absent from the
        // whitelist flag and the framework flag is false. A listed package, or a true framework
        // flag, lets the call continue.
        if (!packageInWhitelist && !(Boolean) frameworkUsesTelephonyManager.get()) {
          sandboxEnforcer.enforceUnsupportedMethodPolicy(targetMethod, args);
        }
        break;
      default:
        // no-op
    }
  }

  /**
   * Searches the proxy list for a method whose name and parameters match the given close method
   * config.
   *
   * @param targetAidlMethod the config of the auto-clean close method
   */
  private Method findCloseMethod(AidlServiceProxyMethod targetAidlMethod) {
    // Proxies are scanned in list order over their public methods; the first name-and-parameter
    // match wins, and null means none matched, which create rejects.
    for (Object proxy : proxyList) {
      Class<?> proxyClass = proxy.getClass();
      for (Method m : proxyClass.getMethods()) {
        if (m.getName().equals(targetAidlMethod.getProxyMethod().getName())
            && ProxyMethodMatcher.parametersMatch(m, targetAidlMethod.getProxyMethod())) {
          return m;
        }
      }
    }
    return null;
  }

  /**
   * Returns the first native method config that AutoCleanHelper marks as the close method for this
   * interval, or null if none is.
   */
  final AidlServiceProxyMethod findCloseMethodConfig(int intervalSeconds) {
    for (AidlServiceProxyMethod method : serviceProxyConfig.getNativeMethods()) {
      if (AutoCleanHelper.isAutoCleanClose(method.getProxyMethod(), intervalSeconds)) {
        return method;
      }
    }
    return null;
  }

  @Override
  public Object handleMethod(Method targetMethod, Object... args) {
    // The config's version number decodes to a BinderImplType; DEFAULT_WHITELIST lets unknown
    // methods through after default parameter transformation instead of sending them to the
    // unsupported-method policy.
    BinderImplType binderImplType = BinderImplType.forNumber(serviceProxyConfig.getVersion());
    boolean isWhitelistedImplementation = BinderImplType.DEFAULT_WHITELIST.equals(binderImplType);
    if (!methodMap.containsKey(targetMethod.getName())) {
      if (!isWhitelistedImplementation) {
        sandboxEnforcer.enforceUnsupportedMethodPolicy(targetMethod, args);
      } else {
        methodParamTransformer.transformMethodParamsDefault(
            targetMethod, args, Binder.getCallingUid());
      }
      Object result = invokeMethodOnProxy(targetMethod, args);
      // Passing a null config means no auto-clean is applied to the result.
      return handleAutoCleanMethod(result, null);
    }
    for (AidlServiceProxyMethod aidlMethod :
        (Collection<AidlServiceProxyMethod>) methodMap.get(
            targetMethod.getName())) {
      // Only the first config with matching parameters handles the call; later configs under the
      // same name are never consulted.
      if (checkParameters(targetMethod, aidlMethod)) {
        // The loop runs over the config's parameter count and indexes args[i], so the config must
        // not declare more parameters than the call passes.
        for (int i = 0; i < aidlMethod.getProxyMethod().getParametersCount(); i++) {
          autoCleanHelper.handleAutoClean(
              serviceProxyConfig.getServiceName(),
              aidlMethod.getProxyMethod().getParameters(i).hasAutoClean()
                  ? aidlMethod.getProxyMethod().getParameters(i).getAutoClean()
                  : null,
              args[i],
              this,
              handler,
              getUniqueProxyToken());
        }
        logProxyMethodEventIfNeeded(aidlMethod);
        // The calling uid may have no package info, in which case the permission and whitelist
        // checks receive null.
        PackageInfoWrapper packageInfo =
            packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
        PackageInfo clientPackageInfo = packageInfo != null ? packageInfo.getPackageInfo() : null;
        configPermissionHelper.checkPermissions(clientPackageInfo, aidlMethod.getProxyMethod());
        enforcePerPackageWhitelist(clientPackageInfo, aidlMethod, targetMethod, args);
        // Build a restrictive response based on operation type.
        Impl impl = Impl.forNumber(aidlMethod.getStartOffset());
        switch (impl == null ? Impl.UNRECOGNIZED : impl) {
          case NO_OP:
          case RETURN_NULL:
            return null;
          case RETURN_FALSE:
            return false;
          case RETURN_TRUE:
            return true;
          case RETURN_EMPTY_BUNDLE:
            return Bundle.EMPTY;
          case RETURN_ZERO:
            return 0;
          case RETURN_LONG_MAX_VALUE:
            return Long.MAX_VALUE;
          case RETURN_EMPTY_ACCOUNT_ARRAY:
            return new Account[] {};
          // After the policy returns normally, break leaves the switch and the call is still
          // forwarded.
          case BLACKLISTED:
            sandboxEnforcer.enforceUnsupportedMethodPolicy(targetMethod, args);
            break;
          case RETURN_EMPTY_LIST:
            return new ArrayList();
          case RETURN_EMPTY_PARCELED_LIST_SLICE:
            return createEmptyParceledListSlice();
          case RETURN_NEGATIVE_ONE:
            return -1;
          default: {
            // Fall through to handle allowed operations.
          }
        }
        configTransformHelper.transformArgsWithDefault(
            args, targetMethod.getParameterTypes(), aidlMethod.getProxyMethod(), clientPackageInfo);
        // A handler method exists only for USE_HANDLER configs when a handler was resolved;
        // otherwise the call goes straight to the proxy.
        Method closestMatchMethod =
            (Method) handlerMethodMap.get(aidlMethod.getProxyMethod());
        Object result =
            closestMatchMethod == null
                ? invokeMethodOnProxy(targetMethod, args)
                : invokeHandlerMethod(targetMethod, closestMatchMethod, args);
        // The result gets the method-level auto-clean from this config, if it has one.
        return handleAutoCleanMethod(result, aidlMethod);
      }
    }
    // Reached only when the name is known but no config's parameters match the call.
    logger.warn(
        "Method %s had unexpected parameter types",
        targetMethod);
    sandboxEnforcer.enforceUnsupportedParametersPolicy(
        getMethodName(targetMethod.getName()), targetMethod);
    // Whitelisted implementations get default parameter transformation before the unmatched call
    // is forwarded.
    if (isWhitelistedImplementation) {
      methodParamTransformer.transformMethodParamsDefault(
          targetMethod, args, Binder.getCallingUid());
    }
    Object result = invokeMethodOnProxy(targetMethod, args);
    return handleAutoCleanMethod(result, null);
  }

  @Override
  public Method lookupMethod(String interfaceName, String methodName, Class[] parameterTypes) {
    for (Object proxy : proxyList) {
      Class proxyClass = proxy.getClass();
      try {
        proxyClass.getDeclaredMethod(methodName, parameterTypes);
      } catch (NoSuchMethodException e) {
        continue;
      }
      return ReflectionUtils.findMethod(proxy.getClass(), methodName, parameterTypes);
    }
    throw new IllegalStateException("No proxy found having the method " + methodName);
  }

  private Object handleAutoCleanMethod(
      Object result, AidlServiceProxyMethod aidlServiceProxyMethod) {
    // Nothing is registered for a null config; the result is returned unchanged either way.
    if (aidlServiceProxyMethod != null) {
      autoCleanHelper.handleAutoClean(
          serviceProxyConfig.getServiceName(),
          aidlServiceProxyMethod.getProxyMethod().hasAutoClean()
              ? aidlServiceProxyMethod.getProxyMethod().getAutoClean()
              : null,
          result,
          this,
          handler,
          getUniqueProxyToken());
    }
    return result;
  }

  final void handleDynamicAutoClean(
      boolean dynamicRegisterAutoClean, int intervalSeconds, Object target) {
    // Builds an AutoClean from scratch for the given interval; the retry-count field carries OPEN
    // when registering and CLOSE when unregistering, and max age takes the DEFAULT mode number.
    AutoClean dynamicAutoClean = (AutoClean)
        AutoClean.getDefaultInstance()
            .<AutoClean.Builder>toBuilder()
            .setIntervalSeconds(intervalSeconds)
            .setMaxAge(ProxyMode.DEFAULT.getNumber())
            .setRetryCount(
                (dynamicRegisterAutoClean
                        ? BracketOp.OPEN.getNumber()
                        : BracketOp.CLOSE.getNumber()))
            .build();
    autoCleanHelper.handleAutoClean(
        serviceProxyConfig.getServiceName(),
        dynamicAutoClean,
        target,
        this,
        handler,
        getUniqueProxyToken());
  }

  @Override
  public AutoCleanHelper.AutoCleanCloserData create(int intervalSeconds) {
    AidlServiceProxyMethod targetAidlMethod = findCloseMethodConfig(intervalSeconds);
    Objects.requireNonNull(targetAidlMethod);
    final Method closeMethod = findCloseMethod(targetAidlMethod);
    String methodName = targetAidlMethod.getProxyMethod().getName();
    Objects.requireNonNull(closeMethod);
    return new AutoCleanHelper.AutoCleanCloserData(
        targetAidlMethod.getProxyMethod(),
        args -> {
          parcelableParamTransformer.transformArgument(
              closeMethod.getParameterTypes(), args, 0);
          return invokeMethodOnProxy(closeMethod, args);
        });
  }

  private Map initializeCustomHandlerMethodMap(
      Object handler, ServiceProxyConfig serviceProxyConfig) {
    // Without a handler there is nothing to match, so callers see an empty map.
    if (handler == null) {
      return Collections.emptyMap();
    }
    Class handlerClass = handler.getClass();
    List<ProxyMethod> protoMethods = new ArrayList();
    for (AidlServiceProxyMethod method : serviceProxyConfig.getNativeMethods()) {
      // Only configs in USE_HANDLER mode are matched against the handler class.
      if (Impl.USE_HANDLER.equals(Impl.forNumber(method.getStartOffset()))) {
        protoMethods.add(method.getProxyMethod());
      }
    }
    return ProxyMethodMatcher.matchHandlers(handlerClass, protoMethods);
  }

  private Object initializeCustomHandler(
      ServiceProxyConfig config, ServiceProxyHandlers serviceProxyHandlers) {
    // An empty interface name means no custom handler; a non-empty one must resolve to a handler
    // or construction throws NullPointerException.
    if (config.getInterfaceName().isEmpty()) {
      return null;
    }
    Object handler = serviceProxyHandlers.getHandler(config.getInterfaceName());
    return Objects.requireNonNull(
        handler);
  }

  final Object invokeMethodOnProxy(Method method, Object... args) {
    for (Object proxy : proxyList) {
      // Matches only a proxy whose exact runtime class equals the method's declaring class; a
      // method declared on a superclass finds no proxy and ends in IllegalStateException.
      if (method.getDeclaringClass().equals(proxy.getClass())) {
        Object result = ReflectionUtils.invokeMethod(proxy, method, args);
        method.getName();
        method.getDeclaringClass();
        return result;
      }
    }
    throw new IllegalStateException("No proxy found implementing the method " + method);
  }

  private String getMethodName(String shortName) {
    // For example, a classname "a.b.IFoo" and short name "bar" give "a.b.IFoo.bar".
    return interfaceClassname + "." + shortName;
  }

  private Object getUniqueProxyToken() {
    // The same first proxy is passed as the token on every auto-clean call, grouping all of this
    // handler's registrations together.
    return proxyList.get(0);
  }

  private Object invokeHandlerMethod(
      final Method targetMethod, final Method closestMatchMethod, Object... args) {
    // The handler method takes a ProxyHandler first and then the call's arguments, so args needs
    // at least one fewer entry than its parameters.
    Preconditions2.checkState(args.length >= closestMatchMethod.getParameterTypes().length - 1);
    // For example, a handler method with 3 parameters called with args [a, b] gets [proxyHandler,
    // a, b]; any extra call arguments are dropped.
    Object[] handlerArgs = new Object[closestMatchMethod.getParameterTypes().length];
    handlerArgs[0] =
        new ProxyHandler() {
          @Override
          public Object invokeMethod(Object... callArgs) {
            // Arguments of the same length as the original call are forwarded unchanged.
            if (callArgs.length == args.length) {
              return invokeMethodOnProxy(targetMethod, callArgs);
            }
            Preconditions2.checkState(args.length > callArgs.length);
            // Fewer arguments replace only a prefix: original args [a, b, c] with callArgs [x]
            // forward [x, b, c].
            Object[] updatedArgs = new Object[args.length];
            for (int i = 0; i < callArgs.length; i++) {
              updatedArgs[i] = callArgs[i];
            }
            for (int i = callArgs.length; i < args.length; i++) {
              updatedArgs[i] = args[i];
            }
            return invokeMethodOnProxy(targetMethod, updatedArgs);
          }

          @Override
          public void registerAutoClean(final int intervalSeconds, Object service) {
            // Registration requires a close config for this interval and throws
            // NullPointerException before registering if there is none.
            Objects.requireNonNull(findCloseMethodConfig(intervalSeconds));
            handleDynamicAutoClean(true, intervalSeconds, service);
          }

          @Override
          public void unregisterAutoClean(final int intervalSeconds, Object service) {
            // Unregistering performs no close-config check.
            handleDynamicAutoClean(false, intervalSeconds, service);
          }
        };
    for (int i = 1; i < closestMatchMethod.getParameterTypes().length; i++) {
      handlerArgs[i] = args[i - 1];  // Start passing in at index [0 + offset]
    }
    return ReflectionUtils.invokeMethod(handler, closestMatchMethod, handlerArgs);
  }

  private void logProxyMethodEventIfNeeded(AidlServiceProxyMethod aidlMethod) {
    // A zero flags value skips logging entirely; a missing logging context or a converted event
    // type of 0 also sets nothing.
    if (aidlMethod.getProxyMethod().getFlags() != 0) {
      LoggingContext loggingContext =
          packageDataManager.getAppLoggingContext(Binder.getCallingUid());
      if (loggingContext != null) {
        int eventType =
            EventTypeConverter.convert(aidlMethod.getProxyMethod().getFlags());
        if (eventType != 0) {
          loggingContext.setFlag(eventType);
        }
      }
    }
  }

  private void handleAutoCleanClassLevel(final ServiceProxyConfig config) {
    // At class level the first proxy is passed as both the auto-clean target and the token.
    final Object uniqueProxyToken = getUniqueProxyToken();
    autoCleanHelper.handleAutoClean(
        config.getServiceName(),
        config.hasAutoClean() ? config.getAutoClean() : null,
        uniqueProxyToken,
        this,
        handler,
        uniqueProxyToken);
  }
}
