/*
 * Forwards binder transactions from sandboxed callers to a wrapped native service, deciding per
 * transaction code from a ServiceProxyConfig whether to pass the raw parcel through, refuse it, or
 * decode, rewrite and re-encode it. onTransact picks the method config, checks the caller's
 * permissions and branches on the method's policy. handleTransact decodes the arguments and
 * applies auto clean, config transforms and auto proxy to them. It then sends them through a
 * NativeProxyInvocationHandler, either directly or via a reflected method on a custom handler
 * object. The invocation handler rebuilds the request, captures the reply in a scratch parcel and
 * then copies or rewrites it into the caller's reply. This proxy also acts as the factory that
 * lets the auto clean helper call close methods later.
 */
package com.google.android.instantapps.supervisor.ipc;

import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.config.api.ProxyHandler;
import com.google.android.instantapps.config.api.ProxyInvocationHandler;
import com.google.android.instantapps.config.api.TransformParcelHandler;
import com.google.android.instantapps.supervisor.ipc.base.AutoCleanHelper;
import com.google.android.instantapps.supervisor.ipc.base.AutoCleanHelper.AutoCleanCloserData;
import com.google.android.instantapps.supervisor.ipc.base.AutoCleanHelper.AutoCleanCloserDataFactory;
import com.google.android.instantapps.supervisor.ipc.base.AutoProxyHelper;
import com.google.android.instantapps.supervisor.ipc.base.ConfigTransformHelper;
import com.google.android.instantapps.supervisor.ipc.base.LoggingBinderForwarderProxy;
import com.google.android.instantapps.supervisor.ipc.base.ServiceProxyHandlers;
import com.google.android.instantapps.supervisor.ipc.common.ParcelUtil;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.permissions.ConfigPermissionHelper;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import com.google.android.instantapps.supervisor.proto.AutoClean;
import com.google.android.instantapps.supervisor.proto.AutoProxy;
import com.google.android.instantapps.supervisor.proto.NativeServiceProxyMethod;
import com.google.android.instantapps.supervisor.proto.ProxyMethod;
import com.google.android.instantapps.supervisor.proto.ServiceProxyConfig;
import com.google.android.instantapps.supervisor.proto.ServiceProxyMethodParameter;
import com.google.android.instantapps.supervisor.proto.ValueType;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.ArrayMap2;
import unnamed.BinderImplType;
import unnamed.BracketOp;
import unnamed.CallerKeyType;
import unnamed.InterfaceType;
import unnamed.MessageBuilder;
import unnamed.Preconditions2;
import unnamed.ProxyMethodMatcher;
import unnamed.ProxyMode;
import unnamed.ProxyPolicy;
import unnamed.ReflectionException;

/**
 * Generic binder proxy, which can either reflect over methods to determine parameter/return types,
 * and perform the parcel marshalling manually, or to simply use {@link ValueType} and {@link
 * TransformParcelHandler} to enable full programmatic access to the parcel.
 *
 * @see ParcelUtil#deconstruct for more info on handling marshalling.
 * @see ProxyMethodMatcher for more info on finding corresponding method definitions when
 *     reflecting.
 */
