/*
 * Accepts an int only when ChannelTypeHelper.getCode maps it to a non-zero value.
 */
package unnamed;

final class StatusPredicate implements EnumVerifier {
    static final EnumVerifier INSTANCE = new StatusPredicate();

    private StatusPredicate() {
    }

    @Override
    public final boolean isValidValue(int value) {
        return ChannelTypeHelper.getCode(value) != 0;
    }
}
