/*
 * Single shared RemoteOperation whose execute does nothing; the private constructor makes INSTANCE
 * the only instance.
 */
package unnamed;

public final class NoOpListener implements RemoteOperation {

    public static final NoOpListener INSTANCE = new NoOpListener();

    private NoOpListener() {
    }

    @Override
    public final void execute() {
    }
}
