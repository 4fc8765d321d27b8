/*
 * Mutable holder for building SpeedBumpSignals field by field. It uses Boolean wrappers instead of
 * primitives, so a flag that was never set stays null and can be told apart from false.
 */
package unnamed;

public final class SpeedBumpSignalsBuilder {
    public String loadingPackageName;
    public String callingPackageName;
    public Boolean optedInJustNow;
    public Boolean isNfc;
    public Boolean isUserConfirmedLaunch;
    public Boolean isInternalNavigation;
    public Boolean isPreviouslyLaunched;
    /**
     * A plain int that starts at 0, the value SpeedBumpSignals treats as unset.
     */
    public int trustStatus;

    /**
     * Each setter boxes its primitive argument, so after a setter runs the field is never null.
     */
    public final void setIsInternalNavigation(boolean z) {
        this.isInternalNavigation = Boolean.valueOf(z);
    }

    public final void setIsNfc(boolean z) {
        this.isNfc = Boolean.valueOf(z);
    }

    public final void setIsPreviouslyLaunched(boolean z) {
        this.isPreviouslyLaunched = Boolean.valueOf(z);
    }

    public final void setIsUserConfirmedLaunch(boolean z) {
        this.isUserConfirmedLaunch = Boolean.valueOf(z);
    }

    public final void setOptedInJustNow(boolean z) {
        this.optedInJustNow = Boolean.valueOf(z);
    }
}
