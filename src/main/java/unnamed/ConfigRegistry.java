/*
 * Commits queue transactions on a main-thread handler, and executePendingTransactions applies
 * their ops to the added list. Every add or remove goes through moveToState to the manager's
 * current state. dispatch moves the manager and all added fragments together. saveAllState and
 * restoreAllState turn the added list into a Bundle and back, and the back stack is not saved.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Renamed copy of the support library's FragmentManager: it adds fragments to the host activity's
 * containers by transactions, moves them through the lifecycle with the activity, keeps the back
 * stack of transactions that asked for it, and saves and restores the fragments with the activity.
 */
public final class ConfigRegistry extends FragmentManager {
    /**
     * States are in ascending order, and moveToState compares them with < and >=.
     */
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int ACTIVITY_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    final AppCompatActivityBase host;
    /**
     * Holds fragments in the order they were added.
     */
    final List<Fragment> added = new ArrayList<>();
    /**
     * Newest first: push and poll both work at the head.
     */
    private final ArrayDeque<FragmentTransaction2> backStack = new ArrayDeque<>();
    private final List<FragmentTransaction2> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared runnable, so enqueue can cancel a post that is still waiting before posting
     * again.
     */
    private final Runnable executePending = new EnableTaskRunnable(this);
    private int state = INITIALIZING;
    /**
     * Set by saveAllState and cleared only when dispatch moves to a higher state.
     */
    private boolean stateSaved;

    ConfigRegistry(AppCompatActivityBase host) {
        this.host = host;
    }

    /** A manager with no activity host yet (ActivityHost makes one so). */
    ConfigRegistry() {
        this(null);
    }

    @Override
    public FragmentTransaction2 beginTransaction() {
        return new FragmentTransaction2(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : added) {
            // A null tag matches nothing.
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    public Fragment findFragmentByWho(String who) {
        for (Fragment fragment : added) {
            if (fragment.k.equals(who)) {
                return fragment;
            }
        }
        return null;
    }

    public Fragment findFragmentById(int id) {
        // Scanning from the end returns the most recently added fragment in that container.
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) {
                return added.get(i);
            }
        }
        return null;
    }

    void enqueue(FragmentTransaction2 transaction) {
        pending.add(transaction);
        // Removing before posting keeps at most one run waiting: three commits before the handler
        // runs lead to a single pass.
        handler.removeCallbacks(executePending);
        handler.post(executePending);
    }

    /** Runs the committed transactions now; false when there were none. */
    public boolean executePendingTransactions() {
        if (pending.isEmpty()) {
            return false;
        }
        // The list is copied and cleared first, so transactions committed while these run wait for
        // the next pass.
        List<FragmentTransaction2> transactions = new ArrayList<>(pending);
        pending.clear();
        for (FragmentTransaction2 transaction : transactions) {
            for (FragmentTransaction2.Op op : transaction.ops) {
                if (op.remove) {
                    if (added.contains(op.fragment)) {
                        remove(op.fragment);
                    }
                    continue;
                }
                if (op.replace) {
                    // A replace removes every added fragment in the target container, looping over
                    // a copy because remove changes the list. It records them in op.removed so a
                    // pop can restore them.
                    for (Fragment fragment : new ArrayList<>(added)) {
                        if (fragment.containerId == op.containerId) {
                            op.removed.add(fragment);
                            remove(fragment);
                        }
                    }
                }
                // Container and tag are set before add, so moveToState can find the container
                // view.
                op.fragment.containerId = op.containerId;
                op.fragment.tag = op.tag;
                add(op.fragment);
            }
            if (transaction.addToBackStack) {
                backStack.push(transaction);
            }
        }
        return true;
    }

    /** Undoes the last transaction put on the back stack; false when the stack is empty. */
    boolean popBackStackImmediate() {
        // Pending commits are applied first, so the pop undoes the newest transaction actually
        // applied.
        executePendingTransactions();
        FragmentTransaction2 transaction = backStack.poll();
        if (transaction == null) {
            return false;
        }
        // Ops are undone last to first. Example: a transaction that removed A, then replaced B
        // with C, is undone by removing C, re-adding B, then re-adding A.
        for (int i = transaction.ops.size() - 1; i >= 0; i--) {
            FragmentTransaction2.Op op = transaction.ops.get(i);
            if (op.remove) {
                add(op.fragment);
                continue;
            }
            remove(op.fragment);
            for (Fragment fragment : op.removed) {
                add(fragment);
            }
        }
        return true;
    }

    private void add(Fragment fragment) {
        added.add(fragment);
        // A fragment is brought straight to the manager's state, running every step in between.
        moveToState(fragment, state);
    }

