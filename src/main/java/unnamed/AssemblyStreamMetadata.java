/*
 * Value holder pairing a temp-file prefix with assembly stream data; equality and hashing use both
 * strings. The two-argument constructor and of() reject nulls. The no-argument constructor leaves
 * both fields null, so hashCode, toString, and equals against another instance throw
 * NullPointerException until the public fields are set.
 */
package unnamed;

public final class AssemblyStreamMetadata {
    public String assemblyStreamData;
    public String tempFilePrefix;

    /**
     * Arguments come in the constructor's order: prefix first, then data.
     */
    public static AssemblyStreamMetadata of(String tempFilePrefix, String assemblyStreamData) {
        return new AssemblyStreamMetadata(tempFilePrefix, assemblyStreamData);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AssemblyStreamMetadata) {
            AssemblyStreamMetadata that = (AssemblyStreamMetadata) o;
            if (this.tempFilePrefix.equals(that.tempFilePrefix) && this.assemblyStreamData.equals(that.assemblyStreamData)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hashes are mixed with a multiplier, so order matters: swapping prefix and data
        // generally changes the result.
        return ((this.tempFilePrefix.hashCode() ^ 1000003) * 1000003) ^ this.assemblyStreamData.hashCode();
    }

    @Override
    public final String toString() {
        String prefix = this.tempFilePrefix;
        String data = this.assemblyStreamData;
        // The capacity is only a sizing hint from both lengths plus the fixed text; the builder
        // grows if the hint is too small.
        StringBuilder stringBuilder = new StringBuilder(((prefix.length() + 60) + data.length()));
        stringBuilder.append("AssemblyStreamMetadata{tempFilePrefix=").append(prefix).append(", assemblyStreamData=").append(data).append("}");
        return stringBuilder.toString();
    }

    public AssemblyStreamMetadata() {
    }

    public AssemblyStreamMetadata(String tempFilePrefix, String assemblyStreamData) {
        if (tempFilePrefix == null) {
            throw new NullPointerException("Null tempFilePrefix");
        }
        this.tempFilePrefix = tempFilePrefix;
        if (assemblyStreamData == null) {
            throw new NullPointerException("Null assemblyStreamData");
        }
        this.assemblyStreamData = assemblyStreamData;
    }
}
