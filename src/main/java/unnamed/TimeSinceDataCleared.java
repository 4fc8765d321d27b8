/*
 * Value pair of a data survival type and a time in milliseconds, with field-by-field equals,
 * hashCode and toString. DataSurvivalLogStep sets the type to 0, 1 or 2, and the time to -1 when
 * none is known.
 */
package unnamed;

final class TimeSinceDataCleared
{
    public int dataSurvivalType;
    public long dataSurvivalTime;

    public static TimeSinceDataCleared of(final int n, final long n2) {
        return new TimeSinceDataCleared(n, n2);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TimeSinceDataCleared) {
            final TimeSinceDataCleared timeSinceDataCleared = (TimeSinceDataCleared)o;
            if (this.dataSurvivalType == timeSinceDataCleared.dataSurvivalType
                    && this.dataSurvivalTime == timeSinceDataCleared.dataSurvivalTime) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int n = this.dataSurvivalType;
        final long n2 = this.dataSurvivalTime;
        // Folds the long into an int by XOR of its two halves; for -1 the halves cancel to 0.
        final long n3 = n2 ^ n2 >>> 32;
        // 0xF4243 is 1000003, so the type is XORed with that constant and then multiplied by it,
        // with int overflow wrapping.
        return (int)n3 ^ (n ^ 0xF4243) * 1000003;
    }

    @Override
    public final String toString() {
        final int dataSurvivalType = this.dataSurvivalType;
        final long dataSurvivalTime = this.dataSurvivalTime;
        // 89 is only an initial capacity; the builder grows if the text is longer.
        final StringBuilder sb = new StringBuilder(89);
        sb.append("TimeSinceDataCleared{dataSurvivalType=");
        sb.append(dataSurvivalType);
        sb.append(", dataSurvivalTime=");
        sb.append(dataSurvivalTime);
        sb.append("}");
        return sb.toString();
    }

    public TimeSinceDataCleared() {
        super();
    }

    public TimeSinceDataCleared(final int dataSurvivalType, final long dataSurvivalTime) {
        super();
        this.dataSurvivalType = dataSurvivalType;
        this.dataSurvivalTime = dataSurvivalTime;
    }
}
