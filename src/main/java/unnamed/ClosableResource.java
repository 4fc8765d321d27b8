package unnamed;

import com.google.android.instantapps.common.SafeCloseable;

/** A resource that can be closed without a checked exception: the tree's SafeCloseable. */
public interface ClosableResource extends SafeCloseable {
}
