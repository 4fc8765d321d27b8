/*
 * An immutable value pairing a rating label with its icon URL. equals and hashCode both use the
 * two fields, and either field may be null.
 */
package unnamed;

import java.util.Objects;

/** An app's content rating as shown on its info screen: the rating's label and the URL of its icon. */
public final class RatingInfo {
    public final String label;
    public final String iconUrl;

    public RatingInfo(String label, String iconUrl) {
        this.label = label;
        this.iconUrl = iconUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RatingInfo)) {
            return false;
        }
        RatingInfo other = (RatingInfo) o;
        // Objects.equals treats two nulls as equal, so two ratings with no icon URL and the same
        // label match.
        return Objects.equals(label, other.label) && Objects.equals(iconUrl, other.iconUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, iconUrl);
    }
}
