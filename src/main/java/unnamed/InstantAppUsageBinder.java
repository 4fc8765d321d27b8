package unnamed;

import android.os.Binder;

/**
 * The binder that InstantAppUsageService creates once and returns to every bind (from its injected
 * provider). No caller in the tree transacts on it, so it carries no calls of its own.
 */
public class InstantAppUsageBinder extends Binder {
}
