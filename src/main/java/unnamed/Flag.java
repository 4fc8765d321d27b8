package unnamed;

public abstract class Flag {
    public static volatile FlagContext sharedContext = null;
    private final String name;

    public Flag(String name) {
        this.name = name;
    }

    public static Flag createStringFlag(String str, String str2) {
        return new StringFlag3(str, str, str2);
    }

    protected abstract Object getValue();

    @Override
    public final String toString() {
        String str = this.name;
        String valueOf = String.valueOf(getValue());
        StringBuilder sb = new StringBuilder(str.length() + 1 + valueOf.length());
        sb.append(str);
        sb.append(":");
        sb.append(valueOf);
        return sb.toString();
    }
}
