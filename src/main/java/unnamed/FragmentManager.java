/*
 * An abstract pair of operations: start a transaction, and look up an added fragment by its unique
 * id.
 */
package unnamed;

/**
 * The support library's FragmentManager; an activity's is ConfigRegistry.
 */
public abstract class FragmentManager {
    public abstract FragmentTransaction2 beginTransaction();

    /** The added fragment with the given unique id (Fragment.k), or null. */
    public abstract Fragment findFragmentByWho(String who);
}
