// Stand-in for Play services' com.google.android.gms.gcm.PeriodicTask: a task run once in every
// period (seconds).
package com.google.android.gms.gcm;

import android.os.Bundle;

public class PeriodicTask extends Task {
    private final long period;
    private final long flex;

    protected PeriodicTask(Builder builder) {
        super(builder);
        this.period = builder.period;
        this.flex = Math.min(builder.flex, builder.period);
    }

    public long getPeriod() {
        return period;
    }

    public long getFlex() {
        return flex;
    }

    public static class Builder extends Task.Builder {
        private long period = -1;
        private long flex = -1;

        public Builder setPeriod(long periodInSeconds) {
            this.period = periodInSeconds;
            return this;
        }

        public Builder setFlex(long flexInSeconds) {
            this.flex = flexInSeconds;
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

        public Builder setRequiredNetwork(int requiredNetworkState) {
            this.requiredNetworkState = requiredNetworkState;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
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
            if (flex == -1) {
                flex = (long) (period * 0.1f);
            }
        }

        @Override
        public PeriodicTask build() {
            checkConditions();
            return new PeriodicTask(this);
        }
    }
}
