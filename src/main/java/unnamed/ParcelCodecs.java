/*
 * Adds nothing to Codecs; the private constructor keeps it from being instantiated.
 */
package unnamed;

import com.google.android.aidl.Codecs;

/** The AIDL runtime's parcel codecs (com.google.android.aidl.Codecs) under the name its callers use. */
public final class ParcelCodecs extends Codecs {
    private ParcelCodecs() {
    }
}
