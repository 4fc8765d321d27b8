/*
 * Creates SecurityExceptionThrowingProxyHandler instances through the handler-factory interface
 * that ProxyCreator uses. It holds providers for the enforcer, the reflection utilities and both
 * transformers. On each create it pulls fresh values from them and pairs them with the given
 * iProxy. Nulls are rejected eagerly: the providers when the factory is built, and every value
 * when a handler is made, so a handler never holds a null dependency.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$MethodHandler$Factory;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.transformer.PackageAndUidParamTransformer;
import com.google.android.instantapps.supervisor.ipc.transformer.ParcelableParamTransformer;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SecurityExceptionThrowingProxyHandlerFactory implements MethodInvocationStub$MethodHandler$Factory {
  public final Provider sandboxEnforcerProvider;
  public final Provider reflectionUtilsProvider;
  public final Provider parcelableParamTransformerProvider;
  public final Provider packageAndUidParamTransformerProvider;

  @Inject
  public SecurityExceptionThrowingProxyHandlerFactory(Provider sandboxEnforcerProvider, Provider reflectionUtilsProvider, Provider parcelableParamTransformerProvider, Provider packageAndUidParamTransformerProvider) {
    this.sandboxEnforcerProvider = (Provider) checkNotNull(sandboxEnforcerProvider, 1);
    this.reflectionUtilsProvider = (Provider) checkNotNull(reflectionUtilsProvider, 2);
    this.parcelableParamTransformerProvider = (Provider) checkNotNull(parcelableParamTransformerProvider, 3);
    this.packageAndUidParamTransformerProvider = (Provider) checkNotNull(packageAndUidParamTransformerProvider, 4);
  }

  @Override
  public final SecurityExceptionThrowingProxyHandler create(Object iProxy) {
    // Argument indexes here count iProxy as 1, so they are shifted from the constructor's. A null
    // from reflectionUtilsProvider.get() reports index 3, while a null reflectionUtilsProvider
    // itself reports 2.
    return new SecurityExceptionThrowingProxyHandler((Object) checkNotNull(iProxy, 1), (SandboxEnforcer) checkNotNull(this.sandboxEnforcerProvider.get(), 2), (ReflectionUtils) checkNotNull(this.reflectionUtilsProvider.get(), 3), (ParcelableParamTransformer) checkNotNull(this.parcelableParamTransformerProvider.get(), 4), (PackageAndUidParamTransformer) checkNotNull(this.packageAndUidParamTransformerProvider.get(), 5));
  }

  /**
   * Throws NullPointerException naming the argument index; 93 is only the builder's initial
   * capacity.
   */
  private static Object checkNotNull(Object reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(argumentIndex).toString());
    }
    return reference;
  }
}
