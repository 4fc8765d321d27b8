/*
 * Returns a new Executor on each get. Its execute posts the runnable to a Handler on the main
 * Looper, so tasks run later on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MainThreadExecutorProvider
    implements Provider
{

    public MainThreadExecutorProvider()
    {
    }

    @Override
    public final Object get()
    {
        return (Executor) (new Handler(Looper.getMainLooper()))::post;
    }
}
