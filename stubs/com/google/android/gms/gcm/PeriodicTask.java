// Stand-in for Play services' com.google.android.gms.gcm.PeriodicTask: a task run once in every
// period (seconds).
package com.google.android.gms.gcm;


public class PeriodicTask extends Task {
    private final long period;

    protected PeriodicTask(Builder builder) {
        super(builder);
        this.period = builder.period;
    }

    public long getPeriod() {
        return period;
    }

    /**
     * Unlike the library's PeriodicTask.Builder, this one has no flex window: there is no setFlex
     * or getFlex, and checkConditions checks only the period.
     */
    public static class Builder extends Task.Builder {
        private long period = -1;

        public Builder setPeriod(long periodInSeconds) {
            this.period = periodInSeconds;
            return this;
        }

        public Builder setService(Class<? extends GcmTaskService> gcmTaskService) {
            this.gcmTaskService = gcmTaskService.getName();
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setPersisted(boolean isPersisted) {
            this.isPersisted = isPersisted;
            return this;
        }

        public Builder setUpdateCurrent(boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return this;
        }

        @Override
        protected void checkConditions() {
            super.checkConditions();
            if (period == -1) {
                throw new IllegalArgumentException("Must call setPeriod(long) to establish an execution interval for this periodic task.");
            }
            if (period <= 0) {
                throw new IllegalArgumentException("Period set cannot be less than or equal to 0: " + period);
            }
        }

        @Override
        public PeriodicTask build() {
            checkConditions();
            return new PeriodicTask(this);
        }
    }
}
