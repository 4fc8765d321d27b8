/*
 * Holds an application entry of a manifest as a protobuf-nano message: version numbers, package
 * name, category, metadata entries and a description. computeSerializedSize and writeTo test the
 * same default values (zero, null or empty string, null array elements) and use fields 1 to 7 in
 * the same order, so the size matches what is written. mergeFrom overwrites single values and
 * appends repeated metadata. It is nested in ApplicationManifest as field 4.
 */
package com.google.android.gms.instantapps.manifest.nano;

import unnamed.EncodeException;
import unnamed.ExtensibleMessage;
import unnamed.OutputException;
import unnamed.ProtoMessage;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.ProtoWriter;
import unnamed.WireFields;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;
import com.google.protobuf.nano.MessageNano;

public final class Application extends ExtensibleMessage {
	public int versionCode = 0;

	public int targetVersion = 0;

	public String packageName = "";

	public int category = 0;

	public int minVersion = 0;

	public Metadata[] metadata = Metadata.emptyArray();

	public String description = "";

	@Override
	protected final int computeSerializedSize() {
		// Each field adds its size only when not at its default, the same test writeTo uses before
		// writing.
		int size = super.computeSerializedSize();
		if ( this.versionCode != 0 ) {
			size += ProtoWriter.computeInt32Size( 1, this.versionCode );
		}
		if ( this.targetVersion != 0 ) {
			size += ProtoWriter.computeInt32Size( 2, this.targetVersion );
		}
		if ( this.packageName != null && !this.packageName.equals( "" ) ) {
			size += ProtoWriter.computeStringSize( 3, this.packageName );
		}
		if ( this.category != 0 ) {
			size += ProtoWriter.computeInt32Size( 4, this.category );
		}
		if ( this.minVersion != 0 ) {
			size += ProtoWriter.computeInt32Size( 5, this.minVersion );
		}
		if ( this.metadata != null && this.metadata.length > 0 ) {
			for ( int i = 0; i < this.metadata.length; i++ ) {
				final Metadata element = this.metadata[i];
				if ( element != null ) {
					size += ProtoWriter.computeMessageSize( 6, element );
				}
			}
		}
		if ( this.description != null && !this.description.equals( "" ) ) {
			size += ProtoWriter.computeStringSize( 7, this.description );
		}
		return size;
	}

	@Override
	public final MessageNano mergeFrom( CodedInputByteBufferNano input ) throws IOException {
		while ( true ) {
			// Tags combine field number and wire type, e.g. 8 = field 1 varint and 26 = field 3
			// length-delimited; 0 means end of input.
			final int tag = input.readTag();
			switch ( tag ) {
				case 0:
					return this;
				case 8:
					this.versionCode = input.readInt32();
					break;
				case 16:
					this.targetVersion = input.readInt32();
					break;
				case 26:
					this.packageName = input.readString();
					break;
				case 32:
					this.category = input.readInt32();
					break;
				case 40:
					this.minVersion = input.readInt32();
					break;
				case 50:
					// Appends to the existing metadata: old length plus the counted repeats gives
					// the new size. Every element but the last is followed by a readTag that
					// consumes the next repeat's tag. The last is left for the outer loop to read
					// the following tag.
					final int arraySize = WireFields.countRepeatedField( input, 50 );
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
				case 58:
					this.description = input.readString();
					break;
				default:
					// Tags not listed go to the superclass; a false result ends parsing early.
					if ( !super.handleUnknownField( input, tag ) ) {
						return this;
					}
					break;
			}
		}
	}

	@Override
	public final void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		if ( this.versionCode != 0 ) {
			output.writeInt32( 1, this.versionCode );
		}
		if ( this.targetVersion != 0 ) {
			output.writeInt32( 2, this.targetVersion );
		}
		if ( this.packageName != null && !this.packageName.equals( "" ) ) {
			output.writeString( 3, this.packageName );
		}
		if ( this.category != 0 ) {
			output.writeInt32( 4, this.category );
		}
		if ( this.minVersion != 0 ) {
			output.writeInt32( 5, this.minVersion );
		}
		if ( this.metadata != null && this.metadata.length > 0 ) {
			for ( int i = 0; i < this.metadata.length; i++ ) {
				final Metadata element = this.metadata[i];
				if ( element != null ) {
					output.writeMessage( 6, element );
				}
			}
		}
		if ( this.description != null && !this.description.equals( "" ) ) {
			output.writeString( 7, this.description );
		}
		// Superclass output is written after field 7.
		super.writeTo( output );
	}

	public Application() {
		this.cachedSize = -1;
	}
}
