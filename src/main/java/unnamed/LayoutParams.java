/*
 * Built from XML attributes: the MarginLayoutParams constructor reads the width, height and
 * margins from attrs.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Renamed copy of the recyclerview library's RecyclerView.LayoutParams.
 */
public class LayoutParams extends ViewGroup.MarginLayoutParams {
    public LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
