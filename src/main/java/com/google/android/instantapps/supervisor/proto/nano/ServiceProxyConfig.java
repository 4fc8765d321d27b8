/*
 * Describes one service proxy as a protobuf nano message. It carries three names (fields 1 to 3),
 * repeated Annotation entries under proxyMethods (4), repeated ProxyMessage entries (6), an
 * optional AutoClean (7), the enum numbers implType and type (8 and 9), and repeated
 * AidlServiceProxyMethod and NativeServiceProxyMethod entries (10 and 11). computeSerializedSize
 * and writeTo test presence identically and in the same order. mergeFrom reads the tags back,
 * appending to the repeated arrays and merging into existing sub-messages. The two enum numbers
 * are private, are emitted only after mergeFrom has read them, and reach callers through
 * getImplType and getType.
 */
package com.google.android.instantapps.supervisor.proto.nano;

import unnamed.Annotation;
import unnamed.BinderImplType;
import unnamed.InvalidProtoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.ProtoInternal;
import unnamed.ProtoMessage;
import unnamed.ProtoOutput;
import unnamed.ProtoWireFormat;
import unnamed.ProxyMessage;
import unnamed.InterfaceType;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

public final class ServiceProxyConfig extends ExtendableMessageNano<ServiceProxyConfig> {
    /**
     * This is a volatile static slot for a shared zero-length array of this type. It is filled
     * with the same double-checked lazy pattern the constructor uses for ProxyMessage and the
     * method arrays.
     */
    public static volatile ServiceProxyConfig[] emptyArray;
    // Bit 1: implType was read, bit 2: type was read.
    private int bitField = 0;
    public String packageName = "";
    public String serviceName = "";
    public String proxyName = "";
    /**
     * This field holds Annotation messages despite its name. It is written and read as field 4.
     */
    public Annotation[] proxyMethods = Annotation.emptyArray();
    public ProxyMessage[] messages;
    public AutoClean autoClean;
    /**
     * The raw number is kept rather than the enum, so a value BinderImplType cannot name is
     * written back unchanged by writeTo.
     */
    private Integer implType;
    private Integer type;
    public AidlServiceProxyMethod[] aidlMethods;
    public NativeServiceProxyMethod[] nativeMethods;

