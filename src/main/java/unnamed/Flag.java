/*
 * Base for named flags whose value each subclass fetches on demand; toString joins the name and
 * the current value with a colon, for example "key:raw".
 */
package unnamed;

public abstract class Flag {
    /**
     * Must be set before any getValue call, because the subclasses read its resolver field.
     */
    public static volatile FlagContext sharedContext = null;
    private final String name;

    public Flag(String name) {
        this.name = name;
    }

    public static Flag createStringFlag(String name, String defaultValue) {
        return new StringFlag3(name, name, defaultValue);
    }

    protected abstract Object getValue();

    @Override
    public final String toString() {
        String name = this.name;
        String value = String.valueOf(getValue());
        StringBuilder sb = new StringBuilder(name.length() + 1 + value.length());
        sb.append(name);
        sb.append(":");
        sb.append(value);
        return sb.toString();
    }
}
