/*
 * Mutable package-private pair of an enabled switch and a DnaArchive.
 */
package unnamed;

final class ArchiveHolder {
    boolean enabled;
    DnaArchive archive;

    ArchiveHolder() {
    }
}
