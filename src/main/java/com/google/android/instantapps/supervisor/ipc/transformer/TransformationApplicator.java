/*
 * Rewrites the arguments of a reflected call in place by passing each one to a ParamTransformer.
 * applyTransformation(Method, ...) pairs each declared parameter type with its slot in params and
 * hands the slot to the per-slot overload. Array slots go through transformArray, which builds a
 * fresh array of the declared component type; any other slot goes to the transformer directly.
 * Primitive arrays use one typed loop per primitive kind, because componentType.cast rejects boxed
 * values for a primitive class. Each loop boxes an element, transforms it and unboxes the result.
 * The class holds no state.
 */
package com.google.android.instantapps.supervisor.ipc.transformer;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Objects;

import unnamed.Inject;
import unnamed.Preconditions;

public class TransformationApplicator
{
  /**
   * Stores the transformed value back into params[index] for the declared type. A null array slot
   * is left as null, but for a non-array type the transformer is called even when the slot holds
   * null. Example: with type int[] and {5, 7}, the slot becomes a new int[] holding the
   * transformer's results for 5 and for 7.
   */
  public void applyTransformation(Class<?> type, Object[] params, int index, ParamTransformer transformer)
  {
    if (type.isArray())
    {
      Object obj = params[index];
      if (obj != null)
      {
        Class<?> compType = type.getComponentType();
        params[index] = transformArray(obj, compType, transformer);
      }
    }
    else
    {
      params[index] = transformer.transformParameter(type, params[index]);
    }
  }

  /**
   * A null params array makes this a no-op. Otherwise params must have exactly as many entries as
   * the method declares parameters, and each slot is visited in declaration order.
   */
  public void applyTransformation(Method method, Object[] params, ParamTransformer transformer)
  {
    Objects.requireNonNull(method);
    if (params == null) {
      return;
    }
    Class<?>[] types = method.getParameterTypes();
    Preconditions.checkArgument(types.length == params.length);
    for (int i = 0; i < types.length; i++) {
      applyTransformation(types[i], params, i, transformer);
    }
  }

  /**
   * Returns a new array and leaves input untouched, so the caller must store the result. For
   * reference component types, each transformed element is cast to componentType, so a transformer
   * that returns an incompatible object fails with ClassCastException. Only one array level is
   * handled: for a String[][] argument, each String[] element goes to the transformer whole.
   */
  public Object transformArray(Object input, Class<?> componentType, ParamTransformer transformer)
  {
    Objects.requireNonNull(componentType);
    Objects.requireNonNull(transformer);
    Objects.requireNonNull(input);
    if (componentType.isPrimitive()) {
      return transformPrimitiveArray(input, componentType, transformer);
    }
    int length = Array.getLength(input);
    Object newArray = Array.newInstance(componentType, length);
    for (int i = 0; i < length; i++) {
      Array.set(newArray, i, componentType.cast(transformer.transformParameter(componentType, Array.get(input, i))));
    }
    return newArray;
  }

  private static Object transformPrimitiveArray(Object input, Class<?> primitiveComponentType, ParamTransformer transformer)
  {
    // Dispatches on the exact primitive class object, and any primitive class not matched below
    // reaches the IllegalArgumentException.
    Preconditions.checkArgument(primitiveComponentType.isPrimitive());
    if (primitiveComponentType == Boolean.TYPE) {
      return toPrimitiveArray((boolean[])input, transformer);
    }
    if (primitiveComponentType == Character.TYPE) {
      return toPrimitiveArray((char[])input, transformer);
    }
    if (primitiveComponentType == Byte.TYPE) {
      return toPrimitiveArray((byte[])input, transformer);
    }
    if (primitiveComponentType == Integer.TYPE) {
      return toPrimitiveArray((int[])input, transformer);
    }
    if (primitiveComponentType == Long.TYPE) {
      return toPrimitiveArray((long[])input, transformer);
    }
    if (primitiveComponentType == Float.TYPE) {
      return toPrimitiveArray((float[])input, transformer);
    }
    if (primitiveComponentType == Double.TYPE) {
      return toPrimitiveArray((double[])input, transformer);
    }
    throw new IllegalArgumentException("Invalid component type" + primitiveComponentType);
  }

  /**
   * The transformer sees the primitive class (Boolean.TYPE) as the type, not the wrapper class.
   * requireNonNull rejects a null result, because a primitive slot cannot hold null. Every typed
   * loop below follows this pattern for its own primitive kind.
   */
  private static boolean[] toPrimitiveArray(boolean[] input, ParamTransformer transformer)
  {
    int length = input.length;
    boolean[] transformed = new boolean[length];
    for (int i = 0; i < length; i++) {
      transformed[i] = ((Boolean)Objects.requireNonNull((Boolean)transformer.transformParameter(Boolean.TYPE, Boolean.valueOf(input[i])))).booleanValue();
    }
    return transformed;
  }

  private static char[] toPrimitiveArray(char[] input, ParamTransformer transformer)
  {
    int length = input.length;
    char[] transformed = new char[length];
    for (int i = 0; i < length; i++) {
      transformed[i] = ((Character)Objects.requireNonNull((Character)transformer.transformParameter(Character.TYPE, Character.valueOf(input[i])))).charValue();
    }
    return transformed;
  }

  private static byte[] toPrimitiveArray(byte[] input, ParamTransformer transformer)
  {
    int length = input.length;
    byte[] transformed = new byte[length];
    for (int i = 0; i < length; i++) {
      transformed[i] = ((Byte)Objects.requireNonNull((Byte)transformer.transformParameter(Byte.TYPE, Byte.valueOf(input[i])))).byteValue();
    }
    return transformed;
  }

  private static int[] toPrimitiveArray(int[] input, ParamTransformer transformer)
  {
    int length = input.length;
    int[] transformed = new int[length];
    for (int i = 0; i < length; i++) {
      transformed[i] = ((Integer)Objects.requireNonNull((Integer)transformer.transformParameter(Integer.TYPE, Integer.valueOf(input[i])))).intValue();
    }
    return transformed;
  }

  private static long[] toPrimitiveArray(long[] input, ParamTransformer transformer)
  {
    int length = input.length;
    long[] transformed = new long[length];
    for (int i = 0; i < length; i++) {
      transformed[i] = ((Long)Objects.requireNonNull((Long)transformer.transformParameter(Long.TYPE, Long.valueOf(input[i])))).longValue();
    }
    return transformed;
  }

  private static float[] toPrimitiveArray(float[] input, ParamTransformer transformer)
  {
    int length = input.length;
    float[] transformed = new float[length];
    for (int i = 0; i < length; i++) {
      transformed[i] = ((Float)Objects.requireNonNull((Float)transformer.transformParameter(Float.TYPE, Float.valueOf(input[i])))).floatValue();
    }
    return transformed;
  }

  private static double[] toPrimitiveArray(double[] input, ParamTransformer transformer)
  {
    int length = input.length;
    double[] transformed = new double[length];
    for (int i = 0; i < length; i++) {
      transformed[i] = ((Double)Objects.requireNonNull((Double)transformer.transformParameter(Double.TYPE, Double.valueOf(input[i])))).doubleValue();
    }
    return transformed;
  }

  /**
   * No fields to set up, so an injected instance can be shared freely.
   */
  @Inject
  public TransformationApplicator() {}
}
