/*
 * Declares the abstract action bar calls the activities use: display options under a mask, the
 * home-as-up switch, and showing the bar.
 */
package unnamed;

/**
 * Renamed copy of appcompat's ActionBar.
 */
public abstract class SupportActionBar extends ActionBarBase {
    public abstract void setDisplayOptions(int options, int mask);

    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    public abstract void show();
}
