// Stand-in for the design library's TextInputLayout (AAR only), under the package and minified
// names its caller uses: a LinearLayout around an edit text that keeps the android:hint given
// to it; e tells whether the hint is enabled and a() returns the hint.
package android.support.design.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public boolean e = true;
    private CharSequence hint;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
        // Unlike the library, an added EditText's hint is never taken up here.
        hint = a.getText(0);
        a.recycle();
    }

    public CharSequence a() {
        return e ? hint : null;
    }
}
