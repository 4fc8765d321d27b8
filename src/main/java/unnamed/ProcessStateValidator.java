/*
 * Accepts an int only when ProcessStateConverter.fromNumber maps it to a nonzero value; a zero
 * result rejects it.
 */
package unnamed;

public final class ProcessStateValidator implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new ProcessStateValidator();

    private ProcessStateValidator() {
    }

    @Override
    public final boolean isValid(int number) {
        return ProcessStateConverter.fromNumber(number) != 0;
    }
}
