package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Group of {@link ClosableResource} that are closed when this object is closed.
 *
 * All its methods are thread safe.
 */
public final class CloseableGroup implements ClosableResource {

    /**
     * Resources added after construction; close() closes these before the initial ones.
     */
    private final Set addedCloseables = new HashSet();
    private final Set closeables;

    private boolean closed;

    private CloseableGroup(Set closeables) {
        // Keeps a private copy, so later changes to the caller's set do not change the group.
        this.closeables = new HashSet(closeables);
    }

    /**
     * Constructs a new group of {@link ClosableResource}.
     *
     * @param closeables {@link ClosableResource}s that will be closed when this
     *        group is closed.
     */
    public static CloseableGroup of(ClosableResource... closeables) {
        return new CloseableGroup(new HashSet(Arrays.asList(closeables)));
    }

    /**
     * Adds all closable resources in this object so they will be closed when
     * the closable group is closed.
     *
     * If the group is already closed then the items will be closed immediately.
     *
     * @param newCloseables {@link ClosableResource}s to add to this object so
     *        they can be closed when this group is closed later on.
     */
    private final synchronized void addAll(Collection newCloseables) {
        // While open, resources are kept for a later close(). Once closed, they are closed at once
        // so nothing added late stays open.
        if (!closed) {
            addedCloseables.addAll(newCloseables);
        } else {
            for (ClosableResource cr : (Collection<ClosableResource>) newCloseables) {
                cr.close();
            }
        }
    }

    /**
     * Closes all of the closable resources in the given collection. The
     * collection will be cleared of elements.
     *
     * @param closables {@link ClosableResource}s to be closed.
     */
    private static void closeAll(Set closables) {
        for (ClosableResource cr : (Set<ClosableResource>) closables) {
            cr.close();
        }
        // Clearing drops the references. The closed flag already keeps the same resources from
        // being closed twice.
        closables.clear();
    }

    /**
     * Creates a new child group that references all the elements in this group
     * and the given closables.
     *
     * @param closeables {@link ClosableResource}s to be included in the child
     *        group.
     */
    public final CloseableGroup createChild(ClosableResource... closeables) {
        CloseableGroup child = CloseableGroup.of(closeables);
        // The child holds this group, so closing the child also closes this group and everything
        // in it.
        child.add(this);
        return child;
    }

    /**
     * Adds the given closable resources to this group so they will
     * also be closed when this group is closed.
     *
     * @param closeables {@link ClosableResource}s to be added to this group.
     */
    public final void add(ClosableResource... closeables) {
        Collection coll = Arrays.asList(closeables);
        addAll(coll);
    }

    @Override
    public final synchronized void close() {
        // Only the first call does anything; later calls return without closing again.
        if (!closed) {
            closeAll(addedCloseables);
            closeAll(closeables);

            closed = true;
        }
    }
}
