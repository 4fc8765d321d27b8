package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/** Callback on the completion of a future: Guava's FutureCallback. */
public interface TaskCallback<V> extends FutureCallback<V> {
}