    public ServiceProxyConfig() {
        // Shared empty arrays, created lazily under the common lock.
        if (ProxyMessage.emptyArray == null) {
            synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                if (ProxyMessage.emptyArray == null) {
                    ProxyMessage.emptyArray = new ProxyMessage[0];
                }
            }
        }
        this.messages = ProxyMessage.emptyArray;
        this.autoClean = null;
        // The initial value is UNKNOWN_IMPL's number. Bit 1 of bitField is clear, so this default
        // is never serialized.
        this.implType = BinderImplType.UNKNOWN_IMPL == null ? null : Integer.valueOf(BinderImplType.UNKNOWN_IMPL.getNumber());
        this.type = InterfaceType.UNKNOWN_TYPE != null ? Integer.valueOf(InterfaceType.UNKNOWN_TYPE.getNumber()) : null;
        // The same double-checked lazy initialization is applied to each element type whose empty
        // array this config uses as a default.
        if (AidlServiceProxyMethod.emptyArray == null) {
            synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                if (AidlServiceProxyMethod.emptyArray == null) {
                    AidlServiceProxyMethod.emptyArray = new AidlServiceProxyMethod[0];
                }
            }
        }
        this.aidlMethods = AidlServiceProxyMethod.emptyArray;
        if (NativeServiceProxyMethod.emptyArray == null) {
            synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                if (NativeServiceProxyMethod.emptyArray == null) {
                    NativeServiceProxyMethod.emptyArray = new NativeServiceProxyMethod[0];
                }
            }
        }
        this.nativeMethods = NativeServiceProxyMethod.emptyArray;
        this.cachedSize = -1;
    }

    /**
     * A null number maps to UNKNOWN_IMPL. A number that forNumber does not map (it returns null)
     * maps to UNRECOGNIZED.
     */
    public final BinderImplType getImplType() {
        Integer value = this.implType;
        if (value == null) {
            return BinderImplType.UNKNOWN_IMPL;
        }
        BinderImplType result = BinderImplType.forNumber(value.intValue());
        return result == null ? BinderImplType.UNRECOGNIZED : result;
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the base class total for stored unknown fields. Each test below must mirror
        // writeTo, or the computed length will disagree with the bytes written.
        int size = super.computeSerializedSize();
        if (this.packageName != null && !this.packageName.equals("")) {
            size += ProtoOutput.computeStringSize(1, this.packageName);
        }
        if (this.serviceName != null && !this.serviceName.equals("")) {
            size += ProtoOutput.computeStringSize(2, this.serviceName);
        }
        if (this.proxyName != null && !this.proxyName.equals("")) {
            size += ProtoOutput.computeStringSize(3, this.proxyName);
        }
        // Null slots in any repeated array are skipped. For example, {a, null, b} counts two
        // field-4 records.
        Annotation[] annotationArray = this.proxyMethods;
        if (annotationArray != null && annotationArray.length > 0) {
            int i = 0;
            while (true) {
                Annotation[] currentAnnotations = this.proxyMethods;
                if (i >= currentAnnotations.length) {
                    break;
                }
                Annotation annotation = currentAnnotations[i];
                if (annotation != null) {
                    size += ProtoOutput.computeMessageSize(4, annotation);
                }
                i++;
            }
        }
        ProxyMessage[] messageArray = this.messages;
        if (messageArray != null && messageArray.length > 0) {
            int i = 0;
            while (true) {
                ProxyMessage[] currentMessages = this.messages;
                if (i >= currentMessages.length) {
                    break;
                }
                ProxyMessage proxyMessage = currentMessages[i];
                if (proxyMessage != null) {
                    size += ProtoOutput.computeMessageSize(6, proxyMessage);
                }
                i++;
            }
        }
        AutoClean autoClean = this.autoClean;
        if (autoClean != null) {
            size += ProtoOutput.computeMessageSize(7, autoClean);
        }
        // Field 8 is counted only after mergeFrom has read it, even if its value equals the
        // default. For example, parsing implType 0 sets bit 1, and field 8 is then re-emitted as
        // 0. A config built in code omits it.
        if ((this.bitField & 1) != 0) {
            Integer implValue = this.implType;
            if (implValue != null) {
                size += ProtoOutput.computeInt32Size(8, implValue.intValue());
            }
        }
        // Field 9 follows the same rule through bit 2.
        if ((this.bitField & 2) != 0) {
            Integer typeValue = this.type;
            if (typeValue != null) {
                size += ProtoOutput.computeInt32Size(9, typeValue.intValue());
            }
        }
        AidlServiceProxyMethod[] aidlMethodArray = this.aidlMethods;
        if (aidlMethodArray != null && aidlMethodArray.length > 0) {
            int i = 0;
            while (true) {
                AidlServiceProxyMethod[] currentAidlMethods = this.aidlMethods;
                if (i >= currentAidlMethods.length) {
                    break;
                }
                AidlServiceProxyMethod aidlServiceProxyMethod = currentAidlMethods[i];
                if (aidlServiceProxyMethod != null) {
                    size += ProtoOutput.computeMessageSize(10, aidlServiceProxyMethod);
                }
                i++;
            }
        }
        NativeServiceProxyMethod[] nativeMethodArray = this.nativeMethods;
        // Returns early when there are no native methods. Otherwise the loop below returns once it
        // passes the last element.
        if (nativeMethodArray == null || nativeMethodArray.length <= 0) {
            return size;
        }
        int i = 0;
        while (true) {
            NativeServiceProxyMethod[] currentNativeMethods = this.nativeMethods;
            if (i >= currentNativeMethods.length) {
                return size;
            }
            NativeServiceProxyMethod nativeServiceProxyMethod = currentNativeMethods[i];
            if (nativeServiceProxyMethod != null) {
                size += ProtoOutput.computeMessageSize(11, nativeServiceProxyMethod);
            }
            i++;
        }
    }

    /**
     * Uses the same mapping as getImplType, over InterfaceType. Null gives UNKNOWN_TYPE and an
     * unmapped number gives UNRECOGNIZED.
     */
    public final InterfaceType getType() {
        Integer value = this.type;
        if (value == null) {
            return InterfaceType.UNKNOWN_TYPE;
        }
        InterfaceType result = InterfaceType.forNumber(value.intValue());
        return result == null ? InterfaceType.UNRECOGNIZED : result;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes follow field numbers 1, 2, 3, 4, 6, 7, 8, 9, 10, 11, with the same conditions
        // computeSerializedSize uses.
        if (this.packageName != null && !this.packageName.equals("")) {
            output.writeString(1, this.packageName);
        }
        if (this.serviceName != null && !this.serviceName.equals("")) {
            output.writeString(2, this.serviceName);
        }
        if (this.proxyName != null && !this.proxyName.equals("")) {
            output.writeString(3, this.proxyName);
        }
        Annotation[] annotationArray = this.proxyMethods;
        if (annotationArray != null && annotationArray.length > 0) {
            int i = 0;
            while (true) {
                Annotation[] currentAnnotations = this.proxyMethods;
                if (i >= currentAnnotations.length) {
                    break;
                }
                Annotation annotation = currentAnnotations[i];
                if (annotation != null) {
                    output.writeMessage(4, annotation);
                }
                i++;
            }
        }
        ProxyMessage[] messageArray = this.messages;
        if (messageArray != null && messageArray.length > 0) {
            int i = 0;
            while (true) {
                ProxyMessage[] currentMessages = this.messages;
                if (i >= currentMessages.length) {
                    break;
                }
                ProxyMessage proxyMessage = currentMessages[i];
                if (proxyMessage != null) {
                    output.writeMessage(6, proxyMessage);
                }
                i++;
            }
        }
        AutoClean autoClean = this.autoClean;
        if (autoClean != null) {
            output.writeMessage(7, autoClean);
        }
        // Bit 1 gates field 8 exactly as in computeSerializedSize, so the written length agrees
        // with the computed one.
        if ((this.bitField & 1) != 0) {
            Integer implValue = this.implType;
            if (implValue != null) {
                output.writeInt32(8, implValue.intValue());
            }
        }
        if ((this.bitField & 2) != 0) {
            Integer typeValue = this.type;
            if (typeValue != null) {
                output.writeInt32(9, typeValue.intValue());
            }
        }
        AidlServiceProxyMethod[] aidlMethodArray = this.aidlMethods;
        if (aidlMethodArray != null && aidlMethodArray.length > 0) {
            int i = 0;
            while (true) {
                AidlServiceProxyMethod[] currentAidlMethods = this.aidlMethods;
                if (i >= currentAidlMethods.length) {
                    break;
                }
                AidlServiceProxyMethod aidlServiceProxyMethod = currentAidlMethods[i];
                if (aidlServiceProxyMethod != null) {
                    output.writeMessage(10, aidlServiceProxyMethod);
                }
                i++;
            }
        }
        NativeServiceProxyMethod[] nativeMethodArray = this.nativeMethods;
        if (nativeMethodArray != null && nativeMethodArray.length > 0) {
            int i = 0;
            while (true) {
                NativeServiceProxyMethod[] currentNativeMethods = this.nativeMethods;
                if (i >= currentNativeMethods.length) {
                    break;
                }
                NativeServiceProxyMethod nativeServiceProxyMethod = currentNativeMethods[i];
                if (nativeServiceProxyMethod != null) {
                    output.writeMessage(11, nativeServiceProxyMethod);
                }
                i++;
            }
        }
        // Unknown fields kept by mergeFrom are written after all known fields.
        super.writeTo(output);
    }

    @Override
    public final ServiceProxyConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags are field number times eight plus wire type. 10, 18 and 26 are the strings 1 to
            // 3. 34, 50, 82 and 90 are the repeated messages 4, 6, 10 and 11. 58 is AutoClean, and
            // 64 and 72 are the varint enums 8 and 9.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // For the three strings, the last record read wins.
                this.packageName = input.readString();
            } else if (tag == 18) {
                this.serviceName = input.readString();
            } else if (tag == 26) {
                this.proxyName = input.readString();
            } else if (tag == 34) {
                // Appends the run of consecutive field-4 records to any entries already held, in a
                // new array. For example, 1 existing entry and 2 records give length 3, with slots
                // 1 and 2 parsed.
                int count = ProtoWireFormat.getRepeatedFieldArrayLength(input, 34);
                Annotation[] oldAnnotations = this.proxyMethods;
                int length = oldAnnotations == null ? 0 : oldAnnotations.length;
                Annotation[] newAnnotations = new Annotation[length + count];
                if (length != 0) {
                    System.arraycopy(oldAnnotations, 0, newAnnotations, 0, length);
                }
                // readTag after every record but the last consumes the tag that repeats between
                // records. The last record leaves the following tag for the outer loop.
                while (length < newAnnotations.length - 1) {
                    newAnnotations[length] = new Annotation();
                    input.readMessage(newAnnotations[length]);
                    input.readTag();
                    length++;
                }
                newAnnotations[length] = new Annotation();
                input.readMessage(newAnnotations[length]);
                this.proxyMethods = newAnnotations;
            } else if (tag == 50) {
                int count = ProtoWireFormat.getRepeatedFieldArrayLength(input, 50);
                ProxyMessage[] oldMessages = this.messages;
                int length = oldMessages == null ? 0 : oldMessages.length;
                ProxyMessage[] newMessages = new ProxyMessage[length + count];
                if (length != 0) {
                    System.arraycopy(oldMessages, 0, newMessages, 0, length);
                }
                while (length < newMessages.length - 1) {
                    newMessages[length] = new ProxyMessage();
                    input.readMessage(newMessages[length]);
                    input.readTag();
                    length++;
                }
                newMessages[length] = new ProxyMessage();
                input.readMessage(newMessages[length]);
                // Replacing the reference, rather than writing into the old array, keeps the
                // shared ProxyMessage.emptyArray empty.
                this.messages = newMessages;
            } else if (tag == 58) {
                if (this.autoClean == null) {
                    this.autoClean = new AutoClean();
                }
                // A second field-7 record merges into the existing AutoClean instead of replacing
                // it.
                input.readMessage(this.autoClean);
            } else if (tag == 64) {
                // Setting bit 1 marks field 8 for re-emission. The number is stored as read,
                // without checking it against BinderImplType.
                this.bitField |= 1;
                this.implType = input.readInt32();
            } else if (tag == 72) {
                this.bitField |= 2;
                this.type = input.readInt32();
            } else if (tag != 82) {
                if (tag != 90) {
                    // If the base class returns false, the parse ends early and returns with the
                    // fields read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Native methods (field 11) use the same append-by-run scheme.
                    int count = ProtoWireFormat.getRepeatedFieldArrayLength(input, 90);
                    NativeServiceProxyMethod[] oldNativeMethods = this.nativeMethods;
                    int length = oldNativeMethods == null ? 0 : oldNativeMethods.length;
                    NativeServiceProxyMethod[] newNativeMethods = new NativeServiceProxyMethod[length + count];
                    if (length != 0) {
                        System.arraycopy(oldNativeMethods, 0, newNativeMethods, 0, length);
                    }
                    while (length < newNativeMethods.length - 1) {
                        newNativeMethods[length] = new NativeServiceProxyMethod();
                        input.readMessage(newNativeMethods[length]);
                        input.readTag();
                        length++;
                    }
                    newNativeMethods[length] = new NativeServiceProxyMethod();
                    input.readMessage(newNativeMethods[length]);
                    // The new array replaces the shared NativeServiceProxyMethod.emptyArray
                    // default without modifying it.
                    this.nativeMethods = newNativeMethods;
                }
            } else {
                // Tag 82 reaches this branch. AIDL methods (field 10) are appended the same way.
                int count = ProtoWireFormat.getRepeatedFieldArrayLength(input, 82);
                AidlServiceProxyMethod[] oldAidlMethods = this.aidlMethods;
                int length = oldAidlMethods == null ? 0 : oldAidlMethods.length;
                AidlServiceProxyMethod[] newAidlMethods = new AidlServiceProxyMethod[length + count];
                if (length != 0) {
                    System.arraycopy(oldAidlMethods, 0, newAidlMethods, 0, length);
                }
                while (length < newAidlMethods.length - 1) {
                    newAidlMethods[length] = new AidlServiceProxyMethod();
                    input.readMessage(newAidlMethods[length]);
                    input.readTag();
                    length++;
                }
                newAidlMethods[length] = new AidlServiceProxyMethod();
                input.readMessage(newAidlMethods[length]);
                // The shared AidlServiceProxyMethod.emptyArray stays untouched because only the
                // reference changes.
                this.aidlMethods = newAidlMethods;
            }
        }
    }
}
