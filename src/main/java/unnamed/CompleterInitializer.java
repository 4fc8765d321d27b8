/*
 * Hands the FutureCompleter from FutureAdapter.getFuture to its ResultCompleter, which later uses
 * it to settle its future.
 */
package unnamed;

public final class CompleterInitializer implements FutureResolver {
    public final ResultCompleter owner;

    public CompleterInitializer(ResultCompleter owner) {
        this.owner = owner;
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        this.owner.completer = completer;
        return null;
    }
}
