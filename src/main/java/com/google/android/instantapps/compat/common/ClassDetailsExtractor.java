/*
 * Turns a Class into JSON pieces through reflection: declared fields, public constructors, methods
 * grouped by name, and int transaction-code constants sorted by name. Constructor and method
 * entries render parameter types through toString(Type), which recurses into generic arguments.
 * Nothing is cached, so each call reflects over the class again.
 */
package com.google.android.instantapps.compat.common;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ClassDetailsExtractor
{

    static JSONObject getFields(Class<?> clazz)
        throws JSONException
    {
        JSONObject jsonobject = new JSONObject();
        // getDeclaredFields covers private and static fields of this class but not inherited ones.
        for(Field field : clazz.getDeclaredFields())
        {
            // Simple static final fields are reported by value, all others by declaration.
            Object details = FieldDetails.getDetailsForStaticFinalField(field);
            if(details != null)
                jsonobject.put(field.getName(), details);
            else
                jsonobject.put(field.getName(), field.toString());
        }

        return jsonobject;
    }

    static JSONArray getConstructors(Class<?> clazz)
        throws JSONException
    {
        JSONArray jsonarray = new JSONArray();
        Constructor<?> constructors[] = clazz.getConstructors();
        int i = constructors.length;
        for(int j = 0; j < i; j++)
        {
            Constructor<?> constructor = constructors[j];
            jsonarray.put(convertCtorToJSONObject(constructor));
        }

        return jsonarray;
    }

    private static JSONObject convertCtorToJSONObject(Constructor<?> constructor)
        throws JSONException
    {
        JSONArray jsonarray = new JSONArray();
        Type parameterTypes[] = constructor.getGenericParameterTypes();
        int i = parameterTypes.length;
        for(int j = 0; j < i; j++)
        {
            Type type = parameterTypes[j];
            jsonarray.put(toString(type));
        }

        JSONObject jsonobject = new JSONObject();
        jsonobject.put("ParameterTypes", jsonarray);
        return jsonobject;
    }

    /**
     * includeDeclared adds this class's own non-public methods to the public ones, which already
     * include inherited public methods.
     */
    static JSONObject getMethods(Class<?> clazz, boolean includeDeclared)
        throws JSONException
    {
        JSONObject jsonobject = new JSONObject();
        // Overloads are grouped into one array per method name.
        for(Method method : getMethodSet(clazz, includeDeclared))
        {
            // Methods whose declaring class is Object, and synthetic methods, are skipped; an
            // override of toString declared in the class itself is kept.
            if(method.getDeclaringClass() != Object.class && !method.isSynthetic())
                if(jsonobject.isNull(method.getName()))
                {
                    JSONArray newArray = new JSONArray();
                    newArray.put(convertMethodToJSONObject(method));
                    jsonobject.put(method.getName(), newArray);
                } else
                {
                    JSONArray jsonarray = (JSONArray)jsonobject.get(method.getName());
                    jsonarray.put(convertMethodToJSONObject(method));
                    jsonobject.put(method.getName(), jsonarray);
                }
        }
        return jsonobject;
    }

    private static Set<Method> getMethodSet(Class<?> clazz, boolean includeDeclared)
    {
        // A public method declared here is returned by both getMethods and getDeclaredMethods, and
        // the set keeps one entry for it. Set iteration order is unspecified, so overload order in
        // the JSON is not fixed.
        HashSet<Method> hashset = new HashSet<>();
        Collections.addAll(hashset, clazz.getMethods());
        if(includeDeclared)
            Collections.addAll(hashset, clazz.getDeclaredMethods());
        return hashset;
    }

    private static JSONObject convertMethodToJSONObject(Method method)
        throws JSONException
    {
        JSONObject jsonobject = new JSONObject();
        // The return type is the erased Class while parameters keep generic arguments, so a
        // List<String> return shows as java.util.List.
        jsonobject.put("ReturnType", toString(method.getReturnType()));
        JSONArray jsonarray = new JSONArray();
        Type parameterTypes[] = method.getGenericParameterTypes();
        int i = parameterTypes.length;
        for(int j = 0; j < i; j++)
        {
            Type type = parameterTypes[j];
            jsonarray.put(toString(type));
        }

        jsonobject.put("ParameterTypes", jsonarray);
        return jsonobject;
    }

    private static String toString(Type type)
    {
        // Generic types rebuild from the raw type's canonical name and recursed arguments, e.g.
        // Map<String,List<Integer>> becomes
        // java.util.Map<java.lang.String,java.util.List<java.lang.Integer>>.
        if(type instanceof ParameterizedType)
        {
            ParameterizedType parameterizedtype = (ParameterizedType)type;
            Type typeArguments[] = parameterizedtype.getActualTypeArguments();
            StringBuffer stringbuffer = new StringBuffer();
            stringbuffer.append(((Class<?>)parameterizedtype.getRawType()).getCanonicalName());
            stringbuffer.append('<');
            for(int i = 0; i < typeArguments.length; i++)
            {
                if(i > 0)
                    stringbuffer.append(',');
                stringbuffer.append(toString(typeArguments[i]));
            }

            stringbuffer.append('>');
            return stringbuffer.toString();
        }
        if(type instanceof Class)
            return ((Class<?>)type).getCanonicalName();
        else
            return type.toString();
    }

    static Map<String, Integer> getTransactionCodes(Class<?> clazz)
    {
        // TreeMap keeps entries sorted by field name; a null class yields an empty map.
        TreeMap<String, Integer> treemap = new TreeMap<>();
        if(clazz != null)
        {
            Field fields[] = clazz.getFields();
            int i = fields.length;
            for(int j = 0; j < i; j++)
            {
                Field field = fields[j];
                if(fieldLooksLikeTransactionCode(field))
                    try
                    {
                        field.setAccessible(true);
                        // The null receiver reads the field as static, and the boxed int from
                        // Field.get is unboxed for the map.
                        treemap.put(field.getName(), ((Integer)field.get(null)).intValue());
                    }
                    catch(IllegalAccessException illegalaccessexception)
                    {
                        String fieldString = String.valueOf(field);
                        throw new RuntimeException((new StringBuilder(28 + String.valueOf(fieldString).length())).append("Error when accessing field: ").append(fieldString).toString(), illegalaccessexception);
                    }
            }

        }
        return treemap;
    }

    private static boolean fieldLooksLikeTransactionCode(Field field)
    {
        // Integer.TYPE is primitive int, so Integer or long fields never match. For example,
        // TRANSACTION_getFoo and GET_FOO_TRANSACTION match, but TRANSACTIONS does not.
        if(field.getType().equals(Integer.TYPE))
        {
            String name = field.getName();
            return name != null && (name.startsWith("TRANSACTION_") || name.endsWith("_TRANSACTION"));
        } else
        {
            return false;
        }
    }
}
