/*
 * Accepts an int exactly when the launcher-type enum's forNumber finds a constant for it, that is,
 * returns non-null; one shared instance is exposed as INSTANCE.
 */
package unnamed;

import com.google.android.wh.proto.WhLauncherTypes$LauncherTypes$LauncherType;

public final class LauncherTypeValidator implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new LauncherTypeValidator();

    private LauncherTypeValidator() {
    }

    @Override
    public final boolean isValid(int number) {
        return WhLauncherTypes$LauncherTypes$LauncherType.forNumber(number) != null;
    }
}
