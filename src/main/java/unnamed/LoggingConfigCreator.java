/*
 * Parcelable creator for LoggingConfig. createFromParcel delegates to LoggingConfig's Parcel
 * constructor, and newArray allocates a typed array whose slots are null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.instantapps.supervisor.syscall.LoggingConfig;

public final class LoggingConfigCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new LoggingConfig[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new LoggingConfig(parcel);
    }
}
