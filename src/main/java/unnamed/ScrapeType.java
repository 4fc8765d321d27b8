/*
 * Enum of scrape kinds numbered 0 to 2. forNumber maps a number back to its constant (3 gives
 * null), toString prints the number, and getVerifier returns ModulePredicate.INSTANCE.
 */
package unnamed;

public enum ScrapeType implements ProtoEnum {
    UNKNOWN(0),
    AIDL_SCRAPE(1),
    SMOKE_TEST(2);

    public final int number;

    private ScrapeType(int value) {
        this.number = value;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }

    /**
     * e.g. forNumber(1) → AIDL_SCRAPE; negative values also give null.
     */
    public static ScrapeType forNumber(int value) {
        if (value == 0) {
            return UNKNOWN;
        } else if (value == 1) {
            return AIDL_SCRAPE;
        } else if (value == 2) {
            return SMOKE_TEST;
        } else {
            return null;
        }
    }

    public static ValueVerifier getVerifier() {
        return ModulePredicate.INSTANCE;
    }

    @Override
    public final String toString() {
        return Integer.toString(number);
    }
}
