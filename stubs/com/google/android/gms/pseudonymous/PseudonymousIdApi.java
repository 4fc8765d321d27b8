// Stand-in for Play services' com.google.android.gms.pseudonymous.PseudonymousIdApi (the
// pseudonymous logging id). Nothing calls its methods, so it declares none.
package com.google.android.gms.pseudonymous;

public interface PseudonymousIdApi {
}
