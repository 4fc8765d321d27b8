/*
 * Decides whether a device rule matches the current build and ranks how specific the first
 * matching rule in a list is. A rule can bound the SDK level with start_ and end_. It can also
 * require the fingerprint to contain one of its values_ after a slash, and require an exact
 * manufacturer in text_. ConfigPatcher uses both methods to choose between entries with the same
 * key.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ProxyRules {
    static boolean matchesRule(MixedProtoMessage rule,
                               int sdkVersion, String fingerprint, String manufacturer) {
        // A rule with no bounds, no values and no manufacturer matches every device.
        if (rule.start_ == 0 && rule.end_ == 0 && rule.values_.isEmpty() && isNullOrEmpty(rule.text_)) {
            return true;
        }

        if (rule != null) {
            // start_ is an inclusive lower bound and end_ an inclusive upper bound, where an end_
            // of 0 means no upper bound. Example: start 21 with end 0 matches SDK 30, while end 28
            // would not.
            if (sdkVersion < rule.start_) {
                return false;
            }

            int end = rule.end_;
            if (sdkVersion > end && end != 0) {
                return false;
            }
        }

        List values = rule.values_;
        // At least one value must appear in the fingerprint preceded by a slash: the value abc
        // requires the substring /abc, and an empty value reduces to a lone slash.
        if (values != null && !values.isEmpty()) {
            Iterator iterator = values.iterator();
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                String value = String.valueOf((String) iterator.next());
                String otherString = value.length() != 0 ? "/".concat(value) : new String("/");

                if (fingerprint.contains(otherString)) {
                    break;
                }
            } while (true);
        }

        // An empty manufacturer matches any device; otherwise it must equal the device's exactly,
        // case included.
        if (!isNullOrEmpty(rule.text_)) {
            if (!rule.text_.equals(manufacturer)) {
                return false;
            }
        }

        return true;
    }

    /**
     * The first matching rule decides the rank: 2 with neither values nor manufacturer, 3 with
     * manufacturer only, 4 with values only, 5 with both. A null or empty list ranks 2, and a list
     * with no match ranks 1. Example: a matching rule with both gives bits 2 | 1 = 3, hence the
     * default case, 5.
     */
    public static int priorityRank(List rules, BuildInfo buildInfo) {
        if (rules == null || rules.isEmpty()) {
            return 2;
        }

        MixedProtoMessage rule;
        Iterator iterator = rules.iterator();
        while (iterator.hasNext()) {
            rule = (MixedProtoMessage)iterator.next();

            if (matchesRule(rule, buildInfo.version, buildInfo.fingerprint, buildInfo.manufacturer)) {
                switch ((true != rule.values_.isEmpty() ? 2 : 0) | (!isNullOrEmpty(rule.text_) ? 1 : 0)) {
                    case 0:  return 2;
                    case 1:  return 3;
                    case 2:  return 4;
                    default: return 5;
                }
            }
        }

        return 1;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
