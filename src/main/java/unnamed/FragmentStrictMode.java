/*
 * e has an empty body, so reporting never throws, logs or changes the fragments passed in.
 */
package unnamed;

/**
 * The support library's FragmentStrictMode. No strict-mode policy is set
 * in this app, so a reported use of a deprecated fragment API (e: setTargetFragment) is let pass.
 */
public final class FragmentStrictMode {
    private FragmentStrictMode() {}

    public static void e(Fragment violatingFragment, Fragment targetFragment) {}
}
