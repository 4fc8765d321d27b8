package unnamed;

/**
 * Represents an early download URL configuration.
 */
public final class EarlyDownloadUrlConfig {

    public String url;
    public int downloadType;
    public AssemblyConfig atomId;

    /**
     * Constructs an instance of {@code EarlyDownloadUrlConfig} with the specified url, download
     * type and atom id.
     *
     * @param url The URL to download from.
     * @param downloadType The type of download used for the URL.
     * @param atomId ID of the atom to which this config is associated.
     */
    public static EarlyDownloadUrlConfig create(String url, int downloadType, AssemblyConfig atomId) {
        return new EarlyDownloadUrlConfig(url, downloadType, atomId);
    }

    /**
     * Leaves every field null. equals, hashCode and toString then throw NullPointerException until
     * url and atomId are set.
     */
    public EarlyDownloadUrlConfig() {
    }

    public EarlyDownloadUrlConfig(String url, int downloadType, AssemblyConfig atomId) {
        // url and atomId must be non-null; downloadType is not checked.
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.downloadType = downloadType;
        if (atomId == null) {
            throw new NullPointerException("Null atomId");
        }
        this.atomId = atomId;
    }

    @Override
    public final String toString() {
        String str = this.url;
        int i = this.downloadType;
        String atomIdDump = String.valueOf(this.atomId);
        int baseLen = str.length();
        // The capacity is only a size hint. The fixed text is 52 chars plus up to 11 for the int,
        // which gives 63.
        return new StringBuilder(baseLen + 63 + String.valueOf(atomIdDump).length())
                .append("EarlyDownloadUrlConfig{url=").append(str)
                .append(", downloadType=").append(i)
                .append(", atomId=").append(atomIdDump)
                .append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EarlyDownloadUrlConfig) {
            EarlyDownloadUrlConfig earlyDownloadUrlConfig = (EarlyDownloadUrlConfig) obj;
            return this.url.equals(earlyDownloadUrlConfig.url)
                    && this.downloadType == earlyDownloadUrlConfig.downloadType
                    && this.atomId.equals(earlyDownloadUrlConfig.atomId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields equals compares. Overflow of the multiplications wraps and
        // is harmless.
        return (this.downloadType ^ ((this.url.hashCode() ^ 1000003) * 1000003)) * 1000003
                ^ this.atomId.hashCode();
    }
}
