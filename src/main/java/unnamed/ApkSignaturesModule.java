/*
 * Holds one ApkSignaturesProvider, created when the class initializes and shared by all readers.
 */
package unnamed;

public final class ApkSignaturesModule {
    public static final ApkSignaturesProvider apkSignatures = new ApkSignaturesProvider();
}
