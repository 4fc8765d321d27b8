/*
 * Parcelable value pairing an AssemblyConfig key with download data taken from an AtomInfo: URL,
 * payload bytes, size, signature bytes and a flag. Equality compares all six fields, with byte
 * arrays compared by content, and writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.instantapps.internal.AtomInfo;

import java.util.Arrays;
import java.util.Locale;

/**
 * Reference to an atom and where to download it.
 */
public final class AtomReference implements Parcelable {

    public static final Parcelable.Creator CREATOR = new AtomReferenceCreator();
    public final AssemblyConfig reference;
    public final byte[] payload;
    public final byte[] signature;
    public final String downloadUrl;
    public final int sizeBytes;
    public final boolean enabled;

    /**
     * The size comes from the AtomInfo minVersion field, the signature from digest and the flag
     * from isInstantOnly; the reference combines the package, both versions and the atom id.
     */
    public AtomReference(String packageName, int version1, int version2, AtomInfo src, byte[] payload) {
        this.reference = new AssemblyConfig(packageName, version1, version2, src.atomId);
        this.downloadUrl = src.url;
        this.payload = payload;
        this.sizeBytes = src.minVersion;
        this.signature = src.digest;
        this.enabled = src.isInstantOnly;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AtomReference)) {
            return false;
        }
        AtomReference atomReference = (AtomReference) o;
        return ObjectUtils.equal(reference, atomReference.reference)
                && ObjectUtils.equal(downloadUrl, atomReference.downloadUrl)
                && Arrays.equals(payload, atomReference.payload)
                && sizeBytes == atomReference.sizeBytes
                && Arrays.equals(signature, atomReference.signature)
                && enabled == atomReference.enabled;
    }

    /**
     * signature and enabled are left out of the hash; equal objects still hash alike since equals
     * also compares both, so only collisions become more likely.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {
                downloadUrl, reference, Integer.valueOf(Arrays.hashCode(payload)),
                Integer.valueOf(sizeBytes)
        });
    }

    @Override
    public final String toString() {
        return String.format(Locale.US,
                "AtomReference { atomId=%s, downloadUrl=%s, atomSizeBytes=%d }", this.reference,
                this.downloadUrl, Integer.valueOf(this.sizeBytes));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.reference, 0);
        parcel.writeString(this.downloadUrl);
        parcel.writeByteArray(this.payload);
        parcel.writeInt(this.sizeBytes);
        parcel.writeByteArray(this.signature);
        parcel.writeInt(this.enabled ? 1 : 0);
    }

    // Reads a reference in the order written by writeToParcel.
    public AtomReference(Parcel parcel) {
        this.reference = (AssemblyConfig) parcel.readParcelable(
                AssemblyConfig.class.getClassLoader());
        String url = parcel.readString();
        // getClass() throws NullPointerException when the parcel held a null URL or payload, so
        // such a reference cannot be restored, while a null signature is accepted.
        url.getClass();
        this.downloadUrl = url;
        byte[] payload = parcel.createByteArray();
        payload.getClass();
        this.payload = payload;
        this.sizeBytes = parcel.readInt();
        this.signature = parcel.createByteArray();
        this.enabled = parcel.readInt() != 0;
    }
}
