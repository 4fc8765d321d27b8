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
     * Lookups use Method.equals, which includes the declaring class. A method with the same
     * signature declared on another interface is not matched.
     */
    private static final Set IBINDER_METHODS = Collections.unmodifiableSet(new HashSet(Arrays.asList(IBinder.class.getMethods())));
    private static final Set IINTERFACE_METHODS = Collections.unmodifiableSet(new HashSet(Arrays.asList(IInterface.class.getMethods())));
    private static final Logger logger = new Logger("MethodInvocationProxy");
    private static final Set OBJECT_METHODS = Collections.unmodifiableSet(new HashSet(Arrays.asList(Object.class.getMethods())));
    private static final String QUERY_LOCAL_INTERFACE = "queryLocalInterface";
    private static final String TRANSACT = "transact";
    /**
     * Parcel's tag for a Parcelable value. writeParcelable writes the literal 4, then the class
     * name, then the fields, which is the layout readValue reads back.
     */
    private static final int VAL_PARCELABLE = 4;
    private final InOutParamHelper inOutParamHelper;
    private final InstrumentationHelper instrumentationHelper;
    private final IBinder remote;
    private final ReflectionProxyCreator reflectionProxyCreator;
    private final ReflectionUtils reflectionUtils;

    public MethodInvocationProxy(IBinder iBinder, ReflectionUtils reflectionUtils, InstrumentationHelper instrumentationHelper) {
        this.remote = iBinder;
        this.reflectionUtils = reflectionUtils;
        this.reflectionProxyCreator = new ReflectionProxyCreator(reflectionUtils, instrumentationHelper);
        this.instrumentationHelper = instrumentationHelper;
        this.inOutParamHelper = new InOutParamHelper(reflectionUtils);
    }

    /**
     * queryLocalInterface returns the proxy itself for any non-empty descriptor. A missing or
     * empty descriptor fails a precondition. Raw transact is refused, and any other IBinder method
     * throws IllegalStateException.
     */
    private static Object handleIBinderMethod(Object obj, Method method, Object[] objArr) throws RemoteException {
        Arrays.toString(objArr);
        Arrays.toString(obj.getClass().getInterfaces());
        if (QUERY_LOCAL_INTERFACE.equals(method.getName())) {
            Preconditions2.checkState(objArr.length > 0);
            String obj2 = (String) objArr[0];
            Preconditions2.checkArgument(obj2.length() > 0);
            return obj;
        } else if (TRANSACT.equals(method.getName())) {
            logger.warn("Attempting to call IBinder.transact with %s", Arrays.toString(objArr));
            String valueOf = String.valueOf(Arrays.toString(objArr));
            throw new RemoteException(valueOf.length() != 0 ? "Cannot call IBinder.transact directly with args ".concat(valueOf) : new String("Cannot call IBinder.transact directly with args "));
        } else {
            String valueOf2 = String.valueOf(method);
            String arrays = Arrays.toString(objArr);
            StringBuilder stringBuilder = new StringBuilder((String.valueOf(valueOf2).length() + 44) + String.valueOf(arrays).length());
            stringBuilder.append("Invalid binder method invocation ");
            stringBuilder.append(valueOf2);
            stringBuilder.append(" with args ");
            stringBuilder.append(arrays);
            throw new IllegalStateException(stringBuilder.toString());
        }
    }

    /**
     * Reply layout: exception header, then the return value (none for void), then one entry per
     * in-out argument in parameter order. An exception from the header is rethrown unchanged.
     * Later failures are wrapped in RuntimeException.
     */
    private Object readReply(Method method, Parcel parcel, Object[] objArr) {
        Object iInterface;
        Class returnType = method.getReturnType();
        try {
            parcel.readException();
            iInterface = null;
        } catch (Exception e) {
            logger.error(e, "Exception while calling method %s", method);
            throw e;
        }
        try {
            if (method.getReturnType().equals(Void.TYPE)) {
                iInterface = null;
            } else if (IInterface.class.isAssignableFrom(method.getReturnType())) {
                iInterface = ReflectionUtils.asInterface(method.getReturnType(), parcel.readStrongBinder());
            } else if (returnType.isArray() && Parcelable.class.isAssignableFrom(returnType.getComponentType())) {
                // readValue gives an array whose component type is its own, for example
                // Parcelable[3]. It is copied into an array of the declared type, for example
                // Rect[3], so the result matches the signature.
                iInterface = reconstructParcelableArray(parcel.readValue(getClass().getClassLoader()), returnType);
            } else if (method.getReturnType().equals(List.class) && returnsIAppTaskContainer(method)) {
                iInterface = reconstructIAppTaskContainer(parcel);
            } else {
                iInterface = parcel.readValue(getClass().getClassLoader());
                if (iInterface != null && returnType.equals(ActivityOptions.class)) {
                    // ActivityOptions travels as a Bundle, as in transact, and is rebuilt through
                    // its Bundle constructor.
                    iInterface = ReflectionUtils.newInstanceByName("android.app.ActivityOptions", new Class[]{Bundle.class}, iInterface);
                }
            }
            readInOutParamsFromReplyParcel(method.getParameterTypes(), method.getGenericParameterTypes(), objArr, parcel);
        } catch (Exception e2) {
            logger.error(e2, "Exception while reading reply");
            throwRuntimeException(e2, method, objArr);
        }
        return iInterface;
    }

    /**
     * Null binders, and binders that give no IAppTask, are skipped, so the result can be shorter
     * than the list read.
     */
    private List reconstructIAppTaskContainer(Parcel parcel) {
        List arrayList = new ArrayList();
        List arrayList2 = new ArrayList();
        parcel.readBinderList(arrayList2);
        int size = arrayList2.size();
        for (int i = 0; i < size; i++) {
            IBinder iBinder = (IBinder) arrayList2.get(i);
            if (iBinder != null) {
                Object s = ReflectionUtils.asInterface(ReflectionUtils.classForName("android.app.IAppTask"), iBinder);
                if (s != null) {
                    arrayList.add(s);
                }
            }
        }
        return arrayList;
    }

    /**
     * A non-Parcelable component type throws AssertionError. A null obj gives null.
     */
    private static Object reconstructParcelableArray(Object obj, Class cls) {
        if (obj == null) {
            return null;
        }
        Class componentType = obj.getClass().getComponentType();
        if (Parcelable.class.isAssignableFrom(componentType)) {
            Object[] objArr = (Object[]) obj;
            Object newInstance = Array.newInstance(cls.getComponentType(), objArr.length);
            System.arraycopy(objArr, 0, newInstance, 0, objArr.length);
            return newInstance;
        }
        String valueOf = String.valueOf(cls);
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(valueOf).length() + 24);
        stringBuilder.append("Unexpected return type: ");
        stringBuilder.append(valueOf);
        throw new AssertionError(stringBuilder.toString());
    }

    private boolean returnsIAppTaskContainer(Method method) {
        Type genericReturnType = method.getGenericReturnType();
        if (!(genericReturnType instanceof ParameterizedType)) {
            return false;
        }
        // Only the first type argument is checked.
        return ((ParameterizedType) genericReturnType).getActualTypeArguments()[0].equals(ReflectionUtils.classForName("android.app.IAppTask"));
    }

    private static void throwRuntimeException(Exception exception, Method method, Object[] objArr) {
        throw new RuntimeException(String.format(Locale.ENGLISH, "Method invocation Proxy: invoking method failed: method: %s params: %s, args: %s", new Object[]{method.getName(), Arrays.toString(method.getParameterTypes()), Arrays.toString(objArr)}), exception);
    }

    @Override
    public Object invoke(Object obj, Method method, Object[] objArr) throws RemoteException {
        if (OBJECT_METHODS.contains(method)) {
            if (method.getName().equals("toString")) {
                String valueOf = String.valueOf(this.remote);
                StringBuilder stringBuilder = new StringBuilder(String.valueOf(valueOf).length() + 23);
                stringBuilder.append("MethodInvocationProxy: ");
                stringBuilder.append(valueOf);
                return stringBuilder.toString();
            }
            String valueOf2 = String.valueOf(method);
            StringBuilder stringBuilder2 = new StringBuilder(String.valueOf(valueOf2).length() + 17);
            stringBuilder2.append(valueOf2);
            stringBuilder2.append(" is not supported");
            throw new UnsupportedOperationException(stringBuilder2.toString());
        } else if (isIBinderMethod(method)) {
            return handleIBinderMethod(obj, method, objArr);
        } else {
            if (isIInterfaceAsBinderMethod(method)) {
                Preconditions2.checkState("asBinder".equals(method.getName()));
                // The proxy stands in as its own binder.
                return obj;
            }
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                transact(method, objArr, obtain, obtain2);
                // The openSession reply bypasses readReply. The session binder is wrapped in a new
                // IWindowSession proxy so later session calls also go through this class, and no
                // in-out arguments are read back.
                if (isWindowManagerProxy(obj) && "openSession".equals(method.getName())) {
                    obtain2.readException();
                    IBinder sessionBinder = obtain2.readStrongBinder();
                    obj = this.reflectionProxyCreator.createReflectionProxy("android.view.IWindowSession", sessionBinder);
                } else {
                    obj = readReply(method, obtain2, objArr);
                }
                return obj;
            } finally {
                // Both parcels go back to the pool on every path, including exceptions.
                obtain.recycle();
                obtain2.recycle();
            }
        }
    }

    /**
     * Request layout: interface token, method name, declaring class's canonical name, parameter
     * count, return type name, then per parameter its type name and in-out flag (1 or 0), then per
     * argument a presence flag (0 null, 1 present) followed by the value. The reader depends on
     * this order.
     */
    public void transact(Method method, Object[] objArr, Parcel parcel, Parcel parcel2) throws RemoteException {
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
                Class cls = parameterTypes[i];
                Type type = genericParameterTypes[i];
                parcel.writeString(cls.getName());
                parcel.writeInt(InOutParamHelper.isInOutType(cls, type) ? 1 : 0);
            }
            for (int i2 = 0; i2 < parameterTypes.length; i2++) {
                Object obj = objArr[i2];
                if (obj == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    if (parameterTypes[i2].getName().equals("android.app.ApplicationErrorReport$CrashInfo")) {
                        // CrashInfo is written with no tag or class name. Its type is known only
                        // from the parameter header.
                        ReflectionUtils.invokeMethodByName(obj.getClass(), obj, "writeToParcel", new Object[]{parcel, Integer.valueOf(0)});
                    } else if (parameterTypes[i2].equals(ActivityOptions.class)) {
                        Preconditions2.checkState(obj instanceof ActivityOptions);
                        // ActivityOptions is sent as its Bundle and rebuilt on the reply side
                        // through the Bundle constructor.
                        parcel.writeValue(((ActivityOptions) obj).toBundle());
                    } else if (Parcelable.class.isAssignableFrom(parameterTypes[i2])) {
                        writeParcelable(obj, parcel, parameterTypes[i2]);
                    } else if (IInterface.class.isAssignableFrom(parameterTypes[i2])) {
                        // An interface argument is sent as its binder.
                        parcel.writeStrongInterface((IInterface) obj);
                    } else {
                        parcel.writeValue(obj);
                    }
                }
            }
            // Every call uses code 42. The method is identified by the name and class in the
            // payload, not by the code.
            this.remote.transact(42, parcel, parcel2, 0);
        } catch (RuntimeException e) {
            logger.error(e, "Exception while calling transact");
            // Reflection failures are wrapped unchecked. Other RemoteExceptions propagate
            // unchanged.
            throwRuntimeException(e, method, objArr);
        } catch (TransactionTooLargeException e2) {
            logger.error(e2, "TransactionTooLargeException while calling transact.");
            // Swallowed only for IActivityManager.activityStopped. The caller then reads a reply
            // that holds nothing.
            if (!ignoreTransactionTooLarge(method)) {
                throw e2;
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

    private static boolean isWindowManagerProxy(Object obj) {
        // Only interfaces that obj's class implements directly are checked.
        for (Class cls : obj.getClass().getInterfaces()) {
            if ("android.view.IWindowManager".equals(cls.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same isInOutType test as the flags written in transact, so reply entries are
     * consumed in parameter order.
     */
    private void readInOutParamsFromReplyParcel(Class[] clsArr, Type[] typeArr, Object[] objArr, Parcel parcel) {
        for (int i = 0; i < clsArr.length; i++) {
            if (InOutParamHelper.isInOutType(clsArr[i], typeArr[i])) {
                this.inOutParamHelper.readParam(clsArr[i], objArr[i], parcel);
            }
        }
    }

    private static void writeParcelable(Object obj, Parcel parcel, Class cls) {
        parcel.writeInt(4);
        parcel.writeString(cls.getName());
        ((Parcelable) obj).writeToParcel(parcel, 0);
    }
}
