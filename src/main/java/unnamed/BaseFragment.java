/*
 * Creates fragments by class name through reflection and turns reflective failures into
 * FragmentInstantiationException.
 */
package unnamed;

import android.content.Context;

/**
 * Renamed copy of the support library's Fragment (see Fragment, which holds it).
 */
public class BaseFragment extends Fragment {
    /** Creates the fragment of a class by its no-argument constructor. */
    public static BaseFragment instantiate(Context context, String name) {
        try {
            // The class is loaded through the context's class loader and needs a public
            // no-argument constructor. A class that is not a BaseFragment throws an unwrapped
            // ClassCastException.
            return (BaseFragment) FragmentFactory.loadClass(context.getClassLoader(), name)
                    .getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Covers a missing class, a missing or non-public constructor, an abstract class and
            // an exception thrown by the constructor.
            throw new FragmentInstantiationException("Unable to instantiate fragment " + name
                    + ": make sure class name exists, is public, and has an empty constructor that is public", e);
        }
    }
}
