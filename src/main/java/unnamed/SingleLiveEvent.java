package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An observable value subclass which may be used with observables which represent an event, to
 * ensure that each change is only reacted to once, regardless of how many observers there are.
 *
 * <p>Note that only one observer is going to be notified of changes.
 */
public final class SingleLiveEvent extends ObservableValue {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleHolder owner,
            ValueObserver observer) {
        // Each observer is wrapped, but they share one pending flag, so only one of them is
        // notified.
        if (hasObservers()) {
            Log.w("SingleLiveEvent",
                    "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, new SingleEventObserver(this, observer));
    }

    @Override
    public final void setValue(Object value) {
        // Set before dispatch so the wrappers notified inside super.setValue see a pending value.
        pending.set(true);
        super.setValue(value);
    }
}
