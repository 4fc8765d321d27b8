/*
 * Value key for a download: a required split id, an optional archive id and an integer download
 * type. Equality and hashing cover all three fields. A null archiveId equals only another null and
 * hashes as 0.
 */
package unnamed;

public final class AtomDownloadId {
    private String archiveId;
    private int downloadType;
    /**
     * Typed as Object, so equality relies on the split id's own equals and hashCode.
     */
    private Object splitId;

    /**
     * Leaves splitId null, so hashCode, and equals against another instance, throw
     * NullPointerException on such an instance.
     */
    public AtomDownloadId() {
    }

    /**
     * Only splitId is null-checked; archiveId may be null.
     */
    public AtomDownloadId(Object splitId, String archiveId, int downloadType) {
        if (splitId == null) {
            throw new NullPointerException("Null splitId");
        }
        this.splitId = splitId;
        this.archiveId = archiveId;
        this.downloadType = downloadType;
    }

    public static AtomDownloadId of(Object splitId, String archiveId, int downloadType) {
        return new AtomDownloadId(splitId, archiveId, downloadType);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AtomDownloadId) {
            AtomDownloadId that = (AtomDownloadId) o;
            if (this.splitId.equals(that.splitId) && (this.archiveId == null ? that.archiveId == null : this.archiveId.equals(that.archiveId)) && this.downloadType == that.downloadType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((((this.splitId.hashCode() ^ 1000003) * 1000003) ^ (this.archiveId == null ? 0 : this.archiveId.hashCode())) * 1000003) ^ this.downloadType;
    }

    @Override
    public final String toString() {
        String splitIdText = String.valueOf(this.splitId);
        String archive = this.archiveId;
        int type = this.downloadType;
        // String.valueOf turns null fields into text, so toString works even on an instance built
        // by the no-argument constructor.
        StringBuilder stringBuilder = new StringBuilder(((String.valueOf(splitIdText).length() + 62) + String.valueOf(archive).length()));
        stringBuilder.append("AtomDownloadId{splitId=").append(splitIdText).append(", archiveId=").append(archive).append(", downloadType=").append(type).append("}");
        return stringBuilder.toString();
    }
}
