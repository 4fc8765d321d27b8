/*
 * Resolves class names to Class objects through a two-level cache keyed first by class loader,
 * then by class name. loadClass turns load failures into FragmentInstantiationException with a
 * message naming the class. isFragmentClass answers false for an absent class and otherwise checks
 * the class against BaseFragment.
 */
package unnamed;

public class FragmentFactory {
    /**
     * Outer map from class loader to an inner ArrayMap of class name to loaded Class. It is filled
     * by loadClassCached and never cleared.
     */
    private static final ArrayMap classCache = new ArrayMap();

    public BaseFragment instantiate(String name) {
		throw new NullPointerException();
    }


    public static Class<?> loadClass(ClassLoader classLoader, String className) {
        try {
            return loadClassCached(classLoader, className);
        } catch (ClassNotFoundException e) {
            // The StringBuilder size is only a capacity hint. The message names the class that
            // could not be found.
            throw new FragmentInstantiationException(new StringBuilder(className.length() + 88).append("Unable to instantiate fragment ").append(className).append(": make sure class name exists").toString(), e);
        } catch (ClassCastException e2) {
            throw new FragmentInstantiationException(new StringBuilder(className.length() + 88).append("Unable to instantiate fragment ").append(className).append(": make sure class is a valid subclass of Fragment").toString(), e2);
        }
    }

    /**
     * The inner map for a loader is created on first use even if the lookup then fails. Only a
     * successful load is cached, so a missing class is retried on every call.
     */
    private static Class<?> loadClassCached(ClassLoader classLoader, String className) throws ClassNotFoundException {
        ArrayMap parentCache = (ArrayMap) classCache.get(classLoader);
        if (parentCache == null) {
            parentCache = new ArrayMap();
            classCache.put(classLoader, parentCache);
        }
        Class<?> clazz = (Class<?>) parentCache.get(className);
        if (clazz == null) {
            // initialize is false, so the class is loaded but its static initializers don't run
            // here.
            clazz = Class.forName(className, false, classLoader);
            parentCache.put(className, clazz);
        }
        return clazz;

    }

    static boolean isFragmentClass(ClassLoader classLoader, String className) {
        try {
            // A class that loads but isn't a BaseFragment subtype returns false and stays in the
            // cache.
            return BaseFragment.class.isAssignableFrom(loadClassCached(classLoader, className));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

}
