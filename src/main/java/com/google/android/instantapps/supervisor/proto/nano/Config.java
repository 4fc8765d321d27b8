/*
 * Top-level nano message holding one GlobalConfig at field 1 and a list of ServiceProxyConfig at
 * field 2. parseFrom builds a Config from a byte array through readFrom, and a(input) also
 * delegates to readFrom. b() and a(output) size and write the same fields, skipping a null
 * globalConfig and any null entry in the list. Field-2 records read from input are appended to the
 * array already held, so reading a second input into the same Config extends the list instead of
 * replacing it.
 */
package com.google.android.instantapps.supervisor.proto.nano;

import java.io.IOException;

import unnamed.GlobalConfig;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.MinifiedMessageNano;
import com.google.protobuf.nano.InternalNano;
import unnamed.InvalidNanoProtoException;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

public final class Config extends MinifiedMessageNano {
    public GlobalConfig globalConfig;
    /**
     * This is non-null after construction: it starts as the shared empty array, and each run of
     * field-2 records read from input replaces it with a new, larger array.
     */
    public ServiceProxyConfig[] serviceProxyConfigs;

    public Config() {
        // Double-checked locking creates one shared zero-length array. Every Config
        // starts with it instead of null, so the size and write loops see length 0.
        if (ServiceProxyConfig.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (ServiceProxyConfig.emptyArray == null) {
                    ServiceProxyConfig.emptyArray = new ServiceProxyConfig[0];
                }
            }
        }
        this.serviceProxyConfigs = ServiceProxyConfig.emptyArray;
        this.cachedSize = -1;
    }

    /**
     * Parses a whole byte array. An InvalidNanoProtoException propagates as is, and an IOException
     * becomes a RuntimeException; both leave through sneakyThrow unwrapped.
     */
    public static Config parseFrom(byte[] data) {
        try {
            Config result = new Config();
            int length = data.length;
            try {
                CodedInputByteBufferNano input = CodedInputByteBufferNano.newInstance(data, 0, length);
                result.readFrom(input);
                // checkLastTagWas(0) makes the parse fail unless readFrom stopped on tag 0, the
                // end of input, rather than on a tag for which super.a returned false.
                input.checkLastTagWas(0);
                return result;
            } catch (InvalidNanoProtoException e) {
                throw e;
            } catch (IOException e) {
                throw new RuntimeException("Reading from a byte array threw an IOException (should never happen).", e);
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the caught Throwable unchanged, checked or not, even though
            // parseFrom declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (this.globalConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.globalConfig);
        }
        if (this.serviceProxyConfigs == null || this.serviceProxyConfigs.length <= 0) {
            return size;
        }
        for (int i = 0; i < this.serviceProxyConfigs.length; i++) {
            ServiceProxyConfig element = this.serviceProxyConfigs[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
        }
        return size;
    }

    public final void readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return;
            }
            if (tag == 10) {
                if (this.globalConfig == null) {
                    this.globalConfig = new GlobalConfig();
                }
                input.readMessage(this.globalConfig);
            } else if (tag == 18) {
                int i;
                // getRepeatedFieldArrayLength counts the consecutive field-2 records that start at
                // the one just tagged. For example, with 2 existing entries and 3 records in a
                // row, newArray has 5 slots: slots 0 and 1 are copied and slots 2 to 4 are parsed.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                if (this.serviceProxyConfigs == null) {
                    i = 0;
                } else {
                    i = this.serviceProxyConfigs.length;
                }
                ServiceProxyConfig[] newArray = new ServiceProxyConfig[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.serviceProxyConfigs, 0, newArray, 0, i);
                }
                // Each record except the last is followed by readTag, which consumes the next
                // field-2 tag; the last record is read after the loop, so the tag that follows the
                // run is left for the outer loop.
                for (int j = i; j < newArray.length - 1; j++) {
                    newArray[j] = new ServiceProxyConfig();
                    input.readMessage(newArray[j]);
                    input.readTag();
                }
                newArray[newArray.length - 1] = new ServiceProxyConfig();
                input.readMessage(newArray[newArray.length - 1]);
                this.serviceProxyConfigs = newArray;
            } else if (!super.a(input, tag)) {
                return;
            }
        }
    }

    @Override
    public final void a(CodedOutputByteBufferNano output) throws IOException {
        if (this.globalConfig != null) {
            output.writeMessage(1, this.globalConfig);
        }
        if (this.serviceProxyConfigs != null && this.serviceProxyConfigs.length > 0) {
            for (int i = 0; i < this.serviceProxyConfigs.length; i++) {
                ServiceProxyConfig element = this.serviceProxyConfigs[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.a(output);
    }

    @Override
    public final void a(CodedInputByteBufferNano input) throws IOException {
        readFrom(input);
    }

    /**
     * The cast to an unchecked type parameter lets a checked exception escape without a throws
     * clause; the return type exists only so callers can write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
