/*
 * Has no declared fields: mergeFrom keeps whatever it reads as unknown field data, and clear
 * removes it. equals and hashCode consider only that data and the class name. The inherited
 * writeTo and computeSerializedSize serialize the stored unknown fields, so data passes through a
 * parse and write cycle intact.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MyAppsInstallsPendingContainer extends ExtendableMessageNano<MyAppsInstallsPendingContainer>
{
    public MyAppsInstallsPendingContainer()
    {
        clear();
    }

    public MyAppsInstallsPendingContainer clear()
    {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object other)
    {
        boolean result = true;
        if (other == this) {
            return result;
        } else if (!(other instanceof MyAppsInstallsPendingContainer)) {
            return false;
        } else {
            MyAppsInstallsPendingContainer o = (MyAppsInstallsPendingContainer) other;
            // Null and empty unknown field data are treated alike, so instances with nothing
            // stored compare equal.
            if ((unknownFieldData == null) || unknownFieldData.isEmpty()) {
                // If has no unknown fields...
                if ((o.unknownFieldData != null) && !o.unknownFieldData.isEmpty()) {
                    result = false;
                }
            } else {
                // If has (non-null) unknown fields...compare content
                result = unknownFieldData.equals(o.unknownFieldData);
            }
            return result;
        }
    }

    public int hashCode()
    {
        final int prime = 31;
        int result = 17;
        // The class name separates this hash from other message types; without unknown data the
        // last term adds 0.
        result = prime * result + getClass().getName().hashCode();
        result = prime * result
                + (((unknownFieldData == null) || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
        return result;
    }

    public MyAppsInstallsPendingContainer mergeFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        while (true) {
            // No tag is recognised here, so each non-zero tag is stored as unknown. The loop
            // returns on tag 0 or when storeUnknownField returns false and control falls through
            // into case 0.
            int tag = input.readTag();
            switch (tag) {
            default:
                if (super.storeUnknownField(input, tag)) {
                    continue;
                }
            case 0:
                return this;
            }
        }
    }
}
