/*
 * Accepts stored download metadata when the given download id occurs as a value in either its
 * per-URL map or its per-hash map. Metadata without a key is rejected.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ByDownloadIdMatcher implements DownloadMetadataMatcher {
	public final DownloadDataStoreImpl store;
	public final long downloadId;
	
	@Override
	public final boolean matches(Object o) {
		DownloadDataStoreImpl store = this.store;
		long downloadId = this.downloadId;
		DownloadMetadata downloadMetadata = (DownloadMetadata) o;
		DownloadKey key = downloadMetadata.key;
		boolean matched = true;
		// The id is checked against map values, not keys, first in lastModifiedByHash and then in
		// lastModifiedByUrl. A hit in either one is enough.
		if (key != null) {
			Map lastModifiedByHash = Collections.unmodifiableMap(downloadMetadata.lastModifiedByHash);
			Long id = downloadId;
			if (!lastModifiedByHash.containsValue(id)
					&& !Collections.unmodifiableMap(downloadMetadata.lastModifiedByUrl).containsValue(id)) {
				return false;
			}
		} else {
			// Metadata without a key is logged, reported with flag 3735 and treated as no match.
			DownloadDataStoreImpl.LOG.warn("No prefetchData found in downloadMetadata.");
			store.loggingContext.setFlag(3735);
			matched = false;
		}
		return matched;
	}


	public ByDownloadIdMatcher(DownloadDataStoreImpl store, long downloadId) {
		this.store = store;
		this.downloadId = downloadId;
	}
}
