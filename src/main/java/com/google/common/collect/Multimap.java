/*
 * Declares four abstract methods over keys, values and objects; implementations supply all
 * behavior.
 */
package com.google.common.collect;

import java.util.Collection;
import java.util.Map;

public interface Multimap {
    Collection b(Object key);

    boolean f(Object object);

    void g(Object key, Object value);

    Map h();
}
