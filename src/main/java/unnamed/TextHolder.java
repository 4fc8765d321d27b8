/*
 * BaseText subclass carrying a single public, mutable CharSequence field.
 */
package unnamed;

public final class TextHolder extends BaseText {
    public CharSequence text;
}
