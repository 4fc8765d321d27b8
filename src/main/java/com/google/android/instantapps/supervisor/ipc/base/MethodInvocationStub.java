/*
 * Serves one binder transaction code that names a method, its declaring type, its parameter types
 * and its return type, then carries the arguments, and runs that method through a
 * MethodInvocationStub$MethodHandler. onTransact decodes the parcel in a fixed order, has the
 * handler resolve the Method, checks the declared return type against it, invokes it, and writes
 * the result followed by any out parameters. Type names are resolved through a fixed map of
 * primitive classes or through ReflectionUtils, and out parameters are written by an
 * InOutParamHelper. Any Exception raised while decoding or calling is caught and written into the
 * reply instead of escaping the transaction.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import android.app.ActivityOptions;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Preconditions2;
import unnamed.ReflectionException;

public class MethodInvocationStub extends Binder {
  /**
   * Any other code, apart from the interface query, is rejected with IllegalArgumentException.
   */
  public static final int METHOD_CALL_TRANSACTION_NUMBER = 42;
  /**
   * Descriptor registered in the constructor and enforced on every incoming call.
   */
  public static final String WH_IPC_INTERFACE =
      "com.google.android.instantapps.supervisor.ipc.IPC_INTERFACE";
  private static final Logger logger = new Logger("MethodInvocationStub");
  /**
   * Maps primitive names such as "int" to their classes, which a name-based class lookup cannot
   * return; void is not included.
   */
  private static final Map PRIMITIVE_CLASSES_MAP = preparePrimitiveTypeMap();
  protected final MethodInvocationStub$MethodHandler methodHandler;
  protected final ReflectionUtils reflectionUtils;
  /**
   * Writes back the parameters the caller flagged as out parameters, after the call.
   */
  private final InOutParamHelper inOutParamHelper;

  public MethodInvocationStub(MethodInvocationStub$MethodHandler methodHandler, ReflectionUtils reflectionUtils) {
    this.methodHandler = methodHandler;
    this.reflectionUtils = reflectionUtils;
    this.inOutParamHelper = new InOutParamHelper(reflectionUtils);
    // Registers this stub as its own local interface under the descriptor, so a same-process
    // queryLocalInterface for WH_IPC_INTERFACE yields an IInterface whose asBinder is this stub.
    super.attachInterface(() -> this, WH_IPC_INTERFACE);
  }

  /**
   * Turns the getAppTasks result into each task's binder for writeBinderList, dropping null
   * entries; the argument must be a List of IInterface or the cast fails.
   */
  private static List extractTasks(Object task) {
    List out = new ArrayList();
    for (IInterface obj : (List<IInterface>) task) {
      if (obj != null) {
        out.add(obj.asBinder());
      }
    }
    return out;
  }

  /**
   * For example "long" gives long.class from the map, while "android.os.Bundle" is looked up
   * through ReflectionUtils.classForName.
   */
  private Class getClassForName(String name) {
    Class cls = (Class) PRIMITIVE_CLASSES_MAP.get(name);
    return cls != null ? cls : ReflectionUtils.classForName(name);
  }

  private static Map preparePrimitiveTypeMap() {
    Class[] primitiveClasses =
        new Class[] {
          int.class, boolean.class, double.class, float.class,
          byte.class, short.class, long.class, char.class
        };
    Map map = new HashMap();
    for (Class primitiveClass : primitiveClasses) {
      map.put(primitiveClass.getName(), primitiveClass);
    }
    return Collections.unmodifiableMap(map);
  }

  /**
   * Parcel layout after the interface token: method name, declaring type name, parameter count,
   * return type name, then a type name and an out flag per parameter, then a presence int and a
   * value per parameter. Handled codes always return true, so the caller reads either the result
   * or the exception from the reply.
   */
  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Failures of the interface token check are reported without logging.
    boolean checkingInterface = false;
    Exception exception;
    String currentMethod = null;
    try {
      if (code == 1598968902) {
        // INTERFACE_TRANSACTION is answered by Binder itself.
        return super.onTransact(1598968902, data, reply, flags);
      } else {
        // Reads past the header int and the descriptor string, then rewinds to the start so
        // enforceInterface consumes the same token itself.
        readInterfaceToken(data);
        data.setDataPosition(0);
        checkingInterface = true;
        data.enforceInterface(WH_IPC_INTERFACE);
        checkingInterface = false;
        if (code != 42) {
          throw new IllegalArgumentException(
              new StringBuilder(37).append("Invalid transaction code: ").append(code).toString());
        }
        String methodName = data.readString();
        // When the parcel held a null string this getClass call throws NullPointerException, which
        // goes back to the caller unwrapped; the later getClass calls work the same way.
        methodName.getClass();
        currentMethod = methodName;
        String className = data.readString();
        className.getClass();
        int numParams = data.readInt();
        // The count is bounded by the bytes still unread, so a bogus value cannot size the arrays
        // beyond the parcel; for example 100 with 60 bytes left is rejected.
        if (numParams < 0 || numParams > data.dataAvail()) {
          throw new IllegalArgumentException(
              new StringBuilder(37).append("Invalid parameter count: ").append(numParams).toString());
        }
        String returnType = data.readString();
        returnType.getClass();
        Class[] paramTypes = new Class[numParams];
        boolean[] isOutParam = new boolean[numParams];
        for (int i = 0; i < numParams; i++) {
          String name = data.readString();
          name.getClass();
          paramTypes[i] = getClassForName(name);
          // Any positive int marks the parameter as out, so its value is written back after the
          // call.
          isOutParam[i] = data.readInt() > 0;
        }
        Object[] params = new Object[numParams];
        ClassLoader classLoader = getClass().getClassLoader();
        for (int i = 0; i < numParams; i++) {
          // A flag of 1 means a value follows; any other flag leaves the argument null and reads
          // nothing more for it.
          if (data.readInt() == 1) {
            // CrashInfo is built from the parcel through its Parcel constructor rather than
            // through readValue.
            if (paramTypes[i].getName().equals("android.app.ApplicationErrorReport$CrashInfo")) {
              params[i] = ReflectionUtils.newInstance(paramTypes[i], new Class[] {Parcel.class}, data);
            } else if (IInterface.class.isAssignableFrom(paramTypes[i])) {
              // Interface parameters arrive as a raw IBinder; the handler receives the binder, not
              // a typed interface.
              params[i] = data.readStrongBinder();
            } else {
              // Other values are read with the stub's own class loader; ActivityOptions travels as
              // a Bundle and is rebuilt from it.
              params[i] = data.readValue(classLoader);
              if (paramTypes[i].equals(ActivityOptions.class)) {
                params[i] =
                    ReflectionUtils.newInstanceByName(
                        "android.app.ActivityOptions", new Class[] {Bundle.class}, params[i]);
              }
            }
            params[i].getClass();
          }
        }
        logMethodInvocation(methodName, paramTypes, params, returnType, methodHandler);
        Method method = methodHandler.lookupMethod(className, methodName, paramTypes);
        String paramsString = Arrays.toString(paramTypes);
        methodName.length();
        String.valueOf(paramsString).length();
        method.getClass();
        // The declared return type must match the resolved method exactly: a method returning long
        // declared as "int" fails with "long != int", and a declared "void" requires a void
        // method.
        boolean hasReturnType = !returnType.equals("void");
        Class returnClass = method.getReturnType();
        if (hasReturnType) {
          Class returnTypeClass = getClassForName(returnType);
          boolean isReturnTypeCorrect = returnClass.equals(returnTypeClass);
          String actualReturnTypeName = String.valueOf(returnClass);
          String expectedReturnTypeName = String.valueOf(returnTypeClass);
          int requiredCapacity =
              String.valueOf(actualReturnTypeName).length()
                  + 4
                  + String.valueOf(expectedReturnTypeName).length();
          Preconditions2.checkState(
              isReturnTypeCorrect,
              new StringBuilder(requiredCapacity)
                  .append(actualReturnTypeName)
                  .append(" != ")
                  .append(expectedReturnTypeName)
                  .toString());
        } else {
          boolean isVoid = returnClass.equals(void.class);
          String actualReturnTypeName = String.valueOf(returnClass);
          int requiredCapacity = String.valueOf(actualReturnTypeName).length() + 8;
          Preconditions2.checkState(
              isVoid,
              new StringBuilder(requiredCapacity)
                  .append(actualReturnTypeName)
                  .append(" != void")
                  .toString());
        }
        // Runs only after every check; writeNoException comes first so the caller reads a success
        // header before the value.
        Object result = methodHandler.handleMethod(method, params);
        reply.writeNoException();
        if (hasReturnType) {
          // A MethodInvocationStub is itself a Binder and is written directly, other interfaces go
          // through asBinder, and a null result is written as a null binder.
          if (IInterface.class.isAssignableFrom(returnClass)) {
            if (result instanceof MethodInvocationStub) {
              reply.writeStrongBinder((MethodInvocationStub) result);
            } else {
              IInterface obj = (IInterface) result;
              reply.writeStrongBinder(obj != null ? obj.asBinder() : null);
            }
          } else if (result instanceof ActivityOptions) {
            // ActivityOptions goes back as its Bundle, matching how it arrived.
            reply.writeValue(((ActivityOptions) result).toBundle());
          } else if (result instanceof List && "getAppTasks".equals(methodName)) {
            reply.writeBinderList(extractTasks(result));
          } else {
            reply.writeValue(result);
          }
        }
        // Out parameters follow the return value in parameter order, so the caller must read them
        // after it.
        writeToParcel(paramTypes, isOutParam, params, reply);
        return true;
      }
    } catch (Exception e) {
      exception = e;
    }
    if (!checkingInterface) {
      logger.error(exception, "Exception while calling method %s", currentMethod);
    }
    // Parcel.writeException can only send a fixed set of exception types, these five among them,
    // so any other exception is wrapped in IllegalStateException, with a ReflectionException
    // unwrapped to its cause first.
    if (!(exception instanceof SecurityException)
        && !(exception instanceof IllegalArgumentException)
        && !(exception instanceof NullPointerException)
        && !(exception instanceof IllegalStateException)
        && !(exception instanceof BadParcelableException)) {
      if (exception instanceof ReflectionException) {
        exception = new IllegalStateException(exception.getCause());
      } else {
        exception = new IllegalStateException(exception);
      }
    }
    // Writing the exception and returning true makes it surface on the calling side instead of
    // failing the transaction.
    reply.writeException(exception);
    return true;
  }

  private static void logMethodInvocation(
      String methodName,
      Class[] paramTypes,
      Object[] params,
      String returnType,
      MethodInvocationStub$MethodHandler methodHandler) {
    Arrays.toString(paramTypes);
    Arrays.toString(params);
    methodHandler.getClass();
  }

  private static String readInterfaceToken(Parcel parcel) {
    parcel.readInt();
    return parcel.readString();
  }

  /**
   * Only parameters flagged out are written, by index; types, isOutParam and params share one
   * length.
   */
  private void writeToParcel(Class[] types, boolean[] isOutParam, Object[] params, Parcel out) {
    for (int i = 0; i < types.length; i++) {
      if (isOutParam[i]) {
        inOutParamHelper.writeParam(types[i], params[i], out);
      }
    }
  }
}
