/*
 * Forwards a task's outcome to the owner's completer: a value completes it and a throwable fails
 * it. The owner's completer must already be attached through CompleterInitializer.
 */
package unnamed;

public final class CompleterCallback implements TaskCallback {
    final ResultCompleter owner;

    public CompleterCallback(ResultCompleter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Throwable t) {
        this.owner.completer.setException(t);
    }

    @Override
    public void onSuccess(Object o) {
        this.owner.completer.set(o);
    }
}
