/*
 * Advances an XmlAttributeReader by one event and reports whether a loop reading an element's
 * children at outerDepth should go on.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class XmlParserUtils {
    public static final boolean shouldContinueParsing(XmlAttributeReader parser, int outerDepth) throws IOException, XmlPullParserException {
        int type = parser.next();
        // Event 1 stops parsing. Event 3 continues only while the depth is still greater than
        // outerDepth, and any other event continues.
        if (type == 1) {
            return false;
        }
        if (type == 3) {
            return parser.getDepth() > outerDepth;
        }
        return true;
    }
}
