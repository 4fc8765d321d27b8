/*
 * An EditText subclass that adds nothing of its own: its one constructor passes the context, the
 * XML attributes and the default style attribute straight to the platform EditText.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Renamed copy of appcompat's AppCompatEditText: the platform EditText.
 */
public class AppCompatEditText extends EditText {
    public AppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
