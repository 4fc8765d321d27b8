/*
 * Holds one proxied method as a protobuf nano message. It carries a name, a MethodType, repeated
 * parameters, a return ValueType, repeated annotations, an int32 flags value and optional
 * AutoClean and AutoProxy sub-messages, under field numbers 1 to 8. computeSerializedSize and
 * writeTo walk these fields in the same order with the same presence tests, and writeTo then hands
 * off to the base class for stored unknown fields. mergeFrom parses the same tags back, appending
 * to the repeated arrays and merging into sub-messages already present. The constructor points
 * parameters at the static zero-length ServiceProxyMethodParameter.emptyArray, which mergeFrom
 * replaces rather than writes into.
 */
package com.google.android.instantapps.supervisor.proto.nano;

import unnamed.Annotation;
import unnamed.InvalidProtoException;
import unnamed.MethodType;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.ProtoInternal;
import unnamed.ProtoMessage;
import unnamed.ProtoOutput;
import unnamed.ProtoWireFormat;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

public final class ProxyMethod extends ExtendableMessageNano<ProxyMethod> {
    /**
     * An empty string counts as absent, so neither computeSerializedSize nor writeTo emits field 1
     * for it.
     */
    public String name = "";
    /**
     * Null means field 2 is absent. mergeFrom creates it on the first field-2 record and merges
     * any later field-2 records into that same object.
     */
    public MethodType type = null;
    public ServiceProxyMethodParameter[] parameters;
    public ValueType returnType;
    public Annotation[] annotations;
    /**
     * Zero is never written, so flags set to 0 cannot be told apart from unset flags after a round
     * trip.
     */
    public int flags;
    public AutoClean autoClean;
    public AutoProxy autoProxy;

