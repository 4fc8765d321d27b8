package com.google.android.instantapps.supervisor.ipc.transformer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcelable;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Method;

import unnamed.Inject;

/**
 * Transforms IApplicationThread, IInterface and Parcelable method parameters through the
 * {@link TransformationApplicator}.
 */
public class ParcelableParamTransformer {

  /**
   * One adapter per instance, reused by transformParams and transformArgument.
   */
  private final ParamTransformer paramTransformer = new ParamTransformer() {
    @Override
    public Object transformParameter(Class<?> paramClass, Object param) {
      return ParcelableParamTransformer.this.transformParameter(paramClass, param);
    }
  };

  private final ReflectionUtils reflectionUtils;
  private final TransformationApplicator applicator;
  private final SupervisorAppThreadProvider supervisorAppThreadProvider;

  /**
   * An IApplicationThread parameter is replaced by the supervisor's application thread.
   * Other {@link IInterface}s, except IActivityManager, are turned into an interface for the
   * given {@link IBinder}. {@link Parcelable}s are cast to the parameter type and anything else
   * is passed as is.
   */
  @SuppressWarnings("unchecked")
  final Object transformParameter(Class<?> paramClass, Object param) {
    // Framework types are compared by canonical name, not by class. For IApplicationThread the
    // incoming value is ignored, and the supervisor's thread binder is returned wrapped instead.
    if ("android.app.IApplicationThread".equals(paramClass.getCanonicalName())) {
      return ReflectionUtils.invokeMethodByClassName(
          "android.app.ApplicationThreadNative", null, "asInterface",
          supervisorAppThreadProvider.getSupervisorAppThread());
    } else if (IInterface.class.isAssignableFrom(paramClass)
        && !"android.app.IActivityManager".equals(paramClass.getCanonicalName())) {
      // android.app.IActivityManager is passed through unchanged.
      return ReflectionUtils.asInterface((Class<IInterface>) paramClass, (IBinder) param);
    } else if (Parcelable.class.isAssignableFrom(paramClass)) {
      // A param that is not of paramClass throws ClassCastException. Null passes.
      return paramClass.cast(param);
    } else {
      return param;
    }
  }

  /**
   * argIndex indexes both the declared parameter types and args, so the two must line up.
   */
  public void transformArgument(Method method, Object[] args, int argIndex) {
    transformArgument(method.getParameterTypes(), args, argIndex);
  }

  public void transformArgument(Class<?>[] paramClasses, Object[] args, int argIndex) {
    applicator.applyTransformation(paramClasses[argIndex], args, argIndex, paramTransformer);
  }

  @Inject
  public ParcelableParamTransformer(
      ReflectionUtils reflectionUtils,
      TransformationApplicator applicator,
      SupervisorAppThreadProvider supervisorAppThreadProvider) {
    this.reflectionUtils = reflectionUtils;
    this.applicator = applicator;
    this.supervisorAppThreadProvider = supervisorAppThreadProvider;
  }

  /**
   * This transform the params in place.
   */
  public void transformParams(Method method, Object[] args) {
    applicator.applyTransformation(method, args, paramTransformer);
  }
}
