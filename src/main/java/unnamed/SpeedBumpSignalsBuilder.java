package unnamed;

/**
 * The Boolean fields are boxed, so each stays null until its setter runs, which tells "unset"
 * apart from false.
 */
public final class SpeedBumpSignalsBuilder {
    public String loadingPackageName;
    public String callingPackageName;
    public Boolean optedInJustNow;
    public Boolean nfc;
    public Boolean userConfirmedLaunch;
    public Boolean internalNavigation;
    public Boolean previouslyLaunched;
    /**
     * Left at 0, SpeedBumpSignals prints this as "null" and throws NullPointerException from
     * equals and hashCode.
     */
    public int trustStatus;

    public final void setInternalNavigation(boolean z) {
        this.internalNavigation = Boolean.valueOf(z);
    }

    public final void setNfc(boolean z) {
        this.nfc = Boolean.valueOf(z);
    }

    public final void setPreviouslyLaunched(boolean z) {
        this.previouslyLaunched = Boolean.valueOf(z);
    }

    public final void setUserConfirmedLaunch(boolean z) {
        this.userConfirmedLaunch = Boolean.valueOf(z);
    }

    public final void setOptedInJustNow(boolean z) {
        this.optedInJustNow = Boolean.valueOf(z);
    }
}
