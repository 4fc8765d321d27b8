/*
 * Accepts stored download metadata whose key names the same ApkSpec source id and version as the
 * key it was built with. Metadata without a key is logged, reported with flag 3735 and rejected.
 */
package unnamed;

public final class ByKeyMatcher implements DownloadMetadataMatcher {
	public final DownloadDataStoreImpl store;
	public final DownloadKey key;
	
	@Override
	public final boolean matches(Object o) {
		DownloadDataStoreImpl store = this.store;
		DownloadKey key = this.key;
		DownloadMetadata downloadMetadata = (DownloadMetadata) o;
		DownloadKey metadataKey = downloadMetadata.key;
		boolean result = false;
		if (metadataKey != null) {
			ApkSpec apkSpec = key.apkSpec;
			// A key without an ApkSpec is compared as the default ApkSpec instead of failing on
			// null.
			if (apkSpec == null) {
				apkSpec = ApkSpec.defaultInstance;
			}
			DownloadKey storedKey = downloadMetadata.key;
			// storedKey is non-null here because metadataKey was checked above.
			ApkSpec metadataApkSpec = (storedKey == null ? DownloadKey.defaultInstance : storedKey).apkSpec;
			if (metadataApkSpec == null) {
				metadataApkSpec = ApkSpec.defaultInstance;
			}
			// Only sourceId and version are compared; token info and the timestamp maps play no
			// part.
			if (apkSpec.sourceId.equals(metadataApkSpec.sourceId) && apkSpec.version == metadataApkSpec.version) {
				result = true;
			}
		} else {
			DownloadDataStoreImpl.LOG.warn("No prefetchData found in downloadMetadata.");
			store.loggingContext.setFlag(3735);
		}
		return result;
	}


	public ByKeyMatcher(DownloadDataStoreImpl store, DownloadKey key) {
		this.store = store;
		this.key = key;
	}
}
