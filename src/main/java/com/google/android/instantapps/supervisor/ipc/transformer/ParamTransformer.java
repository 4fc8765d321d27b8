package com.google.android.instantapps.supervisor.ipc.transformer;

/**
 * Transforms a single method parameter.
 */
public interface ParamTransformer {

  /**
   * Transforms a parameter value.
   *
   * @param paramClass the declared type of the parameter
   * @param param the value of the parameter at the current index
   * @return the transformed param
   */
  public abstract Object transformParameter(Class<?> paramClass, Object param);
}
