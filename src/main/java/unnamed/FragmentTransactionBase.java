/*
 * Collects a fragment transaction's operations, animations and back-stack settings before an
 * abstract commit. Each record is stamped with the animation ids that are current when it is
 * added. Opting out of the back stack is refused once the transaction has been marked for it.
 */
package unnamed;

import java.util.ArrayList;

public abstract class FragmentTransactionBase {
    final ArrayList ops = new ArrayList();
    public boolean addToBackStack;
    public boolean allowAddToBackStack = true;
    int breadCrumbShortTitleRes;
    CharSequence breadCrumbShortTitle;
    int breadCrumbTitleRes;
    CharSequence breadCrumbTitle;
    boolean committed = false;
    int enterAnim;
    int exitAnim;
    public String name;
    int popEnterAnim;
    int popExitAnim;
    ArrayList sharedElementSourceNames;
    ArrayList sharedElementTargetNames;
    int transitionStyle;

    public final void disallowAddToBackStack() {
        if (!this.addToBackStack) {
            this.allowAddToBackStack = false;
            return;
        }
        throw new IllegalStateException("This transaction is already being added to the back stack");
    }

    public void doAddOp(int containerViewId, BaseFragment fragment, String tag, int opcmd) {
        throw new NullPointerException();
    }

    public final void add(int containerViewId, BaseFragment fragment) {
        add(containerViewId, fragment, null);
    }

    public final void add(int containerViewId, BaseFragment fragment, String tag) {
        // Adding with a container passes op code 2, while the tag-only add passes container 0 and
        // op code 1.
        doAddOp(containerViewId, fragment, tag, 2);
    }

    public final void setCustomAnimations(int enter, int exit) {
        this.enterAnim = enter;
        this.exitAnim = exit;
        // This two-argument form resets the pop animations to 0, so it discards any pop animations
        // set earlier.
        this.popEnterAnim = 0;
        this.popExitAnim = 0;
    }

    final void addRecord(FragmentRecord op) {
        this.ops.add(op);
        // The record copies the animations current at add time, so a later setCustomAnimations
        // call affects only records added after it.
        op.enterAnimId = this.enterAnim;
        op.exitAnimId = this.exitAnim;
        op.popEnterAnimId = this.popEnterAnim;
        op.popExitAnimId = this.popExitAnim;
    }

    public final void add(BaseFragment fragment, String tag) {
        doAddOp(0, fragment, tag, 1);
    }

    public abstract void commit();

    public abstract void commitNow();
}
