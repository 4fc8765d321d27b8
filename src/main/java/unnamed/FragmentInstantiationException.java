/*
 * Unchecked, so it propagates without throws clauses; it keeps the failure that caused it as its
 * cause.
 */
package unnamed;

/**
 * Renamed copy of the support library's Fragment.InstantiationException.
 */
public class FragmentInstantiationException extends RuntimeException {
    public FragmentInstantiationException(String message, Exception cause) {
        super(message, cause);
    }
}
