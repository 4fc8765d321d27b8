// Stand-in for Play services' com.google.android.gms.gcm.Task: a task for a GcmTaskService,
// named by its service and tag.
package com.google.android.gms.gcm;

/**
 * Unlike the library's Task, this one is not Parcelable and keeps no required network or charging
 * requirement.
 */
public abstract class Task {

    private final String serviceName;
    private final String tag;
    private final boolean updateCurrent;
    private final boolean persisted;

    Task(Builder builder) {
        this.serviceName = builder.gcmTaskService;
        this.tag = builder.tag;
        this.updateCurrent = builder.updateCurrent;
        this.persisted = builder.isPersisted;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTag() {
        return tag;
    }

    public boolean isUpdateCurrent() {
        return updateCurrent;
    }

    public boolean isPersisted() {
        return persisted;
    }

    /** Fields are protected, as in the library, so subclasses' builders may set them. */
    public abstract static class Builder {
        protected String gcmTaskService;
        protected String tag;
        protected boolean updateCurrent;
        protected boolean isPersisted;

        public abstract Task build();

        protected void checkConditions() {
            if (gcmTaskService == null) {
                throw new IllegalArgumentException("Must provide an endpoint for this task by calling setService(ComponentName).");
            }
            if (tag == null || tag.length() > 100) {
                throw new IllegalArgumentException("Must provide a tag of at most 100 characters.");
            }
        }
    }
}
