/*
 * Holds options for inspecting a class: whether non-public methods are listed and, through a
 * nested spec, how its inner classes are inspected, with null stopping the recursion.
 */
package com.google.android.instantapps.compat.common;

public class ClassQuerySpec
{

    public static ClassQuerySpec createClassQuerySpec(boolean getNonPublicMethods, ClassQuerySpec innerClassQuerySpec)
    {
        return new ClassQuerySpec(getNonPublicMethods, innerClassQuerySpec);
    }

    private ClassQuerySpec(boolean getNonPublicMethods, ClassQuerySpec innerClassQuerySpec)
    {
        this.getNonPublicMethods = getNonPublicMethods;
        this.innerClassQuerySpec = innerClassQuerySpec;
    }

    /**
     * Public methods only and no inner classes.
     */
    public static final ClassQuerySpec SIMPLE_CLASS_QUERY_SPEC = new ClassQuerySpec(false, null);
    final boolean getNonPublicMethods;
    final ClassQuerySpec innerClassQuerySpec;

}
