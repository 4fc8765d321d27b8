/*
 * Collects operations in the order they are called, then hands the whole list to the manager on
 * commit; the manager, not this class, applies them. Animations are stamped on each fragment as it
 * is added, so a setCustomAnimations call affects only the operations after it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Renamed copy of the support library's BackStackRecord: fragments to add to or replace in
 * containers of the activity, committed to its ConfigRegistry together and, when addToBackStack is
 * set, undone together by Back.
 */
public final class FragmentTransaction2 {
    /** One add or replace. */
    static final class Op {
        /**
         * replace and remove are never both set: the four-argument constructor leaves remove
         * false, and remove() passes replace as false.
         */
        final boolean replace;
        final boolean remove;
        final int containerId;
        final Fragment fragment;
        final String tag;
        final List<Fragment> removed = new ArrayList<>();

        Op(boolean replace, int containerId, Fragment fragment, String tag) {
            this(replace, false, containerId, fragment, tag);
        }

        Op(boolean replace, boolean remove, int containerId, Fragment fragment, String tag) {
            this.replace = replace;
            this.remove = remove;
            this.containerId = containerId;
            this.fragment = fragment;
            this.tag = tag;
        }
    }

    private final ConfigRegistry manager;
    final List<Op> ops = new ArrayList<>();
    public boolean addToBackStack;
    public boolean allowAddToBackStack = true;
    public String name;
    private boolean committed;
    private int enterAnim;
    private int exitAnim;

    FragmentTransaction2(ConfigRegistry manager) {
        this.manager = manager;
    }

    /** The animations of the fragments that the following operations add and remove. */
    public FragmentTransaction2 setCustomAnimations(int enter, int exit) {
        enterAnim = enter;
        exitAnim = exit;
        return this;
    }

    public FragmentTransaction2 add(int containerViewId, Fragment fragment, String tag) {
        // The pop animations are reset to zero here. For example, setCustomAnimations(1, 2),
        // add(f1), setCustomAnimations(0, 0), add(f2) leaves f1 with 1 and 2 and f2 with 0 and 0.
        fragment.setNextAnimations(enterAnim, exitAnim, 0, 0);
        ops.add(new Op(false, containerViewId, fragment, tag));
        return this;
    }

    public FragmentTransaction2 replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction2 replace(int containerViewId, Fragment fragment, String tag) {
        fragment.setNextAnimations(enterAnim, exitAnim, 0, 0);
        ops.add(new Op(true, containerViewId, fragment, tag));
        return this;
    }

    public FragmentTransaction2 remove(Fragment fragment) {
        // Uses the container and tag the fragment holds right now, and stamps no animations on it.
        ops.add(new Op(false, true, fragment.containerId, fragment, fragment.tag));
        return this;
    }

    /** Runs the transaction on the main thread's next turn. */
    public void commit() {
        // A transaction is single-use; a second commit throws before anything is enqueued again.
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.enqueue(this);
    }
}
