/*
 * Carries an enabled switch and a list of blocked services across processes as a Parcelable. The
 * injected constructor samples both phenotype flags once; the Parcel constructor reads the values
 * back in the order writeToParcel wrote them, int first, then list.
 */
package com.google.android.instantapps.supervisor.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.util.ArrayList;
import java.util.List;

import unnamed.Inject;
import unnamed.Preconditions2;
import unnamed.ServiceBlockerCreator;

/** Parcelable bundle containing the service blocklist flags. */
public class ServiceBlocker implements Parcelable {
    public final boolean enabled;
    public final List blockedServices;

    public static final Parcelable.Creator CREATOR = new ServiceBlockerCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only flags 0 is accepted; any other value throws before anything is written to the
        // parcel.
        Preconditions2.checkArgument(i == 0, "flags must be 0");
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeList(this.blockedServices);
    }

    public ServiceBlocker(Parcel parcel) {
        ClassLoader classLoader = ServiceBlocker.class.getClassLoader();
        classLoader.getClass();
        this.enabled = parcel.readInt() != 0;
        // List elements are resolved with this class's loader; a null list read from the parcel
        // throws here instead of being stored.
        ArrayList outBlocklist = parcel.readArrayList(classLoader);
        outBlocklist.getClass();
        this.blockedServices = outBlocklist;
    }

    @Inject
    public ServiceBlocker(SafePhenotypeFlag enabled, SafePhenotypeFlag blocklist) {
        this.enabled = (Boolean) enabled.get();
        this.blockedServices = (List) blocklist.get();
    }
}
