/*
 * Holds one instant app's description as references fixed at construction and writes them into a
 * Parcel in the safe-parcel layout, with CREATOR as the Parcelable entry point. The constructor
 * fills the long-named fields and the short-named ones from the same arguments, so the two sets
 * always point at the same objects. writeToParcel emits nine fields by id between a header start
 * and finish. findAtom, reached directly or through findAtomInfo and a, searches the atom list by
 * id.
 */
package com.google.android.gms.instantapps.internal;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Iterator;
import java.util.List;

import unnamed.ParcelWriter;
import unnamed.AppInfoCreator;

public class AppInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AppInfoCreator();

    public final String packageName;
    public final String versionName;
    public final List permissions;
    public final List atoms;
    public final int versionCode;
    public final byte[] signature;
    public final PackageInfo packageInfo;
    public final List splitNames;
    public final byte[] extras;
    // The same values under the minified names of Play services' AppInfo that callers use (fixed at
    // construction, like the fields above).
    public final String a;
    public final List c;
    public final List d;
    public final PackageInfo g;
    public final List h;
    public final byte[] i;

    public AppInfo(String pkg, String version, List perms, List atoms, List splits, int versionCode, byte[] sig, byte[] ext) {
        // Delegates with a null PackageInfo, so getPackageInfo and g return null for objects built
        // this way; note that splits comes before versionCode in both parameter lists.
        this(pkg, version, perms, atoms, splits, versionCode, sig, null, ext);
    }

    public AppInfo(String pkg, String version, List perms, List atoms, List splits, int versionCode, byte[] sig, PackageInfo pkgInfo, byte[] ext) {
        // Arguments are stored as given, not copied: a caller that later changes a passed list or
        // array changes this object too, and both field sets see the change.
        this.packageName = pkg;
        this.versionName = version;
        this.permissions = perms;
        this.atoms = atoms;
        this.versionCode = versionCode;
        this.signature = sig;
        this.packageInfo = pkgInfo;
        this.splitNames = splits;
        this.extras = ext;
        this.a = pkg;
        this.c = perms;
        this.d = atoms;
        this.g = pkgInfo;
        this.h = splits;
        this.i = ext;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Parcel parcel = dest;
        // The value from beginObjectHeader must be handed to finishObjectHeader after the last
        // field so the header can be completed; ids 4 and 10 are unused, and fields are matched by
        // id, so changing an id changes the format.
        int existingPadding = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, this.packageName);
        ParcelWriter.writeString(parcel, 3, this.versionName);
        ParcelWriter.writeTypedList(parcel, 5, this.permissions);
        ParcelWriter.writeTypedList(parcel, 6, this.atoms);
        ParcelWriter.writeInt(parcel, 7, this.versionCode);
        ParcelWriter.writeByteArray(parcel, 8, this.signature);
        ParcelWriter.writeParcelable(parcel, 9, this.packageInfo, flags);
        ParcelWriter.writeTypedList(parcel, 11, this.splitNames);
        ParcelWriter.writeByteArray(parcel, 12, this.extras);
        ParcelWriter.finishObjectHeader(parcel, existingPadding);
    }

    public final String getPackageName() {
        return packageName;
    }

    /** The app's title: field 3, which the tree names versionName (AppInfoResultCallback shows it as the title). */
    public final String getTitle() {
        return versionName;
    }

    /** None: the parcel's fields hold no icon (it comes from InstantAppsApi.getApplicationIcon). */
    public final android.graphics.Bitmap getIcon() {
        return null;
    }

    public final PackageInfo getPackageInfo() {
        return packageInfo;
    }

    /**
     * Returns the stored list itself, unwrapped and unchecked as List<AtomInfo>.
     */
    public final List<AtomInfo> getAtomInfos() {
        return atoms;
    }

    public final AtomInfo findAtomInfo(String id) {
        return findAtom(id);
    }

    /** findAtom under its minified name. */
    public final AtomInfo a(String id) {
        return findAtom(id);
    }

    /**
     * Linear scan that returns the first atom whose atomId equals id. It returns null when the
     * list is null, empty or has no match, and also for a null id, since equals(null) is false.
     * Example: atoms [x, y] with id "y" fails one compare and returns the second element.
     */
    public final AtomInfo findAtom(String id) {
        if (this.atoms == null) {
            return null;
        }
        Iterator it = this.atoms.iterator();
        while (it.hasNext()) {
            AtomInfo ai = (AtomInfo) it.next();
            if (ai.atomId.equals(id)) {
                return ai;
            }
        }
        return null;
    }
}
