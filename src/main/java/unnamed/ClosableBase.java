package unnamed;

import com.google.android.instantapps.common.OnceCloseable;

/** A resource that runs doClose() on its first close() only: the tree's OnceCloseable. */
public abstract class ClosableBase extends OnceCloseable implements ClosableResource {
}
