/*
 * Checked exception carrying only a message. It offers no cause constructor.
 */
package unnamed;

/**
 * Thrown when a crash dump or its unwind tables cannot be parsed.
 */
public final class MalformedDumpException extends Exception {

    public MalformedDumpException(String message) {
        super(message);
    }
}
