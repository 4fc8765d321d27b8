/*
 * Represents an intent filter as a protobuf-nano message: repeated action and category strings
 * (fields 1 and 2), repeated IntentFilterData messages (field 3) and an int flags value (field 4).
 * mergeFrom appends each run of repeated entries to the arrays already present, so parsing into a
 * filled instance extends it rather than replacing it, while flags is overwritten. writeTo emits
 * every non-null array element under its own tag and then the superclass data, and
 * computeSerializedSize counts the same bytes. Service reads and writes its intentFilters through
 * these methods.
 */
package com.google.android.gms.instantapps.manifest.nano;

import unnamed.BufferWriteException;
import unnamed.ExtendableMessage;
import unnamed.MessageWriteException;
import unnamed.ProtoInternal;
import unnamed.ProtoMessage;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.ProtoWriter;
import unnamed.WireUtil;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;
import com.google.protobuf.nano.MessageNano;

public final class IntentFilter extends ExtendableMessage {
    private static volatile IntentFilter[] emptyCache;
    public String[] actions;
    public String[] categories;
    public IntentFilterData[] data;
    public int flags;

    /**
     * Lazily creates the one shared zero-length array that Service uses as its default
     * intentFilters. The volatile field and the second check inside the lock ensure the array is
     * created only once across threads.
     */
    public static IntentFilter[] emptyArray() {
        if (emptyCache == null) {
            synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new IntentFilter[0];
                }
            }
        }
        return emptyCache;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int dataSize;
        int count;
        String entry;
        // Strings are sized without tags first, and the tag bytes are added afterwards; a null or
        // zero-length array adds nothing.
        if (this.actions != null && this.actions.length > 0) {
            dataSize = 0;
            count = 0;

            // Only non-null entries are counted and sized, matching writeTo. For example, for
            // {"a", null, "bc"} count ends at 2, so two tag bytes are added on top of the untagged
            // sizes of "a" and "bc".
            for(int index = 0; index < this.actions.length; ++index) {
                entry = this.actions[index];
                if (entry != null) {
                    ++count;
                    dataSize += ProtoWriter.computeStringSizeNoTag(entry);
                }
            }

            // one tag byte per non-null entry
            size = size + dataSize + count * 1;
        }

        if (this.categories != null && this.categories.length > 0) {
            dataSize = 0;
            count = 0;

            int index;
            for(index = 0; index < this.categories.length; ++index) {
                entry = this.categories[index];
                if (entry != null) {
                    ++count;
                    dataSize += ProtoWriter.computeStringSizeNoTag(entry);
                }
            }

            // Tag 18 for field 2 also fits in one byte, so the same one-byte-per-entry rule
            // applies to categories.
            size = size + dataSize + count * 1;
        }

        int value;
        if (this.data != null && this.data.length > 0) {
            for(value = 0; value < this.data.length; ++value) {
                IntentFilterData item = this.data[value];
                if (item != null) {
                    // Each nested IntentFilterData is sized with its tag and length prefix, so its
                    // own computeSerializedSize must stay in step with its writeTo.
                    size += ProtoWriter.computeMessageSize(3, item);
                }
            }
        }

        if (this.flags != 0) {
            value = this.flags;
            size += ProtoWriter.computeInt32Size(4, value);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        // Tag 10 is field 1, length-delimited. The run of consecutive action
                        // strings is counted so the array is reallocated once per run rather than
                        // once per string.
                        int count = WireUtil.getRepeatedFieldArrayLength(input, 10);
                        String[] existing = this.actions;
                        int position;
                        if (existing == null) {
                            position = 0;
                        } else {
                            position = existing.length;
                        }

                        // For example, two existing actions and a run of three give five slots.
                        // The loop fills indexes 2 and 3, each time consuming the next string's
                        // tag, and index 4 is read after the loop so the outer readTag sees the
                        // tag after the run.
                        String[] merged = new String[count + position];
                        if (position != 0) {
                            System.arraycopy(existing, 0, merged, 0, position);
                        }

                        while(position < merged.length - 1) {
                            merged[position] = input.readString();
                            input.readTag();
                            ++position;
                        }

                        merged[position] = input.readString();
                        this.actions = merged;
                        break;
                    case 18:
                        // Categories follow the same count, copy and read pattern under tag 18
                        // (field 2).
                        count = WireUtil.getRepeatedFieldArrayLength(input, 18);
                        existing = this.categories;
                        if (existing == null) {
                            position = 0;
                        } else {
                            position = existing.length;
                        }

                        merged = new String[count + position];
                        if (position != 0) {
                            System.arraycopy(existing, 0, merged, 0, position);
                        }

                        while(position < merged.length - 1) {
                            merged[position] = input.readString();
                            input.readTag();
                            ++position;
                        }

                        merged[position] = input.readString();
                        this.categories = merged;
                        break;
                    case 26:
                        // Tag 26 (field 3): each slot gets a new IntentFilterData, which
                        // readMessage fills from one length-delimited nested message.
                        count = WireUtil.getRepeatedFieldArrayLength(input, 26);
                        IntentFilterData[] existingData = this.data;
                        if (existingData == null) {
                            position = 0;
                        } else {
                            position = existingData.length;
                        }

                        IntentFilterData[] mergedData = new IntentFilterData[count + position];
                        if (position != 0) {
                            System.arraycopy(existingData, 0, mergedData, 0, position);
                        }

                        while(position < mergedData.length - 1) {
                            mergedData[position] = new IntentFilterData();
                            input.readMessage(mergedData[position]);
                            input.readTag();
                            ++position;
                        }

                        mergedData[position] = new IntentFilterData();
                        input.readMessage(mergedData[position]);
                        this.data = mergedData;
                        break;
                    case 32:
                        // flags holds a single value, so a repeated tag 32 overwrites the earlier
                        // one.
                        this.flags = input.readInt32();
                        break;
                    default:
                        // If the superclass does not store an unrecognised tag, parsing ends and
                        // the partly filled message is returned.
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int index;
        String entry;
        if (this.actions != null && this.actions.length > 0) {
            for(index = 0; index < this.actions.length; ++index) {
                entry = this.actions[index];
                if (entry != null) {
                    // Every non-null action is written under its own field-1 tag in array order,
                    // so a later parse appends them back in the same order.
                    output.writeString(1, entry);
                }
            }
        }

        if (this.categories != null && this.categories.length > 0) {
            for(index = 0; index < this.categories.length; ++index) {
                entry = this.categories[index];
                if (entry != null) {
                    output.writeString(2, entry);
                }
            }
        }

        int value;
        if (this.data != null && this.data.length > 0) {
            for(value = 0; value < this.data.length; ++value) {
                IntentFilterData item = this.data[value];
                if (item != null) {
                    output.writeMessage(3, item);
                }
            }
        }

        if (this.flags != 0) {
            value = this.flags;
            output.writeInt32(4, value);
        }

        super.writeTo(output);
    }

    public IntentFilter() {
        // Arrays start as shared empty arrays, not null; mergeFrom copies into new arrays, so
        // these shared instances are never written into.
        this.actions = WireUtil.EMPTY_STRING_ARRAY;
        this.categories = WireUtil.EMPTY_STRING_ARRAY;
        this.data = IntentFilterData.emptyArray();
        this.flags = 0;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }
}
