/*
 * Holds one activity entry of an app manifest as a protobuf-nano message and converts it to and
 * from the wire format. computeSerializedSize and writeTo use the same field numbers 1 to 10 and
 * skip the same default values, so the computed size matches the bytes written. mergeFrom reads
 * tags until input ends or the superclass declines a tag. It overwrites single values and appends
 * to the metadata and intent-filter arrays.
 */
package com.google.android.gms.instantapps.manifest.nano;

import unnamed.ActivityDetails;
import unnamed.EncodeException;
import unnamed.ExtensibleMessage;
import unnamed.LiteOutput;
import unnamed.LiteParser;
import unnamed.OutputException;
import unnamed.ProtoMessage;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.ProtoSync;
import unnamed.ProtoWriter;
import unnamed.WireFields;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;
import com.google.protobuf.nano.MessageNano;

public final class Activity extends ExtensibleMessage {
	/**
	 * Created lazily and declared volatile, so a thread that sees it non-null also sees the
	 * finished array.
	 */
	private static volatile Activity[] emptyArray;

	public String name = "";

	public int launchFlags = 0;

	public Metadata[] metadata = Metadata.emptyArray();

	public String parentName = "";

	public int configChanges = 0;

	public String targetName = "";

	public int uiMode = 0;

	public String permission = "";

	public ActivityDetails detail;

	public IntentFilter[] intentFilters = IntentFilter.emptyArray();

	/**
	 * Returns one shared zero-length array; the null check is repeated inside the ProtoSync.lock
	 * block so two racing threads create it only once.
	 */
	public static Activity[] getEmptyArray() {
		if ( emptyArray == null ) {
			synchronized ( ProtoSync.lock ) {
				if ( emptyArray == null ) {
					emptyArray = new Activity[0];
				}
			}
		}
		return emptyArray;
	}

	@Override
	protected final int computeSerializedSize() {
		// Starts from the superclass total and adds each non-default field; each condition must
		// stay identical to its twin in writeTo, or the size and the written bytes would disagree.
		int size = super.computeSerializedSize();
		if ( this.name != null && !this.name.equals( "" ) ) {
			size += ProtoWriter.computeStringSize( 1, this.name );
		}
		if ( this.launchFlags != 0 ) {
			size += ProtoWriter.computeInt32Size( 2, this.launchFlags );
		}
		if ( this.metadata != null && this.metadata.length > 0 ) {
			for ( int i = 0; i < this.metadata.length; i++ ) {
				final Metadata element = this.metadata[i];
				if ( element != null ) {
					size += ProtoWriter.computeMessageSize( 3, element );
				}
			}
		}
		if ( this.parentName != null && !this.parentName.equals( "" ) ) {
			size += ProtoWriter.computeStringSize( 4, this.parentName );
		}
		if ( this.configChanges != 0 ) {
			size += ProtoWriter.computeInt32Size( 5, this.configChanges );
		}
		if ( this.targetName != null && !this.targetName.equals( "" ) ) {
			size += ProtoWriter.computeStringSize( 6, this.targetName );
		}
		if ( this.uiMode != 0 ) {
			size += ProtoWriter.computeInt32Size( 7, this.uiMode );
		}
		if ( this.permission != null && !this.permission.equals( "" ) ) {
			size += ProtoWriter.computeStringSize( 8, this.permission );
		}
		if ( this.detail != null ) {
			size += LiteOutput.computeMessageSize( 9, this.detail );
		}
		if ( this.intentFilters != null && this.intentFilters.length > 0 ) {
			for ( int i = 0; i < this.intentFilters.length; i++ ) {
				final IntentFilter element = this.intentFilters[i];
				if ( element != null ) {
					size += ProtoWriter.computeMessageSize( 10, element );
				}
			}
		}
		return size;
	}

