/*
 * FrameLayout whose constructors all chain to the three-argument form, with a default style
 * attribute of 0. That form calls super and then reads the view's attributes through a new
 * AttributeReader.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AttributedFrameLayout extends FrameLayout {
    public AttributedFrameLayout(Context context) {
        this(context, null);
    }

    public AttributedFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AttributedFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        new AttributeReader(context, attributeSet);
    }
}
