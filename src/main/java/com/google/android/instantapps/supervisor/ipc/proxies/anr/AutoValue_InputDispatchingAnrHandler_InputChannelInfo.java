/*
 * Immutable value holding an isolated process uid and an input channel name, with equality and
 * hashing over both fields.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.anr;

final class AutoValue_InputDispatchingAnrHandler_InputChannelInfo extends InputDispatchingAnrHandler.InputChannelInfo {
    private final String inputChannelName;
    private final int isolatedProcessUid;

    public AutoValue_InputDispatchingAnrHandler_InputChannelInfo(int isolatedProcessUid, String inputChannelName) {
        this.isolatedProcessUid = isolatedProcessUid;
        // Null names are refused at construction, so equals and hashCode can call methods on
        // inputChannelName without checks.
        if (inputChannelName == null) {
            throw new NullPointerException("Null inputChannelName");
        }
        this.inputChannelName = inputChannelName;
    }

    public int isolatedProcessUid() {
        return this.isolatedProcessUid;
    }

    public String inputChannelName() {
        return this.inputChannelName;
    }

    public String toString() {
        int isolatedProcessUid = this.isolatedProcessUid;
        String inputChannelName = this.inputChannelName;
        // The capacity is only an initial size hint; StringBuilder grows if the text turns out
        // longer.
        return new StringBuilder(String.valueOf(inputChannelName).length() + 67).append("InputChannelInfo{isolatedProcessUid=").append(isolatedProcessUid).append(", inputChannelName=").append(inputChannelName).append("}").toString();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any InputChannelInfo implementation compares equal when its accessors return the same
        // uid and an equal name.
        if (o instanceof InputDispatchingAnrHandler.InputChannelInfo) {
            InputDispatchingAnrHandler.InputChannelInfo that = (InputDispatchingAnrHandler.InputChannelInfo) o;
            if (this.isolatedProcessUid == that.isolatedProcessUid() && this.inputChannelName.equals(that.inputChannelName())) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Both fields that equals compares feed the hash, so equal values always hash alike. The
        // uid is mixed with 1000003 before the name's hash is folded in.
        return ((this.isolatedProcessUid ^ 1000003) * 1000003) ^ this.inputChannelName.hashCode();
    }
}
