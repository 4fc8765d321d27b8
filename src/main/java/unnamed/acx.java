package unnamed;

/**
 * The support library's FragmentStrictMode under its minified name. No strict-mode policy is set
 * in this app, so a reported use of a deprecated fragment API (e: setTargetFragment) is let pass.
 */
public final class acx {
    private acx() {}

    public static void e(Fragment violatingFragment, Fragment targetFragment) {}
}
