/*
 * Click listener that hands a tap to the callback's onDecline; ConsentFragment puts it on its
 * cancel button.
 */
package unnamed;

import android.view.View;

public final class ConfirmClickListener2 implements android.view.View.OnClickListener {
   
    public final LoadingCallback callback;
    
    public ConfirmClickListener2(LoadingCallback callback) {
        super();
        this.callback = callback;
    }
    
    @Override
    public final void onClick(View view) {
        callback.onDecline();
    }
}
