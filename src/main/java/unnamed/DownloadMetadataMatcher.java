/*
 * Test that DownloadDataStoreImpl applies to each decoded stored entry; each shown implementation
 * casts its argument to DownloadMetadata.
 */
package unnamed;

interface DownloadMetadataMatcher {
	public abstract boolean matches(Object downloadMetadata);
}
