package unnamed;

/**
 * The screen that owns the visited-apps list (AccountSettingsFragment): a row's click opens the
 * app through it.
 */
public interface AccountChangeListener {}
