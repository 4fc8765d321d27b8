package unnamed;

import com.google.common.collect.ImmutableMap;

public interface DownloadStore {
	// Find identifying information about the download having |id|.
	// Return null if there's no download with |id|.
	public abstract DownloadKey findKeyById(long id);

	// Get the state of a download together with the maps saved for it.
	public DownloadInfo getDownloadInfo(DownloadKey downloadKey);
	
	// Save key and metadata to the data store for later use in getDownloadInfo.
	// The values of |metadata| must not be negative.
	public void saveMetadata(DownloadKey key, ImmutableMap metadata);
	
	// Remove the state and metadata associated with a download.
	public void removeDownload(DownloadKey key);
	
	// Set the state associated with a download.
	public abstract void setDownloadState(DownloadKey key, int downloadState);
}