    public ProxyMethod() {
        // One shared empty array, created lazily under the common lock.
        if (ServiceProxyMethodParameter.emptyArray == null) {
            synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                // The second check inside the lock stops two racing constructors from each
                // publishing their own array. Because the field is volatile, the unlocked first
                // check sees a fully built array.
                if (ServiceProxyMethodParameter.emptyArray == null) {
                    ServiceProxyMethodParameter.emptyArray = new ServiceProxyMethodParameter[0];
                }
            }
        }
        this.parameters = ServiceProxyMethodParameter.emptyArray;
        this.returnType = null;
        this.annotations = Annotation.emptyArray();
        this.flags = 0;
        this.autoClean = null;
        this.autoProxy = null;
        // -1 is the nano base class marker for a serialized size not yet computed.
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the base class total, which covers stored unknown fields. Every condition
        // below must match writeTo, or the computed length will disagree with the bytes actually
        // written.
        int size = super.computeSerializedSize();
        String str = this.name;
        if (str != null && !str.equals("")) {
            size += ProtoOutput.computeStringSize(1, this.name);
        }
        MethodType methodType = this.type;
        if (methodType != null) {
            size += ProtoOutput.computeMessageSize(2, methodType);
        }
        ServiceProxyMethodParameter[] parameterArray = this.parameters;
        if (parameterArray != null && parameterArray.length > 0) {
            int i = 0;
            while (true) {
                ServiceProxyMethodParameter[] currentParameters = this.parameters;
                if (i >= currentParameters.length) {
                    break;
                }
                ServiceProxyMethodParameter parameter = currentParameters[i];
                // Null slots are skipped here and in writeTo, so an array {p, null} yields one
                // field-3 record.
                if (parameter != null) {
                    size += ProtoOutput.computeMessageSize(3, parameter);
                }
                i++;
            }
        }
        ValueType valueType = this.returnType;
        if (valueType != null) {
            size += ProtoOutput.computeMessageSize(4, valueType);
        }
        Annotation[] annotationArray = this.annotations;
        if (annotationArray != null && annotationArray.length > 0) {
            int j = 0;
            while (true) {
                Annotation[] currentAnnotations = this.annotations;
                if (j >= currentAnnotations.length) {
                    break;
                }
                Annotation annotation = currentAnnotations[j];
                if (annotation != null) {
                    size += ProtoOutput.computeMessageSize(5, annotation);
                }
                j++;
            }
        }
        int flagValue = this.flags;
        if (flagValue != 0) {
            size += ProtoOutput.computeInt32Size(6, flagValue);
        }
        AutoClean autoClean = this.autoClean;
        if (autoClean != null) {
            size += ProtoOutput.computeMessageSize(7, autoClean);
        }
        AutoProxy autoProxy = this.autoProxy;
        // AutoProxy is field 8, the last known field, so its size is added on return.
        return autoProxy != null ? size + ProtoOutput.computeMessageSize(8, autoProxy) : size;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        String str = this.name;
        if (str != null && !str.equals("")) {
            output.writeString(1, this.name);
        }
        MethodType methodType = this.type;
        if (methodType != null) {
            output.writeMessage(2, methodType);
        }
        ServiceProxyMethodParameter[] parameterArray = this.parameters;
        if (parameterArray != null && parameterArray.length > 0) {
            int i = 0;
            while (true) {
                ServiceProxyMethodParameter[] currentParameters = this.parameters;
                if (i >= currentParameters.length) {
                    break;
                }
                ServiceProxyMethodParameter parameter = currentParameters[i];
                if (parameter != null) {
                    output.writeMessage(3, parameter);
                }
                i++;
            }
        }
        ValueType valueType = this.returnType;
        if (valueType != null) {
            output.writeMessage(4, valueType);
        }
        Annotation[] annotationArray = this.annotations;
        if (annotationArray != null && annotationArray.length > 0) {
            int j = 0;
            while (true) {
                Annotation[] currentAnnotations = this.annotations;
                if (j >= currentAnnotations.length) {
                    break;
                }
                Annotation annotation = currentAnnotations[j];
                if (annotation != null) {
                    output.writeMessage(5, annotation);
                }
                j++;
            }
        }
        int flagValue = this.flags;
        if (flagValue != 0) {
            output.writeInt32(6, flagValue);
        }
        AutoClean autoClean = this.autoClean;
        if (autoClean != null) {
            output.writeMessage(7, autoClean);
        }
        AutoProxy autoProxy = this.autoProxy;
        if (autoProxy != null) {
            output.writeMessage(8, autoProxy);
        }
        // Unknown fields go out last, after every known field in field-number order.
        super.writeTo(output);
    }

    @Override
    public final ProxyMethod mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number times eight plus the wire type. For example, 10 is field 1
            // length-delimited, 48 is field 6 as a varint, and 58 and 66 are fields 7 and 8. Zero
            // ends the input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.name = input.readString();
            } else if (tag == 18) {
                if (this.type == null) {
                    this.type = new MethodType();
                }
                input.readMessage(this.type);
            } else if (tag == 26) {
                // count is the run of back-to-back field-3 records starting here. The new array
                // keeps the existing parameters and appends the run. For example, 2 old entries
                // and 3 records give length 5, with slots 2 to 4 parsed.
                int count = ProtoWireFormat.getRepeatedFieldArrayLength(input, 26);
                ServiceProxyMethodParameter[] oldParameters = this.parameters;
                int length = oldParameters == null ? 0 : oldParameters.length;
                ServiceProxyMethodParameter[] newParameters = new ServiceProxyMethodParameter[length + count];
                if (length != 0) {
                    System.arraycopy(oldParameters, 0, newParameters, 0, length);
                }
                // Each record but the last is followed by readTag, which consumes the repeated tag
                // in front of the next record. The last record is read without it, so the outer
                // loop's readTag sees whatever follows the run.
                while (length < newParameters.length - 1) {
                    newParameters[length] = new ServiceProxyMethodParameter();
                    input.readMessage(newParameters[length]);
                    input.readTag();
                    length++;
                }
                newParameters[length] = new ServiceProxyMethodParameter();
                input.readMessage(newParameters[length]);
                // Assigning a fresh array leaves the shared empty default untouched.
                this.parameters = newParameters;
            } else if (tag == 34) {
                if (this.returnType == null) {
                    this.returnType = new ValueType();
                }
                input.readMessage(this.returnType);
            } else if (tag == 42) {
                // Annotations use the same append-by-run scheme as parameters, under tag 42 (field
                // 5).
                int count = ProtoWireFormat.getRepeatedFieldArrayLength(input, 42);
                Annotation[] oldAnnotations = this.annotations;
                int length = oldAnnotations == null ? 0 : oldAnnotations.length;
                Annotation[] newAnnotations = new Annotation[length + count];
                if (length != 0) {
                    System.arraycopy(oldAnnotations, 0, newAnnotations, 0, length);
                }
                while (length < newAnnotations.length - 1) {
                    newAnnotations[length] = new Annotation();
                    input.readMessage(newAnnotations[length]);
                    input.readTag();
                    length++;
                }
                newAnnotations[length] = new Annotation();
                input.readMessage(newAnnotations[length]);
                this.annotations = newAnnotations;
            } else if (tag == 48) {
                // For scalars and strings, the last record read wins.
                this.flags = input.readInt32();
            } else if (tag != 58) {
                if (tag != 66) {
                    // The base class keeps the unrecognized tag for re-serialization. If it
                    // returns false, the parse stops here and keeps the fields read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (this.autoProxy == null) {
                        this.autoProxy = new AutoProxy();
                    }
                    input.readMessage(this.autoProxy);
                }
            } else {
                if (this.autoClean == null) {
                    this.autoClean = new AutoClean();
                }
                input.readMessage(this.autoClean);
            }
        }
    }
}
