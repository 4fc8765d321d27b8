package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Provides utilities for converting a given name to a supported atom name. Supported atom names
 * are strings matching at least one of the following conditions:
 *
 * <ul>
 * <li> contains only [A-Za-z0-9-_.]
 * <li> begins with ":"
 * </ul>
 */
public final class AtomNameEncoder {

    private static final Pattern supportedAtomNamePattern = Pattern.compile("[A-Za-z0-9-_.]+");

    static {
        Pattern.compile("[^A-Za-z0-9-_.:]");
    }

    /**
     * Returns a supported atom name based on {@code atomName}. If {@code atomName} contains only
     * supported characters, this method returns it unchanged. Otherwise, returns a modified name.
     */
    public static String toAtomName(String atomName) {
        // The pattern needs at least one character, so an empty name would otherwise be encoded. A
        // null name throws at isEmpty().
        if (atomName.isEmpty()) {
            // Assign a barebones atom name.
            atomName = "unnamedAtom";
        }

        // The encoded form uses only [A-Za-z0-9-_] behind ":", so it always fits the rule. For
        // example, "a b" becomes ":YSBi".
        if (!supportedAtomNamePattern.matcher(atomName).matches()) {
            String baseEncoded = Base64.encodeToString(atomName.getBytes(StandardCharsets.UTF_8),
                    Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);

            atomName = ":".concat(baseEncoded);
        }
        return atomName;
    }
}
