/*
 * Builds typed flags read from a phenotype map held in a future, with an optional system property
 * override. Each flag computes its value on every get through tryToGet: a map lookup of prefix
 * plus name, the default when the key is missing or a step throws, then a per-type applier given
 * the property name. Byte-array, list and converted-object flags are layered on string or
 * byte-array flags. The prefix and property methods return new factories over the same future.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.libraries.phenotype.client.PhenotypeFlag$BytesConverter;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.DisabledFlagSupplier;
import unnamed.DisabledOptionSupplier;
import unnamed.SystemPropertyOverrides;

public class IsolatedPhenotypeFlagFactory
        implements SafePhenotypeFlagFactory {

    private static final Logger logger = new Logger("IsolatedPhenotypeFlagFactory");
    /**
     * Each flag read calls this future's blocking get again.
     */
    private final ListenableFuture map;
    private final String prefix;
    /**
     * Property read after the map lookup; null means no override.
     */
    private final String property;

    public IsolatedPhenotypeFlagFactory(ListenableFuture listenablefuture) {
        this(listenablefuture, "", null);
    }

    public IsolatedPhenotypeFlagFactory(ListenableFuture listenablefuture, String s, String s1) {
        map = listenablefuture;
        prefix = s;
        property = s1;
    }

    /**
     * One unparsable piece discards the whole list: ["1","x"] logs and returns an empty list, not
     * [1].
     */
    private static ImmutableList parseNumberList(String values[]) {
        ArrayList arraylist = new ArrayList();
        for (String s : values) {
            try {
                Integer integer = Integer.valueOf(s);
                arraylist.add(integer);
            } catch (NumberFormatException numberformatexception) {
                logger.error(numberformatexception, "Unable to parse value to integer %s. Returning empty list", s);

                return ImmutableList.of();
            }
        }

        return ImmutableList.copyOf(arraylist);
    }

    // Looks the prefixed flag up in the phenotype map, then lets a configured system property override it.
    private Object tryToGet(String s, Object obj, IsolatedPhenotypeFlagFactory$SystemPropertyApplier applier, Class c) {
        try {
            // A failed future, a non-map value or a wrong-typed entry lands in the empty catch,
            // leaving obj as the default.
            Map map = (Map) this.map.get();
            String s1 = String.valueOf(prefix);
            String s2 = String.valueOf(s);
            // Prefix "p." and name "limit" give key "p.limit"; a null prefix becomes "null" via
            // String.valueOf.
            Object value = map.get(s2.length() == 0 ? new String(s1) : s1.concat(s2));
            if (value != null)
                obj = c.cast(value);
        } catch (Exception exception) {

        }
        try {
            String s3 = property;
            // The applier gets the property name with the map-or-default value as its fallback, so
            // a readable property overrides both.
            if (s3 != null)
                return applier.apply(s3, obj);
            return obj;
        } catch (Exception exception) {
            return obj;
        }
    }


    /**
     * Ignores the key, so double flags never read a system property.
     */
    static Double returnDouble(String s, Double d) {
        return d;
    }

    @Override
    public SafePhenotypeFlag createFlag(String s, double d) {
        SafePhenotypeFlag safeDouble = () -> (Double) tryToGet(s, d, (key, value) -> returnDouble(key, (Double) value), Double.class);

        return safeDouble;
    }

    static String returnString(String s, String s1) {
        return s1;
    }

    @Override
    public SafePhenotypeFlag createFlag(String s, int i) {
        // getInt falls back to the current value when the property is unset or not an integer.
        return () -> (Integer) tryToGet(s, i, (key, value) -> SystemProperties.getInt(key, (Integer) value), Integer.class);
    }

    @Override
    public SafePhenotypeFlag createFlag(String s, long l) {
        return () -> (Long) tryToGet(s, l, (key, value) -> SystemProperties.getLong(key, (Long) value), Long.class);
    }

    @Override
    public SafePhenotypeFlag createFlag(String s, Object pojo, PhenotypeFlag$BytesConverter converter) {
        // A missing or undecodable entry gives null bytes, so this flag then returns pojo.
        SafePhenotypeFlag phenotypeFlag = createFlag(s, (byte[]) null);
        return () -> {

            byte bytes[] = (byte[]) phenotypeFlag.get();
            if (bytes == null)
                return pojo;
            try {
                // Keeps the IOException handler legal when the converter throws it undeclared.
                if (false) {
                    throw (IOException) null;
                }
                // Only an IOException from converter.a falls back to pojo; other exceptions reach
                // the caller.
                return converter.a(bytes);
            } catch (IOException ioexception) {
                return pojo;
            }
        };

    }

    @Override
    public SafePhenotypeFlag createFlag(String s, String s1) {
        return new SafePhenotypeFlag() {
            public String get() {
                return (String) tryToGet(s, s1, (key, value) -> SystemProperties.get(key, (String) value), String.class);
            }
        };
    }

    @Override
    public SafePhenotypeFlag createFlag(String s, boolean flag) {
        return new SafePhenotypeFlag() {
            public Boolean get() {
                return (Boolean) tryToGet(s, flag, (key, value) -> SystemProperties.getBoolean(key, (Boolean) value), Boolean.class);
            }
        };
    }

    @Override
    public SafePhenotypeFlag createFlag(String s, byte defaultValue[]) {
        return new SafePhenotypeFlag() {
            public byte[] get() {
                // returnString ignores the key, so byte values come only from the map, as Base64
                // text.
                String s2 = (String) tryToGet(s, "", (key, value) -> returnString(key, (String) value), String.class);

                // A missing entry reads as "" and returns defaultValue, which may be null.
                if (s2.isEmpty()) {
                    return defaultValue;
                } else {
                    byte decoded[] = null;
                    try {
                        decoded = Base64.decode(s2, 3);
                    } catch (Exception exception) {
                    }
                    // Malformed text makes Base64.decode throw; decoded stays null and
                    // defaultValue is returned.
                    if (decoded == null)
                        return defaultValue;
                    return decoded;
                }
            }
        };
    }

    @Override
    public SafePhenotypeFlag createFlag(String s, Integer... integers) {
        // A default of {1, 2, 3} is stored as "1,2,3" and reparsed on every get.
        final SafePhenotypeFlag flag = createFlag(s, TextUtils.join(",", integers));
        return new SafePhenotypeFlag() {
            public ImmutableList get() {
                String s1 = (String) flag.get();
                // An empty value splits to [""], which fails to parse, so it reads as an empty
                // list.
                return IsolatedPhenotypeFlagFactory.parseNumberList(s1.split(","));
            }

        };
    }

    @Override
    public SafePhenotypeFlag createFlag(String s, final String... strings) {
        // A default element holding a comma comes back split: {"a,b"} reads as ["a", "b"].
        final SafePhenotypeFlag flag = createFlag(s, TextUtils.join(",", ((Object[]) (strings))));
        return new SafePhenotypeFlag() {
            public List get() {
                // An empty value gives a fixed-size list with one empty string.
                return Arrays.asList(((String) flag.get()).split(","));
            }
        };
    }

    @Override
    public SafePhenotypeFlagFactory withGservicePrefix(String s) {
        // The gservice prefix is ignored.
        return this;
    }

    @Override
    public SafePhenotypeFlagFactory withPhenotypePrefix(String s) {
        // Replaces the prefix rather than appending to it, keeping the future and property.
        return new IsolatedPhenotypeFlagFactory(map, s, property);
    }

    @Override
    public SafePhenotypeFlagFactory withSystemProperty(String s) {
        SystemPropertyOverrides.checkOverrideName(s);
        return new IsolatedPhenotypeFlagFactory(map, prefix, s);
    }

    @Override
    public SafePhenotypeFlagFactory withSystemPropertyOnDebugBuildsOnly(String s) {
        // Only when either disabled() call returns true is the name checked and the property
        // applied; otherwise this factory is returned.
        if (DisabledFlagSupplier.disabled() || DisabledOptionSupplier.disabled()) {
            SystemPropertyOverrides.checkOverrideName(s);
            return new IsolatedPhenotypeFlagFactory(map, prefix, s);
        } else {
            return this;
        }
    }

}