	@Override
	public final MessageNano mergeFrom( CodedInputByteBufferNano input ) throws IOException {
		while ( true ) {
			// A tag is the field number shifted left three bits plus the wire type, e.g. 26 = 3 <<
			// 3 | 2 for length-delimited field 3 and 16 = 2 << 3 | 0 for varint field 2; 0 ends
			// the loop.
			final int tag = input.readTag();
			switch ( tag ) {
				case 0:
					return this;
				case 10:
					this.name = input.readString();
					break;
				case 16:
					this.launchFlags = input.readInt32();
					break;
				case 26:
					// Repeated messages are appended: with 2 existing elements and a count of 3,
					// the new array has 5 slots. Slots 2 and 3 are read in the loop, each followed
					// by readTag to consume the next element's tag. Slot 4 is read last without
					// consuming a tag, so the outer readTag fetches the following field.
					final int arraySize = WireFields.countRepeatedField( input, 26 );
					final Metadata[] metadata = new Metadata[( this.metadata == null ? 0 : this.metadata.length ) + arraySize];
					int i = 0;
					if ( this.metadata != null ) {
						System.arraycopy( this.metadata, 0, metadata, 0, this.metadata.length );
						i = this.metadata.length;
					}
					while ( i < metadata.length - 1 ) {
						metadata[i] = new Metadata();
						input.readMessage( metadata[i] );
						input.readTag();
						i++;
					}
					metadata[i] = new Metadata();
					input.readMessage( metadata[i] );
					this.metadata = metadata;
					break;
				case 34:
					this.parentName = input.readString();
					break;
				case 40:
					this.configChanges = input.readInt32();
					break;
				case 50:
					this.targetName = input.readString();
					break;
				case 56:
					this.uiMode = input.readInt32();
					break;
				case 66:
					this.permission = input.readString();
					break;
				case 74:
					// detail is read as raw length-delimited bytes and parsed by the parser from
					// ActivityDetails' prototype, so a later field 9 replaces the earlier value
					// rather than merging into it.
					this.detail = (ActivityDetails) ( (LiteParser) ActivityDetails.prototype.dispatch( 7, null ) ).parseFrom( input.readBytes() );
					break;
				case 82:
					// Same append scheme as field 3, for intent filters.
					final int filterCount = WireFields.countRepeatedField( input, 82 );
					final IntentFilter[] intentFilters = new IntentFilter[( this.intentFilters == null ? 0 : this.intentFilters.length ) + filterCount];
					int j = 0;
					if ( this.intentFilters != null ) {
						System.arraycopy( this.intentFilters, 0, intentFilters, 0, this.intentFilters.length );
						j = this.intentFilters.length;
					}
					while ( j < intentFilters.length - 1 ) {
						intentFilters[j] = new IntentFilter();
						input.readMessage( intentFilters[j] );
						input.readTag();
						j++;
					}
					intentFilters[j] = new IntentFilter();
					input.readMessage( intentFilters[j] );
					this.intentFilters = intentFilters;
					break;
				default:
					// When the superclass returns false for an unrecognized tag, parsing stops and
					// the message is returned as read so far.
					if ( !super.handleUnknownField( input, tag ) ) {
						return this;
					}
					break;
			}
		}
	}

	@Override
	public final void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		if ( this.name != null && !this.name.equals( "" ) ) {
			output.writeString( 1, this.name );
		}
		if ( this.launchFlags != 0 ) {
			output.writeInt32( 2, this.launchFlags );
		}
		if ( this.metadata != null && this.metadata.length > 0 ) {
			for ( int i = 0; i < this.metadata.length; i++ ) {
				final Metadata element = this.metadata[i];
				if ( element != null ) {
					output.writeMessage( 3, element );
				}
			}
		}
		if ( this.parentName != null && !this.parentName.equals( "" ) ) {
			output.writeString( 4, this.parentName );
		}
		if ( this.configChanges != 0 ) {
			output.writeInt32( 5, this.configChanges );
		}
		if ( this.targetName != null && !this.targetName.equals( "" ) ) {
			output.writeString( 6, this.targetName );
		}
		if ( this.uiMode != 0 ) {
			output.writeInt32( 7, this.uiMode );
		}
		if ( this.permission != null && !this.permission.equals( "" ) ) {
			output.writeString( 8, this.permission );
		}
		if ( this.detail != null ) {
			// Counterpart of the readBytes parse in mergeFrom: detail goes out as its serialized
			// bytes under field 9.
			output.writeBytes( 9, this.detail.toByteArray() );
		}
		if ( this.intentFilters != null && this.intentFilters.length > 0 ) {
			for ( int i = 0; i < this.intentFilters.length; i++ ) {
				final IntentFilter element = this.intentFilters[i];
				if ( element != null ) {
					output.writeMessage( 10, element );
				}
			}
		}
		// Superclass output follows field 10.
		super.writeTo( output );
	}

	public Activity() {
		this.cachedSize = -1;
	}
}
