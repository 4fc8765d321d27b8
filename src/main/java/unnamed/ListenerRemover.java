/*
 * A Runnable that, when run, removes one listener from both the owner's listeners and
 * waitingListeners collections.
 */
package unnamed;

final class ListenerRemover implements Runnable {
    final ListenerRegistry owner;
    final FocusRestoreStep listener;

    public ListenerRemover(ListenerRegistry owner, FocusRestoreStep listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.owner.listeners.remove(this.listener);
        this.owner.waitingListeners.remove(this.listener);
    }
}
