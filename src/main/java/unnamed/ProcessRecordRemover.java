/*
 * When closed, records the removeProcessRecord timeline mark on the ProcessRecord2 and then
 * flushes the ClearcutCounters, in that order, with neither step conditional.
 */
package unnamed;

import com.google.android.instantapps.common.clearcut.ClearcutCounters;

final class ProcessRecordRemover extends ClosableBase
{
    final ProcessRecord2 supervisor;
    final ClearcutCounters processRecord;
    
    public ProcessRecordRemover(final ProcessRecord2 supervisor, final ClearcutCounters processRecord) {
        this.supervisor = supervisor;
        this.processRecord = processRecord;
    }
    
    @Override
    protected final void doClose() {
        this.supervisor.logTiming("IASupervisor.TimelineEvents.removeProcessRecord");
        this.processRecord.flush();
    }
}
