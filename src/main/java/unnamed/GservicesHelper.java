/*
 * Names the Gservices reader without adding members.
 */
package unnamed;

import com.google.android.gsf.Gservices;

/** The Gservices settings reader (com.google.android.gsf.Gservices) under the name its callers use. */
public final class GservicesHelper extends Gservices {
    /**
     * Private, so the class is used only through the static members it inherits.
     */
    private GservicesHelper() {
    }
}
