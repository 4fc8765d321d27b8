/*
 * Maps each binder implementation kind to a fixed wire number through ProtoEnum. forNumber turns a
 * number back into a constant, and getNumber and toString turn a constant into its number.
 */
package unnamed;

public enum BinderImplType implements ProtoEnum {
    UNKNOWN_IMPL(0),
    NULL_BINDER(1),
    RAW_BINDER(2),
    DEFAULT_WHITELIST(3),
    DEFAULT_BLACKLIST(4),
    UNRECOGNIZED(-1);

    private BinderImplType(int value) {
        number = value;
    }

    /**
     * Any number outside 0 to 4, -1 included, yields null, so UNRECOGNIZED is never returned from
     * here.
     */
    public static BinderImplType forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN_IMPL;
            case 1:
                return NULL_BINDER;
            case 2:
                 return RAW_BINDER;
            case 3:
                 return DEFAULT_WHITELIST;
            case 4:
                 return DEFAULT_BLACKLIST;
            default:return null;
        }
    }

    @Override
	public final int getNumber() {
        // toString goes through this check too, so printing UNRECOGNIZED also throws.
        if (this==(UNRECOGNIZED)) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    @Override
	public final String toString() {
        return Integer.toString(getNumber());
    }

    private final int number;
}
