/*
 * Abstract SupportActionBar subclass that only adds one public field.
 */
package unnamed;

/**
 * Appcompat's WindowDecorActionBar under another name; d is its decor toolbar.
 */
public abstract class WindowDecorActionBar extends SupportActionBar {
    public DecorActionBar.Toolbar d;
}
