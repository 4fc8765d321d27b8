/*
 * Value object holding the inputs for a launch decision: the loading and calling package names,
 * five booleans, and an int trust status. Equality, hashing and the text form cover every field. A
 * trustStatus of 0 is treated as missing, so equals and hashCode throw for it, and toString prints
 * it as null.
 */
package unnamed;

public final class SpeedBumpSignals {
    public String loadingPackageName;
    public String callingPackageName;
    public boolean optedInJustNow;
    public boolean nfc;
    public boolean userConfirmedLaunch;
    public boolean internalNavigation;
    public boolean previouslyLaunched;
    /**
     * Zero means unset. Only nonzero values can be hashed or compared, and in toString the value 1
     * is rejected while larger values print as trustStatus − 2.
     */
    private int trustStatus;

    /**
     * Leaves both names null and trustStatus 0, so hashCode on such an object throws until the
     * fields are filled in.
     */
    public SpeedBumpSignals() {
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        else if (object instanceof SpeedBumpSignals) {
            SpeedBumpSignals speedBumpSignals = (SpeedBumpSignals) object;
            // The package names are compared with equals on this object's fields, so a null
            // loadingPackageName or callingPackageName here throws NullPointerException.
            if (this.loadingPackageName.equals(speedBumpSignals.loadingPackageName) && this.callingPackageName.equals(speedBumpSignals.callingPackageName) && this.optedInJustNow == speedBumpSignals.optedInJustNow && this.nfc == speedBumpSignals.nfc && this.userConfirmedLaunch == speedBumpSignals.userConfirmedLaunch && this.internalNavigation == speedBumpSignals.internalNavigation && this.previouslyLaunched == speedBumpSignals.previouslyLaunched) {
                // This check is reached only when every other field matches. An unset trust status
                // then raises NullPointerException instead of returning a result.
                if (this.trustStatus == 0) {
                    throw null;
                }
                return this.trustStatus == speedBumpSignals.trustStatus;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with XOR and multiplication by 1000003. Booleans contribute 1231
        // for true and 1237 for false, the same values Boolean.hashCode gives.
        int hashCode = (((((((((((((this.loadingPackageName.hashCode() ^ 1000003) * 1000003) ^ this.callingPackageName.hashCode()) * 1000003) ^ (true != this.optedInJustNow ? 1237 : 1231)) * 1000003) ^ (true != this.nfc ? 1237 : 1231)) * 1000003) ^ (true != this.userConfirmedLaunch ? 1237 : 1231)) * 1000003) ^ (true != this.internalNavigation ? 1237 : 1231)) * 1000003) ^ (true == this.previouslyLaunched ? 1231 : 1237)) * 1000003;
        // The trust status is XORed in last and is never multiplied. A status of 0 throws
        // NullPointerException, so objects with an unset status cannot be put in hash-based
        // collections.
        if (this.trustStatus != 0) {
            return hashCode ^ this.trustStatus;
        }
        throw null;
    }

    @Override
    public final String toString() {
        // The text null is printed for an unset (zero) status, in contrast to equals and hashCode,
        // which throw for it.
        String trustStatusText = "null";
        if (this.trustStatus != 0) {
            // The value 1 is refused with IllegalArgumentException, so an object with status 1 can
            // never be printed.
            if (this.trustStatus != 1) {
                // Printed values are shifted down by two. For example, a status of 2 prints as 0
                // and a status of 5 prints as 3.
                trustStatusText = Integer.toString(this.trustStatus - 2);
            }
            else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }
        int loadingLength = String.valueOf(this.loadingPackageName).length();
        int callingLength = String.valueOf(this.callingPackageName).length();
        int trustStatusLength = String.valueOf(trustStatusText).length();
        // The capacity is an estimate: the variable lengths plus 192 for the fixed labels.
        // StringBuilder grows anyway if the estimate is short.
        StringBuilder sb = new StringBuilder(loadingLength + 192 + callingLength + trustStatusLength);
        sb.append("SpeedBumpSignals{loadingPackageName=");
        sb.append(this.loadingPackageName);
        sb.append(", callingPackageName=");
        sb.append(this.callingPackageName);
        sb.append(", optedInJustNow=");
        sb.append(this.optedInJustNow);
        sb.append(", isNfc=");
        sb.append(this.nfc);
        sb.append(", isUserConfirmedLaunch=");
        sb.append(this.userConfirmedLaunch);
        sb.append(", isInternalNavigation=");
        sb.append(this.internalNavigation);
        sb.append(", isPreviouslyLaunched=");
        sb.append(this.previouslyLaunched);
        sb.append(", trustStatus=");
        sb.append(trustStatusText);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Stores the arguments as given without checking them; null names or a trustStatus of 0 or 1
     * are caught only later, by equals, hashCode or toString.
     */
    public SpeedBumpSignals(String loadingPackageName, String callingPackageName, boolean optedInJustNow, boolean nfc, boolean userConfirmedLaunch, boolean internalNavigation, boolean previouslyLaunched, int trustStatus) {
        this.loadingPackageName = loadingPackageName;
        this.callingPackageName = callingPackageName;
        this.optedInJustNow = optedInJustNow;
        this.nfc = nfc;
        this.userConfirmedLaunch = userConfirmedLaunch;
        this.internalNavigation = internalNavigation;
        this.previouslyLaunched = previouslyLaunched;
        this.trustStatus = trustStatus;
    }
}
