/*
 * Passes the interface descriptor up to BaseStub.
 */
package unnamed;

import com.google.android.aidl.BaseStub;

/** The AIDL runtime's service-side stub (com.google.android.aidl.BaseStub) under the name its callers use. */
public abstract class BinderStub extends BaseStub {
    protected BinderStub(String descriptor) {
        super(descriptor);
    }
}
