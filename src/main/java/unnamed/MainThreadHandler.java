/*
 * Handler subclass with no added behaviour. Messages run on whichever looper the caller passes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Play services' main-thread handler under the name its callers use: a Handler on the given looper. */
public final class MainThreadHandler extends Handler {
    public MainThreadHandler(Looper looper) {
        super(looper);
    }
}
