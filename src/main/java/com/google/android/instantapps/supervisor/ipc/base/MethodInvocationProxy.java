/*
 * Turns calls on a dynamic proxy for a Binder interface into one generic transaction on a remote
 * binder, then rebuilds the result from the reply. invoke answers Object, IBinder and IInterface
 * methods locally. For any other method it obtains two Parcels, lets transact describe the method
 * and marshal the arguments, then has readReply decode the return value and copy in-out arguments
 * back into the caller's objects. Both parcels are recycled in a finally block after the result is
 * built, so nothing returned may still depend on them.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import android.app.ActivityOptions;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.Preconditions2;

/**
 * Generic IPC Invocation Proxy. This proxies calls for the given class by
 * marshalling the arguments and sending them over the remote binder.
 */
public class MethodInvocationProxy implements InvocationHandler {

    /**
     * These sets are compared with Method.equals, which matches declaring class, name and
     * parameter types. java.lang.reflect.Proxy passes hashCode, equals and toString as Object's
     * own Method objects, so OBJECT_METHODS catches them.
     */
    private static final Set IBINDER_METHODS = Collections.unmodifiableSet(new HashSet(Arrays.asList(IBinder.class.getMethods())));
    private static final Set IINTERFACE_METHODS = Collections.unmodifiableSet(new HashSet(Arrays.asList(IInterface.class.getMethods())));
    private static final Logger logger = new Logger("MethodInvocationProxy");
    private static final Set OBJECT_METHODS = Collections.unmodifiableSet(new HashSet(Arrays.asList(Object.class.getMethods())));
    private static final String QUERY_LOCAL_INTERFACE = "queryLocalInterface";
    private static final String TRANSACT = "transact";
    /**
     * Parcel's tag for a Parcelable value. writeParcelable writes this tag, then the class
     * name, then the fields, which is the layout readValue reads back.
     */
    private static final int VAL_PARCELABLE = 4;
    private final InOutParamHelper inOutParamHelper;
    private final InstrumentationHelper instrumentationHelper;
    private final IBinder remote;
    private final ReflectionProxyCreator reflectionProxyCreator;
    private final ReflectionUtils reflectionUtils;

    public MethodInvocationProxy(IBinder remote, ReflectionUtils reflectionUtils, InstrumentationHelper instrumentationHelper) {
        this.remote = remote;
        this.reflectionUtils = reflectionUtils;
        this.reflectionProxyCreator = new ReflectionProxyCreator(reflectionUtils, instrumentationHelper);
        this.instrumentationHelper = instrumentationHelper;
        this.inOutParamHelper = new InOutParamHelper(reflectionUtils);
    }

    /**
     * queryLocalInterface returns the proxy itself for any non-empty descriptor, so callers use it
     * as the local implementation. A direct transact is refused with a RemoteException, because
     * calls must go through the marshalling in invoke. Any other IBinder method throws
     * IllegalStateException.
     */
    private static Object handleIBinderMethod(Object proxy, Method method, Object[] args) throws RemoteException {
        Arrays.toString(args);
        Arrays.toString(proxy.getClass().getInterfaces());
        if (QUERY_LOCAL_INTERFACE.equals(method.getName())) {
            Preconditions2.checkState(args.length > 0);
            String descriptor = (String) args[0];
            Preconditions2.checkArgument(descriptor.length() > 0);
            return proxy;
        } else if (TRANSACT.equals(method.getName())) {
            logger.warn("Attempting to call IBinder.transact with %s", Arrays.toString(args));
            String argsText = String.valueOf(Arrays.toString(args));
            throw new RemoteException(argsText.length() != 0 ? "Cannot call IBinder.transact directly with args ".concat(argsText) : new String("Cannot call IBinder.transact directly with args "));
        } else {
            String methodText = String.valueOf(method);
            String argsText = Arrays.toString(args);
            StringBuilder stringBuilder = new StringBuilder((String.valueOf(methodText).length() + 44) + String.valueOf(argsText).length());
            stringBuilder.append("Invalid binder method invocation ");
            stringBuilder.append(methodText);
            stringBuilder.append(" with args ");
            stringBuilder.append(argsText);
            throw new IllegalStateException(stringBuilder.toString());
        }
    }

