/*
 * When closed, and while holding the owner's monitor, calls closeRecords, finishes every
 * ActivityRecordImpl, empties the list and posts an update.
 */
package unnamed;

import java.util.Iterator;

final class SupervisorCloser extends ClosableBase
{
    final ProcessRecord2 owner;
    
    @Override
    protected final void doClose() {
        synchronized (this.owner) {
            this.owner.closeRecords();
            final Iterator<ActivityRecordImpl> iterator = this.owner.records.iterator();
            while (iterator.hasNext()) {
                // false also clears each record's finishing flag, and stop logs for records that
                // were started.
                iterator.next().finish(false);
            }
            this.owner.records.clear();
            this.owner.postUpdate();
        }
    }
    
    public SupervisorCloser(final ProcessRecord2 owner) {
        this.owner = owner;
    }
}
