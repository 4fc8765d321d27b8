/*
 * Accepts an int only when EventTypeConverter.fromNumber maps it to a nonzero value; a zero result
 * rejects it.
 */
package unnamed;

public final class FlagValidator implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new FlagValidator();

    private FlagValidator() {
    }

    @Override
    public final boolean isValid(int number) {
        return EventTypeConverter.fromNumber(number) != 0;
    }
}
