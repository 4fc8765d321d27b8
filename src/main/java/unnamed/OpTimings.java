/*
 * Holds the per-operation counters, the pending byte total and the flushed time and byte lists
 * that BsDiffLogger fills for one PatchOp. The getters hand out those lists with each long
 * narrowed to an int.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class OpTimings {
	final PatchOp op;
	public final List timesNanos;
	public final List byteCounts;
	long pendingBytes;
	public int opCount;
	public int sampleCount;
	final Stopwatch stopwatch;

	public final List getByteCounts() {
		// intValue keeps only the low 32 bits, so a value above Integer.MAX_VALUE comes out
		// changed.
		return ListUtils.transform(this.byteCounts, value -> ((Long) value).intValue());
	}
	
	public final List getTimesNanos() {
		return ListUtils.transform(this.timesNanos, value -> ((Long) value).intValue());
	}
	
	public OpTimings(PatchOp op) {
		this.timesNanos = new ArrayList();
		this.byteCounts = new ArrayList();
		this.op = op;
		// Each OpTimings has its own clock and stopwatch, so timings of different operations never
		// mix.
		final NanoClock clock = new NanoClock();
		final Stopwatch stopwatch = new Stopwatch(clock);
		this.stopwatch = stopwatch;
	}
}