public class ConfigBinderForwarderProxy
    extends LoggingBinderForwarderProxy
    implements AutoCleanCloserDataFactory {
  /**
   * Service-wide config: extras lists the per-code method configs, packageName is both enforced
   * and written as the interface token, and version selects the fallback for codes that are not
   * listed.
   */
  final ServiceProxyConfig nativeServiceProxyConfig;

  private static final Logger sLogger = new Logger("ConfigBinderProxy");
  /**
   * Fallback used for unlisted codes when version is DEFAULT_WHITELIST: a default ProxyMethod with
   * policy PASS_THROUGH, built once at class load.
   */
  private static final NativeServiceProxyMethod sWhitelistedConfig = buildWhitelistedMethod();
  /**
   * Fallback used when version is DEFAULT_BLACKLIST; its BLACKLISTED policy reaches the default
   * branch in onTransact, which returns true without forwarding.
   */
  private static final NativeServiceProxyMethod sBlacklistedConfig = buildBlacklistedMethod();

  /**
   * Transaction code (each method's startOffset) to method config; null when the config has no
   * extras, so onTransact null-checks it. A repeated code keeps the last entry, as SparseArray.put
   * replaces.
   */
  private final SparseArray<NativeServiceProxyMethod> codeToMethodMap;
  private final SandboxEnforcer sandboxEnforcer;
  private final ConfigPermissionHelper configPermissionHelper;
  private final PackageDataManager packageDataManager;
  private final ConfigTransformHelper configTransformHelper;
  final AutoProxyHelper autoProxyHelper;
  final AutoCleanHelper autoCleanHelper;
  private final ReflectionUtils reflectionUtils;
  private final ServiceProxyHandlers serviceProxyHandlers;
  /**
   * Custom handler named by the config's interfaceName, or null when that name is empty;
   * USE_HANDLER methods are dispatched to it by reflection.
   */
  final Object handler;
  /**
   * Method name to reflected handler Method, built once for USE_HANDLER methods; empty when there
   * is no handler.
   */
  private final Map handlerMethodMap;

  public ConfigBinderForwarderProxy(
      IBinder service,
      ServiceProxyConfig nativeServiceProxyConfig,
      SandboxEnforcer sandboxEnforcer,
      ConfigPermissionHelper configPermissionHelper,
      PackageDataManager packageDataManager,
      ConfigTransformHelper configTransformHelper,
      ServiceProxyHandlers serviceProxyHandlers,
      ReflectionUtils reflectionUtils,
      AutoProxyHelper autoProxyHelper,
      AutoCleanHelper autoCleanHelper) {
    super(service);
    // An unknown flags number becomes UNRECOGNIZED, so the NATIVE check fails with the service
    // name in the message instead of on a null.
    InterfaceType interfaceType = InterfaceType.forNumber(nativeServiceProxyConfig.flags);
    if (interfaceType == null) {
      interfaceType = InterfaceType.UNRECOGNIZED;
    }
    Preconditions2.checkArgument(
        interfaceType == InterfaceType.NATIVE,
        "Native handler used for non native service %s",
        nativeServiceProxyConfig.serviceName);
    this.codeToMethodMap = buildCodeToMethodMap(nativeServiceProxyConfig);
    this.sandboxEnforcer = sandboxEnforcer;
    this.configPermissionHelper = configPermissionHelper;
    this.packageDataManager = packageDataManager;
    this.nativeServiceProxyConfig = nativeServiceProxyConfig;
    this.configTransformHelper = configTransformHelper;
    this.reflectionUtils = reflectionUtils;
    this.autoProxyHelper = autoProxyHelper;
    this.autoCleanHelper = autoCleanHelper;
    this.serviceProxyHandlers = serviceProxyHandlers;
    this.handler = initializeCustomHandler(nativeServiceProxyConfig, serviceProxyHandlers);
    // Must follow the handler lookup, because the map is built by reflecting over the handler's
    // class.
    this.handlerMethodMap = initializeCustomHandlerMethodMap(handler, nativeServiceProxyConfig);
    // Registers the service-level auto clean, with the wrapped binder itself as the tracked
    // object; it runs last because it hands over this proxy and the handler.
    handleAutoCleanClassLevel(nativeServiceProxyConfig);
  }

  private static NativeServiceProxyMethod buildBlacklistedMethod() {
    MessageBuilder methodBuilder = NativeServiceProxyMethod.DEFAULT_INSTANCE.newBuilder();
    ProxyMethod defaultProxyMethod = ProxyMethod.DEFAULT_INSTANCE;
    // Protobuf-lite builder pattern: if the instance was already built, it is copied before
    // mutation so the built message stays unchanged; repeated before every field write.
    if (methodBuilder.built) {
      methodBuilder.copyOnWrite();
      methodBuilder.built = false;
    }
    ((NativeServiceProxyMethod) methodBuilder.instance).proxyMethod = defaultProxyMethod;
    ProxyPolicy proxyPolicy = ProxyPolicy.BLACKLISTED;
    if (methodBuilder.built) {
      methodBuilder.copyOnWrite();
      methodBuilder.built = false;
    }
    ((NativeServiceProxyMethod) methodBuilder.instance).endOffset = proxyPolicy.getNumber();
    return (NativeServiceProxyMethod) methodBuilder.build();
  }

  private static SparseArray<NativeServiceProxyMethod> buildCodeToMethodMap(
      ServiceProxyConfig serviceProxyConfig) {
    int size = serviceProxyConfig.extras.size();
    // Returns null rather than an empty array when there are no extras.
    if (size <= 0) {
      return null;
    }
    SparseArray<NativeServiceProxyMethod> map = new SparseArray<>(serviceProxyConfig.extras.size());
    for (NativeServiceProxyMethod serviceProxyMethod : serviceProxyConfig.extras) {
      map.put(serviceProxyMethod.startOffset, serviceProxyMethod);
    }
    return map;
  }

  private static NativeServiceProxyMethod buildWhitelistedMethod() {
    MessageBuilder methodBuilder =
        NativeServiceProxyMethod.DEFAULT_INSTANCE.newBuilder();
    ProxyMethod defaultProxyMethodOrDefault =
        ProxyMethod.DEFAULT_INSTANCE;
    if (methodBuilder.built) {
      methodBuilder.copyOnWrite();
      methodBuilder.built = false;
    }
    ((NativeServiceProxyMethod) methodBuilder.instance).proxyMethod = defaultProxyMethodOrDefault;
    ProxyPolicy proxyPolicy = ProxyPolicy.PASS_THROUGH;
    if (methodBuilder.built) {
      methodBuilder.copyOnWrite();
      methodBuilder.built = false;
    }
    ((NativeServiceProxyMethod) methodBuilder.instance).endOffset = proxyPolicy.getNumber();
    return (NativeServiceProxyMethod) methodBuilder.build();
  }

  /** Calls the custom handler's method with the invocation handler ahead of the arguments. */
  private boolean callHandlerWithData(
      NativeProxyInvocationHandler nativeProxyInvocationHandler,
      NativeServiceProxyMethod serviceProxyMethod,
      Parcel reply,
      Object[] parcelableArgs) throws ReflectionException {
    // Handler methods take the invocation handler as their first parameter, so the arguments shift
    // by one: [a, b] becomes [invocationHandler, a, b].
    Object[] paramsWithParcel = new Object[parcelableArgs.length + 1];
    paramsWithParcel[0] = nativeProxyInvocationHandler;
    for (int i = 0; i < parcelableArgs.length; i++) {
      paramsWithParcel[i + 1] = parcelableArgs[i];
    }
    ProxyMethod proxyMethod = serviceProxyMethod.proxyMethod;
    if (proxyMethod == null) {
      proxyMethod = ProxyMethod.DEFAULT_INSTANCE;
    }
    Method method =
        (Method) handlerMethodMap.get(proxyMethod.name);
    // Lookup is by method name; a name with no matched handler method throws NullPointerException
    // here.
    Objects.requireNonNull(method);
    Object result = ReflectionUtils.invokeMethod(handler, method, paramsWithParcel);
    // finishTransaction needs the scratch reply that the handler method creates by calling
    // invokeMethod on the invocation handler; if it never calls it, finishTransaction throws
    // NullPointerException.
    return nativeProxyInvocationHandler.finishTransaction(result, reply);
  }

  /**
   * Writes the interface token and the given objects into a new parcel, appends the unread rest of
   * {@code data} if any, and transacts it.
   *
   * @param code the transaction code.
   * @param data the existing data, appended after the given objects; may be null.
   * @param reply the parcel receiving the reply.
   * @param obj the objects to marshal ahead of the existing data. Each {@link
   *     TransformParcelHandler} will handle sending across the given object.
   * @param parcelMarshal Specifies how the data from {@code obj} should be marshalled.
   * @param transformParcelHandlers used with obj args to handle custom object parcels.
   * @param flags transaction flags
   * @return the result of the transaction.
   */
  boolean callTransactWithData(
      int code,
      Parcel data,
      Parcel reply,
      Object[] obj,
      ValueType[] parcelMarshal,
      TransformParcelHandler[] transformParcelHandlers, int flags)
      throws RemoteException {

    Parcel parcelWrapper = Parcel.obtain();
    try {
      // Uses the config's packageName as the token, the same one handleTransact enforces on
      // incoming parcels.
      parcelWrapper.writeInterfaceToken(nativeServiceProxyConfig.packageName);
      ParcelUtil.reconstruct(parcelWrapper, obj, parcelMarshal, transformParcelHandlers);
      if (data != null) {
        // Copies only the unread tail of data, so arguments already consumed by deconstruct are
        // not sent twice; the reconstructed obj values take their place.
        parcelWrapper.appendFrom(data, data.dataPosition(), data.dataAvail());
      }
      // Rewinds so the receiver reads from the interface token onwards.
      parcelWrapper.setDataPosition(0);
      // Calls the base class's onTransact, which bypasses this class's policy dispatch.
      return super.onTransact(code, parcelWrapper, reply, flags);

    } finally {
      // Recycled in finally so the pooled parcel is returned even when the transaction throws.
      parcelWrapper.recycle();
    }
  }

  /**
   * Linear scan for the first method that AutoCleanHelper reports as the close call for
   * autoCleanCode; returns null when none matches, which create and registerAutoClean turn into
   * NullPointerException.
   */
  NativeServiceProxyMethod findCloseMethodConfig(int autoCleanCode) {
    for (NativeServiceProxyMethod serviceProxyMethod :
        nativeServiceProxyConfig.extras) {
      ProxyMethod proxyMethod = serviceProxyMethod.proxyMethod;
      if (proxyMethod == null) {
        proxyMethod = ProxyMethod.DEFAULT_INSTANCE;
      }
      if (AutoCleanHelper.isAutoCleanClose(proxyMethod, autoCleanCode)) {
        return serviceProxyMethod;
      }
    }
    return null;
  }

  /** Collects the value type of each parameter of the method. */
  private static ValueType[] getArgFormat(ProxyMethod proxyMethod) {
    // The result has one entry per parameter; unset types become the default ValueType.
    int argSize = proxyMethod.parameters.size();
    ValueType[] valueTypes = new ValueType[argSize];
    for (int i = 0; i < argSize; i++) {
      ValueType valueType = proxyMethod.parameters.get(i).valueType;
      if (valueType == null) {
        valueType = ValueType.DEFAULT_INSTANCE;
      }
      valueTypes[i] = valueType;
    }
    return valueTypes;
  }

  /** Looks up a transform handler for each custom parcel parameter of the method. */
  private TransformParcelHandler[] getArgTransformHandlers(ProxyMethod proxyMethod) {
    int length = proxyMethod.parameters.size();
    TransformParcelHandler[] handlers = new TransformParcelHandler[length];

    // Entries stay null except for parameters whose position field maps to CUSTOM_PARCEL; their
    // handler is looked up by type name and must exist.
    for (int i = 0; i < length; i++) {
      ServiceProxyMethodParameter serviceProxyMethodParameter =
          proxyMethod.parameters.get(i);
      CallerKeyType callerKeyType =
          CallerKeyType.forNumber(serviceProxyMethodParameter.position);
      if (callerKeyType == null) {
        callerKeyType = CallerKeyType.UNRECOGNIZED;
      }

      if (callerKeyType == CallerKeyType.CUSTOM_PARCEL) {
        TransformParcelHandler transformParcelHandler =
            serviceProxyHandlers.getParameterTransformParcel(
                serviceProxyMethodParameter.typeName);
        handlers[i] = Objects.requireNonNull(transformParcelHandler);
      }
    }
    return handlers;
  }

  /**
   * Reply layout is the method's argument value types followed by the return type: for example,
   * arguments [A, B] with return R give [A, B, R]. Returns null when no return type is set, which
   * disables reply decoding and rewriting.
   */
  static ValueType[] getReplyFormat(NativeServiceProxyMethod serviceProxyMethod) {
    ProxyMethod proxyMethod = serviceProxyMethod.proxyMethod;
    if (proxyMethod == null) {
      proxyMethod = ProxyMethod.DEFAULT_INSTANCE;
    }
    if (proxyMethod.valueType != null) {
      ValueType[] valueTypes =
          serviceProxyMethod.arguments.toArray(new ValueType[0]);
      ValueType[] replyValues = new ValueType[valueTypes.length + 1];
      for (int i = 0; i < valueTypes.length; i++) {
        replyValues[i] = valueTypes[i];
      }
      ValueType replyValue = proxyMethod.valueType;
      if (replyValue == null) {
        replyValue = ValueType.DEFAULT_INSTANCE;
      }
      replyValues[replyValues.length - 1] = replyValue;
      return replyValues;
    }
    return null;
  }

  /**
   * Registers or unregisters an auto clean for the given data with the auto clean helper. This does
   * not alter the data itself.
   *
   * @param opening Whether or not the value being handled is open.
   * @param retryCount the auto clean code to handle the data under.
   * @param data the object to potential handle with an auto clean.
   */
  void handleDynamicAutoClean(boolean opening, int retryCount, Object data) {
    // Create a dummy autoClean object to use with the existing auto clean handlers.
    MessageBuilder autoCleanBuilder = AutoClean.DEFAULT_INSTANCE.newBuilder();
    if (autoCleanBuilder.built) {
      autoCleanBuilder.copyOnWrite();
      autoCleanBuilder.built = false;
    }
    ((AutoClean) autoCleanBuilder.instance).intervalSeconds = retryCount;
    ProxyMode proxyMode = ProxyMode.DEFAULT;
    if (autoCleanBuilder.built) {
      autoCleanBuilder.copyOnWrite();
      autoCleanBuilder.built = false;
    }
    ((AutoClean) autoCleanBuilder.instance).maxAge = proxyMode.getNumber();
    BracketOp bracketOp = opening ? BracketOp.OPEN : BracketOp.CLOSE;
    if (autoCleanBuilder.built) {
      autoCleanBuilder.copyOnWrite();
      autoCleanBuilder.built = false;
    }
    ((AutoClean) autoCleanBuilder.instance).retryCount = bracketOp.getNumber();
    AutoClean autoClean = (AutoClean) autoCleanBuilder.build();
    // Passes this proxy as the closer factory, together with the custom handler and the wrapped
    // binder.
    autoCleanHelper.handleAutoClean(
        nativeServiceProxyConfig.serviceName, autoClean, data, this, handler, wrappedBinder);
  }

  /**
   * autoCleanCode is the transaction code; here it only appears in the error log.
   * handlerReceivesParcel selects between the custom handler and the direct call.
   */
  private boolean handleTransact(
      NativeServiceProxyMethod serviceProxyMethod,
      int autoCleanCode,
      Parcel data,
      Parcel reply,
      int flags,
      PackageInfo packageInfo,
      boolean handlerReceivesParcel) throws RemoteException {
    try {
      // Parse out the parcels, build autoClean settings, and apply to the request.
      ProxyMethod serviceProxyMethodOrDefault =
          serviceProxyMethod.proxyMethod;
      if (serviceProxyMethodOrDefault == null) {
        serviceProxyMethodOrDefault = ProxyMethod.DEFAULT_INSTANCE;
      }
      ValueType[] argFormat = getArgFormat(serviceProxyMethodOrDefault);
      ProxyMethod serviceProxyMethodOrDefault2 =
          serviceProxyMethod.proxyMethod;
      if (serviceProxyMethodOrDefault2 == null) {
        serviceProxyMethodOrDefault2 = ProxyMethod.DEFAULT_INSTANCE;
      }

      TransformParcelHandler[] argTransformHandlers = getArgTransformHandlers(serviceProxyMethodOrDefault2);
      // Consumes the incoming token so that deconstruct starts at the first argument; a mismatched
      // token makes enforceInterface throw SecurityException.
      data.enforceInterface(nativeServiceProxyConfig.packageName);

      // Afterwards data is positioned past the decoded arguments; callTransactWithData later
      // appends whatever remains.
      Object[] parcelableArgs = ParcelUtil.deconstruct(data, argFormat, argTransformHandlers);
      // Bounded by both lengths in case deconstruct yields a different count than the parameter
      // list.
      for (int i = 0;
          i
              < Math.min(
                  parcelableArgs.length,
                  serviceProxyMethodOrDefault.parameters.size());
          i++) {
        ProxyMethod serviceProxyMethodOrDefault3 =
            serviceProxyMethod.proxyMethod;
        if (serviceProxyMethodOrDefault3 == null) {
          serviceProxyMethodOrDefault3 = ProxyMethod.DEFAULT_INSTANCE;
        }
        autoCleanHelper.handleAutoClean(nativeServiceProxyConfig.serviceName,
                serviceProxyMethodOrDefault3.parameters.get(i).autoClean,
                parcelableArgs[i], this, handler,
            wrappedBinder);
      }

      // handle any action necessary to parcels which require transforms prior to sending.
      configTransformHelper.transformArgs(parcelableArgs, serviceProxyMethodOrDefault,
          packageInfo);
      ProxyMethod serviceProxyMethodOrDefault4 =
          serviceProxyMethod.proxyMethod;
      if (serviceProxyMethodOrDefault4 == null) {
        serviceProxyMethodOrDefault4 = ProxyMethod.DEFAULT_INSTANCE;
      }
      // Auto proxy runs after the config transforms and replaces arguments in place.
      transformArgsAutoProxy(parcelableArgs, serviceProxyMethodOrDefault4);

      // Keeps data so that its unread tail is forwarded along with the rebuilt arguments.
      NativeProxyInvocationHandler nativeProxyInvocationHandler =
          new NativeProxyInvocationHandler(
              serviceProxyMethod, data, argFormat, argTransformHandlers, flags);

      // The custom handler's method receives the invocation handler and performs the call itself.
      if (handlerReceivesParcel) {
        return callHandlerWithData(
            nativeProxyInvocationHandler, serviceProxyMethod, reply, parcelableArgs);
      }
      // Direct path: sends the arguments, then writes the reply, possibly auto-proxied, into
      // reply.
      Object result = nativeProxyInvocationHandler.invokeMethod(parcelableArgs);
      return nativeProxyInvocationHandler.finishTransaction(result, reply);
    } catch (ReflectionException e) {
      sLogger.error(
          e, "Unable to handle transaction for service %s with code %s",
              nativeServiceProxyConfig.serviceName, autoCleanCode);
      // A reflection failure is logged and reported as handled by returning true, with no further
      // forwarding.
      return true;
    }
  }

  /** Looks up the custom handler named by the config, if one is specified. */
  private Object initializeCustomHandler(
      ServiceProxyConfig nativeServiceProxyConfig, ServiceProxyHandlers serviceProxyHandlers) {
    // An empty interfaceName means no custom handler; a non-empty name must be registered in
    // serviceProxyHandlers, or construction fails with NullPointerException.
    if (nativeServiceProxyConfig.interfaceName.isEmpty()) {
      return null;
    }
    Object proxyHandler = serviceProxyHandlers.getHandler(nativeServiceProxyConfig.interfaceName);
    Objects.requireNonNull(proxyHandler);
    return proxyHandler;
  }

  /**
   * Once the handler has been found, perform reflection on the handler class to extract the methods
   * which will be invoked when the proxy is called.
   */
  private Map initializeCustomHandlerMethodMap(
      Object handler, ServiceProxyConfig nativeServiceProxyConfig) {
    if (handler == null) {
      return Collections.emptyMap();
    }
    Class<?> handlerClass = handler.getClass();

    // Collect the proxy methods that are routed to the handler.
    List<ProxyMethod> serviceMethodProxies = new ArrayList<>();
    for (NativeServiceProxyMethod nativeServiceProxyMethod :
        nativeServiceProxyConfig.extras) {
      // Only methods whose policy, read from endOffset, is USE_HANDLER are routed to the handler.
      ProxyPolicy proxyPolicy = ProxyPolicy.forNumber(nativeServiceProxyMethod.endOffset);
      if (proxyPolicy == null) {
        proxyPolicy = ProxyPolicy.UNRECOGNIZED;
      }
      if (proxyPolicy != ProxyPolicy.USE_HANDLER) {
        continue;
      }
      ProxyMethod proxyMethod = nativeServiceProxyMethod.proxyMethod;
      if (proxyMethod == null) {
        proxyMethod = ProxyMethod.DEFAULT_INSTANCE;
      }
      serviceMethodProxies.add(proxyMethod);
    }

    // Find matching method definitions.
    ArrayMap2<ProxyMethod, Method> handlerMethodMap =
        ProxyMethodMatcher.matchHandlers(handlerClass, serviceMethodProxies);
    // Flatten map to string name, with method value.
    ArrayMap2<String, Method> methodMapFlat = new ArrayMap2<>(handlerMethodMap.size());
    // Flattened to names because callHandlerWithData looks methods up by ProxyMethod name.
    for (Map.Entry<ProxyMethod, Method> entry : handlerMethodMap.entrySet()) {
      methodMapFlat.put(entry.getKey().name, entry.getValue());
    }
    return methodMapFlat;
  }

  /**
   * Replaces argument i with the result of parameter i's auto proxy setting, so the parameter list
   * is indexed for every decoded argument. true is passed here, while the return value in
   * finishTransaction uses false.
   */
  private void transformArgsAutoProxy(Object[] parcelableArgs, ProxyMethod proxyMethod) {
    for (int i = 0; i < parcelableArgs.length; i++) {
      parcelableArgs[i] =
          autoProxyHelper.handleAutoProxy(parcelableArgs[i],
              proxyMethod.parameters.get(i).autoProxy, true);
    }
  }

  /**
   * Builds what the auto clean helper needs to call the close method for autoCleanCode later,
   * outside any incoming transaction; a code with no close method config throws
   * NullPointerException.
   */
  @Override
  public AutoCleanCloserData create(int autoCleanCode) {
    NativeServiceProxyMethod serviceProxyMethod = findCloseMethodConfig(autoCleanCode);
    Objects.requireNonNull(serviceProxyMethod);

    ProxyMethod serviceProxyMethodOrDefault =
          serviceProxyMethod.proxyMethod;
    if (serviceProxyMethodOrDefault == null) {
      serviceProxyMethodOrDefault = ProxyMethod.DEFAULT_INSTANCE;
    }
    ValueType[] argFormat = getArgFormat(serviceProxyMethodOrDefault);
    ProxyMethod serviceProxyMethodOrDefault2 =
          serviceProxyMethod.proxyMethod;
    if (serviceProxyMethodOrDefault2 == null) {
      serviceProxyMethodOrDefault2 = ProxyMethod.DEFAULT_INSTANCE;
    }

    TransformParcelHandler[] argTransformHandlers = getArgTransformHandlers(serviceProxyMethodOrDefault2);

    // With no original data, only the given args are sent; flags 1 is IBinder.FLAG_ONEWAY.
    NativeProxyInvocationHandler nativeProxyInvocationHandler =
        new NativeProxyInvocationHandler(
            serviceProxyMethod, null, argFormat, argTransformHandlers, 1);

    // Each close call gets its own reply parcel, recycled after finishTransaction writes into it;
    // the reply content is discarded and only the transaction result is returned.
    ProxyInvocationHandler invocationHandler =
        args -> {
          Parcel reply = Parcel.obtain();
          try {
            Object result = nativeProxyInvocationHandler.invokeMethod(args);
            return nativeProxyInvocationHandler.finishTransaction(result, reply);
          } finally {
            reply.recycle();
          }
        };
    ProxyMethod serviceProxyMethodOrDefault3 =
          serviceProxyMethod.proxyMethod;
    if (serviceProxyMethodOrDefault3 == null) {
      serviceProxyMethodOrDefault3 = ProxyMethod.DEFAULT_INSTANCE;
    }
    return new AutoCleanCloserData(
        serviceProxyMethodOrDefault3,
        invocationHandler);
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    NativeServiceProxyMethod serviceProxyMethod = null;
    if (codeToMethodMap != null) {
      serviceProxyMethod = codeToMethodMap.get(code);
    }
    // Unlisted codes fall back by the config's version: DEFAULT_WHITELIST passes through,
    // DEFAULT_BLACKLIST is refused, and any other version throws IllegalArgumentException.
    if (serviceProxyMethod == null) {
      BinderImplType implType = BinderImplType.forNumber(nativeServiceProxyConfig.version);
      if (implType == null) {
        implType = BinderImplType.UNRECOGNIZED;
      }
      switch (implType) {
        case DEFAULT_WHITELIST:
          serviceProxyMethod = sWhitelistedConfig;
          break;
        case DEFAULT_BLACKLIST:
          serviceProxyMethod = sBlacklistedConfig;
          break;
        default:
          BinderImplType nativeVersion =
              BinderImplType.forNumber(nativeServiceProxyConfig.version);
          if (nativeVersion == null) {
            nativeVersion = BinderImplType.UNRECOGNIZED;
          }
          throw new IllegalArgumentException(
              nativeVersion.getNumber() + " is not supported");
      }
    }

    // Resolves the caller's package from the calling uid; packageInfo stays null for an unknown
    // uid and is passed on unchanged to the permission check and the transforms.
    PackageInfoWrapper packageInfoWrapper =
        packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
    PackageInfo packageInfo =
        (packageInfoWrapper != null) ? packageInfoWrapper.getPackageInfo() : null;

    ProxyMethod proxyMethod = serviceProxyMethod.proxyMethod;
    if (proxyMethod == null) {
      proxyMethod = ProxyMethod.DEFAULT_INSTANCE;
    }
    // Check the caller's package against the permission config of the requested method.
    configPermissionHelper.checkPermissions(packageInfo,
        proxyMethod);

    ProxyPolicy policy = ProxyPolicy.forNumber(serviceProxyMethod.endOffset);
    if (policy == null) {
      policy = ProxyPolicy.UNRECOGNIZED;
    }
    // PASS_THROUGH continues below, as does UNKNOWN after the sandbox enforcer runs; USE_HANDLER
    // goes to the custom handler; any other policy, BLACKLISTED included, returns true without
    // forwarding and leaves reply untouched.
    switch (policy) {
      case PASS_THROUGH:
        break;

      case USE_HANDLER:
        return handleTransact(serviceProxyMethod, code, data, reply, flags, packageInfo, true);

      case UNKNOWN:
        sandboxEnforcer.enforceUnsupportedTransactionPolicy(nativeServiceProxyConfig,
            proxyMethod, code);
        break;

      default:
        return true;
    }

    // With no parameters, auto proxy or auto clean configured there is nothing to rewrite, so the
    // raw parcel is forwarded as is; otherwise handleTransact runs without the custom handler.
    if (proxyMethod.parameters.size() <= 0
        && proxyMethod.autoProxy == null
        && proxyMethod.autoClean == null) {
      return super.onTransact(code, data, reply, flags);
    }

    return handleTransact(serviceProxyMethod, code, data, reply, flags, packageInfo, false);
  }

  private void handleAutoCleanClassLevel(ServiceProxyConfig nativeServiceProxyConfig) {
    autoCleanHelper.handleAutoClean(
          nativeServiceProxyConfig.serviceName,
          nativeServiceProxyConfig.autoClean,
          wrappedBinder, this, handler, wrappedBinder);
    }

  /**
   * Per-call state: invokeMethod sends the request and keeps the reply and its decoded values, and
   * finishTransaction then copies or rewrites that reply into the caller's parcel and recycles the
   * scratch parcel. They must run in that order, with one finishTransaction per invokeMethod.
   */
  class NativeProxyInvocationHandler implements ProxyHandler {
      private final NativeServiceProxyMethod method;
      private final int flags;
      private final ValueType[] argFormat;
      private final ValueType[] replyFormat;
      private final TransformParcelHandler[] argTransforms;
      /**
       * Incoming parcel positioned past the decoded arguments, or null when built by create; its
       * unread tail is appended to each outgoing request.
       */
      private final Parcel originalData;
      /**
       * Values decoded from the last reply; stays null while the method has no reply format.
       */
      private Object[] deconstructedReply;
      private boolean transactionResult;
      /**
       * Obtained by invokeMethod and recycled by finishTransaction.
       */
      private Parcel scratchReply;

      public NativeProxyInvocationHandler(
              NativeServiceProxyMethod serviceProxyMethod, Parcel data, ValueType[] valueTypes, TransformParcelHandler[] transformParcelHandlers, int flags) {
          method = serviceProxyMethod;
          this.flags = flags;
          originalData = data;
          argFormat = valueTypes;
          argTransforms = transformParcelHandlers;
          replyFormat = ConfigBinderForwarderProxy.getReplyFormat(serviceProxyMethod);
      }

      @Override
      public void unregisterAutoClean(int retryCount, Object data) {
          // Unregisters through an auto clean built with the CLOSE op.
          handleDynamicAutoClean(false, retryCount, data);
      }

      public boolean finishTransaction(Object result, Parcel parcel) {
          // Throws NullPointerException when invokeMethod has not yet created a scratch reply.
          scratchReply.getClass();

          try {
              AutoCleanHelper autoCleanHelper = ConfigBinderForwarderProxy.this.autoCleanHelper;
              String serviceName = nativeServiceProxyConfig.serviceName;
              ProxyMethod proxyMethod = method.proxyMethod;
              if (proxyMethod == null) {
                  proxyMethod = ProxyMethod.DEFAULT_INSTANCE;
              }

              AutoClean autoClean;
              if (proxyMethod.autoClean != null) {
                  proxyMethod = method.proxyMethod;
                  autoClean = proxyMethod == null
                          ? ProxyMethod.DEFAULT_INSTANCE.autoClean
                          : proxyMethod.autoClean;
                  if (autoClean == null) {
                      autoClean = AutoClean.DEFAULT_INSTANCE;
                  }
              } else {
                  autoClean = null;
              }
              // Return-value auto clean; null is handed to the helper when the method configures
              // none.
              autoCleanHelper.handleAutoClean(serviceName, autoClean, result, ConfigBinderForwarderProxy.this, handler, wrappedBinder);

              AutoProxyHelper autoProxyHelper = ConfigBinderForwarderProxy.this.autoProxyHelper;
              autoProxyHelper.getClass();
              ProxyMethod proxyMethod2 = method.proxyMethod;

              AutoProxy autoProxy;
              if (proxyMethod2 == null) {
                  proxyMethod2 = ProxyMethod.DEFAULT_INSTANCE;
              }

              if (proxyMethod2.autoProxy != null) {
                  proxyMethod2 = method.proxyMethod;
                  autoProxy = proxyMethod2 == null
                          ? ProxyMethod.DEFAULT_INSTANCE.autoProxy
                          : proxyMethod2.autoProxy;
                  if (autoProxy == null) {
                      autoProxy = AutoProxy.DEFAULT_INSTANCE;
                  }
              } else {
                  autoProxy = null;
              }

              // Return-value auto proxy with false, unlike the true used for arguments in
              // transformArgsAutoProxy.
              Object proxiedResult = autoProxyHelper.handleAutoProxy(result, autoProxy, false);

              // The reply is re-encoded only when it was decoded in full and auto proxy changed
              // the value. For example, with format [A, B, R] and R replaced, A, B and the new R
              // are written. In every other case the scratch reply is copied byte for byte from
              // offset 0.
              if (deconstructedReply != null && replyFormat != null) {
                  int deconstructedReplyLength = deconstructedReply.length;
                  int replyFormatLength = replyFormat.length;

                  if (deconstructedReplyLength == replyFormatLength) {
                      int lastIndex = deconstructedReply.length - 1;

                      // Rewrite the reply only if auto proxying changed the returned value.
                      if (!Objects.equals(proxiedResult, deconstructedReply[lastIndex])) {
                          deconstructedReply[deconstructedReply.length - 1] = proxiedResult;
                          ParcelUtil.reconstruct(parcel, deconstructedReply,
                                  replyFormat, null);

                          // scratchReply sits past the values deconstruct read in invokeMethod, so
                          // only the undecoded rest is appended.
                          parcel.appendFrom(scratchReply, scratchReply.dataPosition(), scratchReply.dataAvail());
                      } else {
                          parcel.appendFrom(ConfigBinderForwarderProxy.NativeProxyInvocationHandler.this.scratchReply, 0, ConfigBinderForwarderProxy.NativeProxyInvocationHandler.this.scratchReply.dataSize());
                      }
                  } else {
                      parcel.appendFrom(ConfigBinderForwarderProxy.NativeProxyInvocationHandler.this.scratchReply, 0, ConfigBinderForwarderProxy.NativeProxyInvocationHandler.this.scratchReply.dataSize());
                  }
              } else {
                  parcel.appendFrom(ConfigBinderForwarderProxy.NativeProxyInvocationHandler.this.scratchReply, 0, ConfigBinderForwarderProxy.NativeProxyInvocationHandler.this.scratchReply.dataSize());
              }

              // Rewinds so the caller reads the reply from the start.
              parcel.setDataPosition(0);
          } finally {
              // Recycled even on failure, which is why each invokeMethod must be matched by
              // exactly one finishTransaction.
              this.scratchReply.recycle();
          }

          return transactionResult;
      }

      @Override
      public Object invokeMethod(Object... args) throws RemoteException {
          // A fresh scratch parcel per call; the method config's startOffset is the transaction
          // code sent.
          scratchReply = Parcel.obtain();
          transactionResult = callTransactWithData(
                  method.startOffset, originalData, scratchReply, args, argFormat, argTransforms, flags);

          // The last decoded value is the return value; a decode of any other length returns null.
          if (replyFormat != null) {
              deconstructedReply = ParcelUtil.deconstruct(scratchReply, replyFormat, null);
              if (deconstructedReply.length == replyFormat.length) {
                  return deconstructedReply[deconstructedReply.length - 1];
              }
          }

          return null;
      }

      @Override
      public void registerAutoClean(int autoCleanCode, Object data) {
          // Checks up front that a close method exists for the code, so that create can build the
          // closer later, then registers with the OPEN op.
          Objects.requireNonNull(findCloseMethodConfig(autoCleanCode));
          handleDynamicAutoClean(true, autoCleanCode, data);
      }
  }
}
