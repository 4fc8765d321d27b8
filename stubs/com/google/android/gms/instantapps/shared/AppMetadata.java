// Stand-in for Play services' com.google.android.gms.instantapps.shared.AppMetadata: what is shown
// about an instant app. Callers read the minified fields: a (details), b (title), c (subtitle),
// d (privacy policy URL), e (content rating).
package com.google.android.gms.instantapps.shared;

import java.util.Objects;

import unnamed.AppDetails;
import unnamed.RatingInfo;

public final class AppMetadata {
    public final AppDetails a;
    public final String b;
    public final String c;
    public final String d;
    public final RatingInfo e;

    public AppMetadata(AppDetails details, String title, String subtitle, String privacyPolicyUrl, RatingInfo rating) {
        this.a = details;
        this.b = title;
        this.c = subtitle;
        this.d = privacyPolicyUrl;
        this.e = rating;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AppMetadata)) {
            return false;
        }
        AppMetadata other = (AppMetadata) o;
        return Objects.equals(a, other.a) && Objects.equals(b, other.b) && Objects.equals(c, other.c)
                && Objects.equals(d, other.d) && Objects.equals(e, other.e);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c, d, e);
    }
}
