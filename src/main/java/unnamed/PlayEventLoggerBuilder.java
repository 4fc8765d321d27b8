/*
 * Collects the settings for building a PlayEventLogger in public fields that callers assign
 * directly. Nothing is validated on assignment; callers pass required values to checkSet.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;

public final class PlayEventLoggerBuilder {
	
	public EventStore eventStore;
	public String loggingId;
	public String logSourceName;
	public String uploadUrl;
	public int uploadIntervalMs;
	public boolean debugEnabled;
	public boolean loggingEnabled;
	public Account account;
	public PlayEventLoggerConfig config;
	public String clientVersion;
	public String deviceId;
	public long uploadMaxBytes;
	public Context context;
	
	/**
	 * Throws IllegalStateException whose message begins with name when obj is null, and otherwise
	 * returns with no effect.
	 */
	public static void checkSet(Object obj, String name) {
        if (obj == null) {
            throw new IllegalStateException((new StringBuilder(name.length() + 51)).append(name).append(" must be set when building a PlayEventLogger!").toString());
        } else {
            return;
        }
    }

	
}
