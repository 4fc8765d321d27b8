/*
 * Checked exception that carries a reflection failure as its cause. Each constructor accepts one
 * specific reflection exception type, so only those types (or their subclasses) can be wrapped,
 * and two overloads add a message.
 */
package com.google.android.instantapps.supervisor.reflect;

import java.lang.reflect.InvocationTargetException;

public class ReflectiveException
  extends Exception
{
  public ReflectiveException(InvocationTargetException cause)
  {
    super(cause);
  }
  
  public ReflectiveException(ClassNotFoundException cause)
  {
    super(cause);
  }
  
  public ReflectiveException(NoSuchMethodException cause)
  {
    super(cause);
  }
  
  public ReflectiveException(NoSuchFieldException cause)
  {
    super(cause);
  }
  
  public ReflectiveException(InstantiationException cause)
  {
    super(cause);
  }
  
  public ReflectiveException(IllegalAccessException cause)
  {
    super(cause);
  }
  
  public ReflectiveException(String message, InvocationTargetException cause)
  {
    super(message, cause);
  }
  
  public ReflectiveException(String message, NoSuchMethodException cause)
  {
    super(message, cause);
  }
}
