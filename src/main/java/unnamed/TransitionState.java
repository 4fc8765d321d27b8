/*
 * A mutable holder of indices, flags, item lists, a view and an alpha value. The constructor sets
 * only the three placeholders, to BaseFragment.UNSET, and the alpha; every other field keeps its
 * Java default.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class TransitionState {
	
    boolean isRecyclable;
    int startIndex;
    boolean isAnimating;
    int endIndex;
    int offset;
    int sizeHint;
    int flags;
    ArrayList pendingItems;
    ArrayList completedItems;
    public Object tag;
    final Object placeholderA;
    final Object placeholderB;
    final Object placeholderC;
    float alpha;
    View view;

    public TransitionState() {
       this.placeholderA = BaseFragment.UNSET;
       this.tag = null;
       this.placeholderB = BaseFragment.UNSET;
       this.placeholderC = BaseFragment.UNSET;
       // Starts at 1.0, not the float default of 0.
       this.alpha = 1.0F;
       this.view = null;
    }
 }
