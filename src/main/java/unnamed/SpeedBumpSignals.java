package unnamed;

/**
 * A value type compared field by field. trustStatus 0 means unset; toString rejects 1.
 */
public final class SpeedBumpSignals {
    public String loadingPackageName;
    public String callingPackageName;
    public boolean optedInJustNow;
    public boolean nfc;
    public boolean userConfirmedLaunch;
    public boolean internalNavigation;
    public boolean previouslyLaunched;
    private int trustStatus;

    public SpeedBumpSignals() {
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        else if (object instanceof SpeedBumpSignals) {
            SpeedBumpSignals speedBumpSignals = (SpeedBumpSignals) object;
            // Package names are compared with equals on this side, so a null name in this object
            // throws NullPointerException.
            if (this.loadingPackageName.equals(speedBumpSignals.loadingPackageName) && this.callingPackageName.equals(speedBumpSignals.callingPackageName) && this.optedInJustNow == speedBumpSignals.optedInJustNow && this.nfc == speedBumpSignals.nfc && this.userConfirmedLaunch == speedBumpSignals.userConfirmedLaunch && this.internalNavigation == speedBumpSignals.internalNavigation && this.previouslyLaunched == speedBumpSignals.previouslyLaunched) {
                int i = this.trustStatus;
                int i2 = speedBumpSignals.trustStatus;
                // A trustStatus of 0 on this object throws NullPointerException, but only after
                // every other field has matched.
                if (i == 0) {
                    throw null;
                }
                return i == i2;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in and then multiplied by 1000003. Booleans contribute 1231 or 1237,
        // the values Boolean.hashCode uses.
        int hashCode = (((((((((((((this.loadingPackageName.hashCode() ^ 1000003) * 1000003) ^ this.callingPackageName.hashCode()) * 1000003) ^ (true != this.optedInJustNow ? 1237 : 1231)) * 1000003) ^ (true != this.nfc ? 1237 : 1231)) * 1000003) ^ (true != this.userConfirmedLaunch ? 1237 : 1231)) * 1000003) ^ (true != this.internalNavigation ? 1237 : 1231)) * 1000003) ^ (true == this.previouslyLaunched ? 1231 : 1237)) * 1000003;
        int i = this.trustStatus;
        // As in equals, trustStatus 0 throws NullPointerException, so unset signals cannot be
        // hashed.
        if (i != 0) {
            return hashCode ^ i;
        }
        throw null;
    }

    @Override
    public final String toString() {
        String str = this.loadingPackageName;
        String str2 = this.callingPackageName;
        boolean z = this.optedInJustNow;
        boolean z2 = this.nfc;
        boolean z3 = this.userConfirmedLaunch;
        boolean z4 = this.internalNavigation;
        boolean z5 = this.previouslyLaunched;
        int i = this.trustStatus;
        String str3 = "null";
        // The printed value is shifted down by two: trustStatus 2 prints "0", trustStatus 5 prints
        // "3", and 0 prints "null".
        if (i != 0) {
            if (i != 1) {
                str3 = Integer.toString(i - 2);
            }
            else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }
        int length = String.valueOf(str).length();
        int length2 = String.valueOf(str2).length();
        int length3 = String.valueOf(str3).length();
        // 192 is only a capacity guess for the fixed text; StringBuilder grows if the guess falls
        // short.
        StringBuilder sb = new StringBuilder(length + 192 + length2 + length3);
        sb.append("SpeedBumpSignals{loadingPackageName=");
        sb.append(str);
        sb.append(", callingPackageName=");
        sb.append(str2);
        sb.append(", optedInJustNow=");
        sb.append(z);
        sb.append(", isNfc=");
        sb.append(z2);
        sb.append(", isUserConfirmedLaunch=");
        sb.append(z3);
        sb.append(", isInternalNavigation=");
        sb.append(z4);
        sb.append(", isPreviouslyLaunched=");
        sb.append(z5);
        sb.append(", trustStatus=");
        sb.append(str3);
        sb.append("}");
        return sb.toString();
    }

    public SpeedBumpSignals(String str, String str2, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, int i2) {
        this.loadingPackageName = str;
        this.callingPackageName = str2;
        this.optedInJustNow = z;
        this.nfc = z2;
        this.userConfirmedLaunch = z3;
        this.internalNavigation = z4;
        this.previouslyLaunched = z5;
        this.trustStatus = i2;
    }
}
