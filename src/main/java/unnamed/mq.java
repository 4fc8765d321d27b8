package unnamed;

/**
 * Appcompat's WindowDecorActionBar under its minified name; d is its decor toolbar.
 */
public abstract class mq extends SupportActionBar {
    public DecorActionBar.Toolbar d;
}
