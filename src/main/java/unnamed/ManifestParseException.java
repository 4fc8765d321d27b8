/*
 * Checked exception that keeps an optional cause, so the underlying read failure stays in the
 * stack trace.
 */
package unnamed;

/** An app's manifest (or its APK) could not be read or is not valid. Checked. */
public class ManifestParseException extends Exception {
    public ManifestParseException(String message) {
        super(message);
    }

    public ManifestParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
