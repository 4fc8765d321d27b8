/*
 * Checked exception that carries an int code along with its cause. callOrThrow and runOrThrow run
 * an I/O step and turn any Exception, checked or unchecked, into this type with the given code.
 * Errors pass through unchanged.
 */
package unnamed;

final class StepFailedException extends Exception
{
    public final int code;

    public static Object callOrThrow(final IoSupplier ioSupplier, final int code) throws StepFailedException {
        try {
            return ioSupplier.call();
        }
        catch (Exception e) {
            throw new StepFailedException(e, code);
        }
    }

    public static void runOrThrow(final IoAction ioAction, final int code) throws StepFailedException {
        try {
            ioAction.run();
        }
        catch (Exception e) {
            throw new StepFailedException(e, code);
        }
    }

    public StepFailedException(final Throwable cause, final int code) {
        super(cause);
        this.code = code;
    }
}