    /**
     * Expects the reply in this order: the exception header, then the return value by its declared
     * type, then the in-out arguments in parameter order. An exception reported by readException
     * is logged and rethrown unchanged; failures while decoding the rest are wrapped by
     * throwRuntimeException with the method and arguments.
     */
    private Object readReply(Method method, Parcel parcel, Object[] args) {
        Object result;
        Class returnType = method.getReturnType();
        try {
            parcel.readException();
            result = null;
        } catch (Exception e) {
            logger.error(e, "Exception while calling method %s", method);
            throw e;
        }
        try {
            if (method.getReturnType().equals(Void.TYPE)) {
                result = null;
            } else if (IInterface.class.isAssignableFrom(method.getReturnType())) {
                result = ReflectionUtils.asInterface(method.getReturnType(), parcel.readStrongBinder());
            } else if (returnType.isArray() && Parcelable.class.isAssignableFrom(returnType.getComponentType())) {
                result = reconstructParcelableArray(parcel.readValue(getClass().getClassLoader()), returnType);
            } else if (method.getReturnType().equals(List.class) && returnsIAppTaskContainer(method)) {
                result = reconstructIAppTaskContainer(parcel);
            } else {
                result = parcel.readValue(getClass().getClassLoader());
                // ActivityOptions crosses as a Bundle (see transact), so it is rebuilt through the
                // constructor that takes a Bundle.
                if (result != null && returnType.equals(ActivityOptions.class)) {
                    result = ReflectionUtils.newInstanceByName("android.app.ActivityOptions", new Class[]{Bundle.class}, result);
                }
            }
            readInOutParamsFromReplyParcel(method.getParameterTypes(), method.getGenericParameterTypes(), args, parcel);
        } catch (Exception e) {
            logger.error(e, "Exception while reading reply");
            throwRuntimeException(e, method, args);
        }
        return result;
    }

    /**
     * Each non-null binder becomes an IAppTask interface. Null binders, and binders for which
     * asInterface returns null, are dropped, so the result can be shorter than the binder list.
     */
    private List reconstructIAppTaskContainer(Parcel parcel) {
        List tasks = new ArrayList();
        List binders = new ArrayList();
        parcel.readBinderList(binders);
        int size = binders.size();
        for (int i = 0; i < size; i++) {
            IBinder binder = (IBinder) binders.get(i);
            if (binder != null) {
                Object task = ReflectionUtils.asInterface(ReflectionUtils.classForName("android.app.IAppTask"), binder);
                if (task != null) {
                    tasks.add(task);
                }
            }
        }
        return tasks;
    }

