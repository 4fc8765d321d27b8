/*
 * Rewrites a reflected call's arguments so that any int parameter or int array element equal to a
 * given uid becomes this process's uid, using TransformationApplicator to walk them.
 */
package com.google.android.instantapps.supervisor.ipc.transformer;

import android.os.Process;

import java.lang.reflect.Method;

import unnamed.Inject;

public class UidParamTransformer
{
  private final TransformationApplicator transformationApplicator;

  public void transformParams(Method method, final Object[] params, final int isolatedProcessUid)
  {
    this.transformationApplicator.applyTransformation(method, params, new ParamTransformer()
    {
      @Override
      public Object transformParameter(Class<?> type, Object input)
      {
        return UidParamTransformer.transformParameter(type, input, isolatedProcessUid);
      }
    });
  }

  @Inject
  public UidParamTransformer(TransformationApplicator transformationApplicator)
  {
    this.transformationApplicator = transformationApplicator;
  }

  // Replaces int parameters equal to the given uid with this process's uid.
  static Object transformParameter(Class<?> clazz, Object input, int uid)
  {
    // Integer.TYPE matches only primitive int, not Integer. Example: with uid 10123, an int
    // argument 10123 becomes Process.myUid(), while 10124 or a long 10123 is returned unchanged.
    return (clazz.equals(Integer.TYPE)) && (input.equals(Integer.valueOf(uid))) ? Integer.valueOf(Process.myUid()) : input;
  }
}