    private void remove(Fragment fragment) {
        // Teardown runs while the fragment is still in the list; it leaves the list only at
        // INITIALIZING.
        moveToState(fragment, INITIALIZING);
        added.remove(fragment);
    }

    /** Moves the manager, and every added fragment, to a lifecycle state of the activity. */
    void dispatch(int newState) {
        if (newState > state) {
            // Only a move up clears stateSaved; a move down leaves it as it was.
            stateSaved = false;
        }
        state = newState;
        // A copy is looped over, so a lifecycle call that changes the list does not break the
        // loop.
        for (Fragment fragment : new ArrayList<>(added)) {
            moveToState(fragment, newState);
        }
    }

    private void moveToState(Fragment f, int target) {
        // Each up step runs only when the fragment is below that step and the target is at or
        // above it. One call can therefore climb several states: INITIALIZING to RESUMED runs all
        // four steps.
        if (f.state < CREATED && target >= CREATED) {
            f.host = host;
            f.fragmentManager = this;
            f.y = this;
            f.e(f.savedState);
            f.state = CREATED;
        }
        if (f.state < ACTIVITY_CREATED && target >= ACTIVITY_CREATED) {
            // With containerId 0 there is no container, and any view created is kept but not
            // attached.
            f.container = f.containerId != 0 ? (ViewGroup) host.findViewById(f.containerId) : null;
            f.view = f.createView(host.getLayoutInflater(), f.container);
            if (f.view != null && f.container != null) {
                f.container.addView(f.view);
            }
            f.F(f.savedState);
            f.state = ACTIVITY_CREATED;
        }
        if (f.state < STARTED && target >= STARTED) {
            f.i();
            f.state = STARTED;
        }
        if (f.state < RESUMED && target >= RESUMED) {
            f.L();
            f.state = RESUMED;
        }
        // Down steps run in reverse by the same rule. RESUMED to CREATED calls J, then j, then f,
        // and detaches the view.
        if (f.state == RESUMED && target < RESUMED) {
            f.J();
            f.state = STARTED;
        }
        if (f.state == STARTED && target < STARTED) {
            f.j();
            f.state = ACTIVITY_CREATED;
        }
        if (f.state == ACTIVITY_CREATED && target < ACTIVITY_CREATED) {
            f.f();
            View view = f.view;
            if (view != null && f.container != null) {
                f.container.removeView(view);
            }
            f.view = null;
            f.container = null;
            f.state = CREATED;
        }
        // Leaving CREATED drops the host and manager references.
        if (f.state == CREATED && target < CREATED) {
            f.I();
            f.host = null;
            f.fragmentManager = null;
            f.y = null;
            f.state = INITIALIZING;
        }
    }

    /** Whether the fragments' state was saved since the activity last came up (no commits then). */
    public boolean isStateSaved() {
        return stateSaved;
    }

    /** The added fragments: class, arguments, container, tag and each one's saved state. */
    Bundle saveAllState() {
        // Pending commits are applied first, so the saved list matches the committed transactions.
        executePendingTransactions();
        stateSaved = true;
        ArrayList<Bundle> fragments = new ArrayList<>();
        for (Fragment fragment : added) {
            Bundle saved = new Bundle();
            fragment.h(saved);
            Bundle record = new Bundle();
            record.putString("class", fragment.getClass().getName());
            record.putBundle("arguments", fragment.arguments);
            record.putInt("container", fragment.containerId);
            record.putString("tag", fragment.tag);
            record.putBundle("state", saved);
            fragments.add(record);
        }
        Bundle out = new Bundle();
        out.putParcelableArrayList("fragments", fragments);
        return out;
    }

    private Fragment instantiate(String name) {
        try {
            // The class is loaded through the host's class loader and needs a public no-argument
            // constructor. Any reflective failure becomes a FragmentInstantiationException naming
            // the class.
            return (Fragment) FragmentFactory.loadClass(host.getClassLoader(), name).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new FragmentInstantiationException("Unable to instantiate fragment " + name, e);
        }
    }

    void restoreAllState(Bundle in) {
        ArrayList<Bundle> fragments = in.getParcelableArrayList("fragments");
        // Fragments are rebuilt in saved order and added at the current state, and moveToState
        // hands each one its saved bundle.
        for (Bundle record : fragments) {
            Fragment fragment = instantiate(record.getString("class"));
            fragment.setArguments(record.getBundle("arguments"));
            fragment.containerId = record.getInt("container");
            fragment.tag = record.getString("tag");
            fragment.savedState = record.getBundle("state");
            add(fragment);
        }
    }
}