    /**
     * A non-Parcelable component type throws AssertionError. A null value gives null.
     */
    private static Object reconstructParcelableArray(Object value, Class returnType) {
        if (value == null) {
            return null;
        }
        // Checks the component type of the value actually read, not of returnType; returnType only
        // picks the type of the new array. Example: a Parcelable[] of 2 Rects read for a Rect[]
        // return becomes a new Rect[2] holding the same two elements.
        Class componentType = value.getClass().getComponentType();
        if (Parcelable.class.isAssignableFrom(componentType)) {
            Object[] elements = (Object[]) value;
            Object copy = Array.newInstance(returnType.getComponentType(), elements.length);
            System.arraycopy(elements, 0, copy, 0, elements.length);
            return copy;
        }
        String typeText = String.valueOf(returnType);
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(typeText).length() + 24);
        stringBuilder.append("Unexpected return type: ");
        stringBuilder.append(typeText);
        throw new AssertionError(stringBuilder.toString());
    }

    /**
     * Only the first type argument is compared, and a raw List gives false.
     */
    private boolean returnsIAppTaskContainer(Method method) {
        Type genericReturnType = method.getGenericReturnType();
        if (!(genericReturnType instanceof ParameterizedType)) {
            return false;
        }
        return ((ParameterizedType) genericReturnType).getActualTypeArguments()[0].equals(ReflectionUtils.classForName("android.app.IAppTask"));
    }

    private static void throwRuntimeException(Exception exception, Method method, Object[] args) {
        throw new RuntimeException(String.format(Locale.ENGLISH, "Method invocation Proxy: invoking method failed: method: %s params: %s, args: %s", new Object[]{method.getName(), Arrays.toString(method.getParameterTypes()), Arrays.toString(args)}), exception);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws RemoteException {
        // toString names the remote binder; equals and hashCode throw
        // UnsupportedOperationException.
        if (OBJECT_METHODS.contains(method)) {
            if (method.getName().equals("toString")) {
                String remoteText = String.valueOf(this.remote);
                StringBuilder stringBuilder = new StringBuilder(String.valueOf(remoteText).length() + 23);
                stringBuilder.append("MethodInvocationProxy: ");
                stringBuilder.append(remoteText);
                return stringBuilder.toString();
            }
            String methodText = String.valueOf(method);
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(methodText).length() + 17);
            stringBuilder.append(methodText);
            stringBuilder.append(" is not supported");
            throw new UnsupportedOperationException(stringBuilder.toString());
        } else if (isIBinderMethod(method)) {
            return handleIBinderMethod(proxy, method, args);
        } else {
            // IInterface declares only asBinder, and the proxy also stands in for the binder, so
            // it returns itself.
            if (isIInterfaceAsBinderMethod(method)) {
                Preconditions2.checkState("asBinder".equals(method.getName()));
                return proxy;
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                transact(method, args, data, reply);
                // The window session comes back as a reflection proxy over the session binder
                // instead of going through readReply, so no in-out arguments are read for this
                // call.
                if (isWindowManagerProxy(proxy) && "openSession".equals(method.getName())) {
                    reply.readException();
                    IBinder sessionBinder = reply.readStrongBinder();
                    return this.reflectionProxyCreator.createReflectionProxy("android.view.IWindowSession", sessionBinder);
                } else {
                    return readReply(method, reply, args);
                }
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }

    /**
     * Writes the request in this order: interface token, method name, declaring interface's
     * canonical name, parameter count, return type name, one pair of type name and in-out flag per
     * parameter, then a null marker and value per argument. Example: void m(Rect r, String s) with
     * both arguments non-null writes 2, "void", "android.graphics.Rect", 1, "java.lang.String", 0,
     * then 1 and the Rect, then 1 and the String.
     */
    public void transact(Method method, Object[] args, Parcel parcel, Parcel reply) throws RemoteException {
        this.instrumentationHelper.start();
        try {
            parcel.writeInterfaceToken("com.google.android.instantapps.supervisor.ipc.IPC_INTERFACE");
            parcel.writeString(method.getName());
            parcel.writeString(method.getDeclaringClass().getCanonicalName());
            Class[] parameterTypes = method.getParameterTypes();
            Type[] genericParameterTypes = method.getGenericParameterTypes();
            parcel.writeInt(parameterTypes.length);
            parcel.writeString(method.getReturnType().getName());
            for (int i = 0; i < parameterTypes.length; i++) {
                Class parameterType = parameterTypes[i];
                Type genericParameterType = genericParameterTypes[i];
                parcel.writeString(parameterType.getName());
                parcel.writeInt(InOutParamHelper.isInOutType(parameterType, genericParameterType) ? 1 : 0);
            }
            for (int i = 0; i < parameterTypes.length; i++) {
                Object arg = args[i];
                if (arg == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    // Matched by type name and written by a reflective writeToParcel call, without
                    // the tag and class name that writeParcelable adds.
                    if (parameterTypes[i].getName().equals("android.app.ApplicationErrorReport$CrashInfo")) {
                        ReflectionUtils.invokeMethodByName(arg.getClass(), arg, "writeToParcel", new Object[]{parcel, Integer.valueOf(0)});
                    } else if (parameterTypes[i].equals(ActivityOptions.class)) {
                        Preconditions2.checkState(arg instanceof ActivityOptions);
                        parcel.writeValue(((ActivityOptions) arg).toBundle());
                    } else if (Parcelable.class.isAssignableFrom(parameterTypes[i])) {
                        writeParcelable(arg, parcel, parameterTypes[i]);
                    } else if (IInterface.class.isAssignableFrom(parameterTypes[i])) {
                        // A binder interface crosses as a strong binder, so the receiver gets the
                        // binder rather than the Java object.
                        parcel.writeStrongInterface((IInterface) arg);
                    } else {
                        // Any other type relies on Parcel.writeValue, which throws a
                        // RuntimeException for values it cannot marshal; the catch below wraps
                        // that with the method and arguments.
                        parcel.writeValue(arg);
                    }
                }
            }
            // Flags 0 make the call synchronous, so reply is filled before transact returns.
            this.remote.transact(42, parcel, reply, 0);
        } catch (RuntimeException e) {
            logger.error(e, "Exception while calling transact");
            throwRuntimeException(e, method, args);
        } catch (TransactionTooLargeException e) {
            logger.error(e, "TransactionTooLargeException while calling transact.");
            if (!ignoreTransactionTooLarge(method)) {
                throw e;
            }
        }
    }

    private static boolean ignoreTransactionTooLarge(Method method) {
        return method.getDeclaringClass().getName().equals("android.app.IActivityManager") && method.getName().equals("activityStopped");
    }

    private static boolean isIBinderMethod(Method method) {
        return IBINDER_METHODS.contains(method);
    }

    private static boolean isIInterfaceAsBinderMethod(Method method) {
        return IINTERFACE_METHODS.contains(method);
    }

    private static boolean isWindowManagerProxy(Object proxy) {
        // Only interfaces that the proxy's class implements directly are checked.
        for (Class type : proxy.getClass().getInterfaces()) {
            if ("android.view.IWindowManager".equals(type.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the same in-out test used when the request was written, so arguments are read back
     * only for parameters the request marked with 1, in parameter order.
     */
    private void readInOutParamsFromReplyParcel(Class[] parameterTypes, Type[] genericParameterTypes, Object[] args, Parcel parcel) {
        for (int i = 0; i < parameterTypes.length; i++) {
            if (InOutParamHelper.isInOutType(parameterTypes[i], genericParameterTypes[i])) {
                this.inOutParamHelper.readParam(parameterTypes[i], args[i], parcel);
            }
        }
    }

    /**
     * Writes the declared parameter type's name rather than value.getClass(), so an instance of a
     * subclass is labelled with the declared type.
     */
    private static void writeParcelable(Object value, Parcel parcel, Class type) {
        parcel.writeInt(VAL_PARCELABLE);
        parcel.writeString(type.getName());
        ((Parcelable) value).writeToParcel(parcel, 0);
    }
}
