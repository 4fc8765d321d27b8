/*
 * ManifestParseException subtype with two constructors, message only or message plus cause, both
 * passed straight to the superclass.
 */
package unnamed;

public final class PersonalLoggingException extends ManifestParseException {
    public PersonalLoggingException(String str) {
        super(str);
    }

    public PersonalLoggingException(String str, Throwable th) {
        super(str, th);
    }
}
