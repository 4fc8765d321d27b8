/*
 * Maps a download URL to a buffer size using rules read from a flag as strings of the form
 * size:pattern. The constructor only copies the raw strings; parsing waits until the first
 * getBufferSize call, which runs parseRules under the same object lock. getBufferSize then checks
 * the parsed rules in flag order and returns the size of the first rule that matches. A rule that
 * fails to parse is logged, reported with flag 728 and dropped, so the other rules still apply.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackgroundBufferingStrategy {

	private final static Logger LOG = new Logger("BackgroundBufferingStrategy");

	private final BaseLoggingContext loggingContext;
	private final ImmutableList rawRules;
	private ImmutableList parsedRules;
	/**
	 * Set once parseRules finishes; both methods are synchronized, so the rules are parsed only
	 * once per instance even with concurrent callers.
	 */
	private boolean parsed = false;

	private final synchronized void parseRules() {
		if (!parsed) {
			ImmutableList.Builder rules = ImmutableList.builder();

			List rawRuleList = rawRules;
			int size = rawRuleList.size();
			for (int i = 0; i < size; ++i) {
				String rawRule = (String) rawRuleList.get(i);

				try {
					rules.add(BufferStrategyRule.parse(rawRule));
				} catch (Throwable e) {
					BackgroundBufferingStrategy.LOG.error(e,
							"Failed to parse buffer strategy configuration: %s",
							rawRule);
					// The loop goes on after a bad rule; only that entry is left out of
					// parsedRules.
					loggingContext.setFlag(728);
				}
			}

			parsedRules = rules.build();
			parsed = true;
		}
	}

	@InjectConstructor
	public BackgroundBufferingStrategy(SafePhenotypeFlag flag, BaseLoggingContext loggingContext) {
		this.rawRules = ImmutableList.copyOf((Collection) flag.get());
		this.loggingContext = loggingContext;
	}

	// Returns the buffer size of the first rule whose pattern matches the url, or 0.
	public final synchronized int getBufferSize(String url) {
		parseRules();
		List bufferRules = parsedRules;
		Iterator iterator = bufferRules.iterator();

		while (iterator.hasNext()) {
			BufferStrategyRule bufferStrategy = (BufferStrategyRule) iterator.next();
			Pattern p = bufferStrategy.urlPattern;
			Matcher matcher = p.matcher(url);
			if (matcher.matches()) {
				return bufferStrategy.bufferSize;
			}
		}

		// Also reached when every rule failed to parse, because parsedRules is then empty.
		return 0;
	}
}
