/*
 * Creates MethodInvocationStub instances for method handlers, fetching a ReflectionUtils from the
 * injected provider on each call.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.util.Objects;

import javax.inject.Provider;

import unnamed.Inject;

public class MethodInvocationStubFactory implements MethodInvocationStub$Factory {
   
   private final Provider reflectionUtilsProvider;
   
   @Inject
   public MethodInvocationStubFactory(final Provider reflectionUtilsProvider) {
      // The provider itself must be non-null.
      this.reflectionUtilsProvider = Objects.requireNonNull(reflectionUtilsProvider);
   }
   
   private static Object checkNotNull(final Object reference, final int argumentIndex) {
      if (reference == null) {
         throw new NullPointerException(
               "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
      }
      
      return reference;
   }
   
   @Override
   public MethodInvocationStub create(final MethodInvocationStub$MethodHandler methodHandler) {
      // A null handler, or a null ReflectionUtils from the provider, throws NullPointerException
      // before any stub is built; the provider is queried once per stub.
      return new MethodInvocationStub(Objects.requireNonNull(methodHandler),
            Objects.requireNonNull(
                  (ReflectionUtils) reflectionUtilsProvider.get()));
   }
}
