/*
 * Argument and state checks. The two (boolean, String) overloads throw with the message exactly as
 * given, and the other overloads delegate to Guava's Preconditions.
 */
package unnamed;

public final class Preconditions {

    /**
     * A call with a single String argument picks this overload over the varargs one, so a "%s" in
     * the message stays literal.
     */
    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(boolean condition) {
        com.google.common.base.Preconditions.checkArgument(condition);
    }

    public static void checkArgument(boolean condition, String template, Object... args) {
        com.google.common.base.Preconditions.checkArgument(condition, template, args);
    }

    public static void checkState(boolean condition) {
        com.google.common.base.Preconditions.checkState(condition);
    }

    public static void checkState(boolean condition, String template, Object... args) {
        com.google.common.base.Preconditions.checkState(condition, template, args);
    }

    /**
     * Returns the reference unchanged so it can be used inline in an assignment; a null reference
     * throws NullPointerException.
     */
    public static <T> T checkNotNull(T reference) {
        return com.google.common.base.Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return com.google.common.base.Preconditions.checkNotNull(reference, errorMessage);
    }

    /**
     * Accepts any index from 0 to size inclusive: index 5 with size 5 passes, while 6 or -1 throws
     * IndexOutOfBoundsException.
     */
    public static int checkPositionIndex(int index, int size) {
        return com.google.common.base.Preconditions.checkPositionIndex(index, size);
    }
}
