/*
 * Value object for a download's stored state: an integer state plus two immutable maps whose
 * values are DownloadManager ids, keyed by download URL and by hash. equals and hashCode compare
 * all three fields, and getDownloadIds picks which map's ids count.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/**
 * A wrapper for holding download state.
 */
public final class DownloadInfo {
    public int downloadState;
    public ImmutableMap downloadUrlToIdMap;
    public ImmutableMap hashToIdMap;

    public DownloadInfo() {}

    /**
     * Returns the list of download ids.
     */
    public final ImmutableList getDownloadIds() {
        // The URL map wins whenever it has entries; otherwise the hash map's ids are used, so two
        // empty maps give an empty list.
        if (downloadUrlToIdMap.values().isEmpty()) {
            return ImmutableList.copyOf(hashToIdMap.values());
        }
        return ImmutableList.copyOf(downloadUrlToIdMap.values());
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DownloadInfo) {
            DownloadInfo other = (DownloadInfo) o;
            if (downloadState == other.downloadState
                    && MapHelpers.areEqual(downloadUrlToIdMap, other.downloadUrlToIdMap)
                    && MapHelpers.areEqual(hashToIdMap, other.hashToIdMap)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the state and both map hashes with the multiplier 1000003, covering the same three
        // fields that equals checks.
        return ((downloadState ^ 0xf4243) * 1000003 ^ downloadUrlToIdMap.hashCode()) * 1000003
                ^ hashToIdMap.hashCode();
    }

    /**
     * The state is unchecked, while either map being null throws NullPointerException naming that
     * field. Instances from the no-arg constructor skip these checks.
     */
    public DownloadInfo(int downloadState, ImmutableMap downloadUrlToIdMap, ImmutableMap hashToIdMap) {
        this.downloadState = downloadState;
        if (downloadUrlToIdMap == null) {
            throw new NullPointerException("Null downloadUrlToIdMap");
        }
        this.downloadUrlToIdMap = downloadUrlToIdMap;
        if (hashToIdMap == null) {
            throw new NullPointerException("Null hashToIdMap");
        }
        this.hashToIdMap = hashToIdMap;
    }

    public static DownloadInfo create(
            int downloadState, ImmutableMap downloadUrlToIdMap, ImmutableMap hashToIdMap) {
        return new DownloadInfo(downloadState, downloadUrlToIdMap, hashToIdMap);
    }

    @Override
    public final String toString() {
        int downloadState = this.downloadState;
        String urlMap = String.valueOf(downloadUrlToIdMap);
        String hashMap = String.valueOf(hashToIdMap);
        int length = String.valueOf(urlMap).length();
        int length1 = String.valueOf(hashMap).length();
        // The capacity only presizes the builder; the resulting text does not depend on it.
        return new StringBuilder(length + 74 + length1).append("DownloadInfo{downloadState=")
                .append(downloadState).append(", downloadUrlToIdMap=").append(urlMap)
                .append(", hashToIdMap=").append(hashMap).append("}").toString();
    }
}
