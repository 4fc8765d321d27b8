/*
 * Default logging settings: non-final fields may be changed per instance, while final ones keep
 * their declared values.
 */
package unnamed;

public final class PlayEventLoggerConfig {

	/**
	 * 300000 ms is five minutes.
	 */
	public long flushIntervalMs = 300000L;
	/**
	 * 2097152 bytes is 2 MiB (2 × 1024 × 1024).
	 */
	public long maxStorageBytes = 2097152L;
    /**
     * 51200 bytes is 50 KiB.
     */
    public long maxBatchBytes = 51200L;
    public String logDirectory = "logs";
	public boolean verboseLogging;
	public final long maxEventAgeMs = -1L;
	/**
	 * 60000 ms is one minute.
	 */
	public long retryBackoffMs = 60000L;
	public final boolean encryptionEnabled = false;
	public String logEndpointUrl = "https://play.googleapis.com/play/log";
	/**
	 * 3000 ms is three seconds.
	 */
	public final int connectTimeoutMs = 3000;
	public final boolean dropOnFailure = false;
	/**
	 * 10000 ms is ten seconds.
	 */
	public int requestTimeoutMs = 10000;
	public final int maxRetries = -1;
	public final long maxSessionAgeMs = -1L;
	public boolean uploadOnWifiOnly;
	public boolean sampled = false;
	public final boolean batchingEnabled = false;
	public final boolean compressionEnabled = false;
	public final boolean sessionEnabled = false;
	public boolean retryEnabled = false;
	public final String timestampEndpointUrl = "https://play.googleapis.com/play/log/timestamp";
	
	
}
