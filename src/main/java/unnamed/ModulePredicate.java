/*
 * Accepts an int only when ScrapeType.forNumber maps it to a non-null value.
 */
package unnamed;

final class ModulePredicate implements EnumVerifier {
    static final EnumVerifier INSTANCE = new ModulePredicate();

    private ModulePredicate() {
    }

    @Override
    public final boolean isValidValue(int value) {
        return ScrapeType.forNumber(value) != null;
    }
}
