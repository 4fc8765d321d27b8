/*
 * Top-level manifest message that groups permissions, features, SDK bounds, the Application entry,
 * activities, services, install location, package name and content providers. It converts them to
 * and from the protobuf-nano wire format. computeSerializedSize and writeTo walk fields 1 to 9 in
 * the same order with the same default checks, so the size matches the output. mergeFrom appends
 * every repeated field to its existing array and merges usesSdk and application into existing
 * objects. Repeated Activity elements are parsed by Activity.mergeFrom.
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

public final class ApplicationManifest extends ExtensibleMessage {
	/**
	 * Repeated fields start as shared empty arrays from each element type, not null, but every
	 * loop below still tolerates null.
	 */
	public UsesPermission[] usesPermissions = UsesPermission.getEmptyArray();

	public UsesFeature[] usesFeatures = UsesFeature.emptyArray();

	/**
	 * Singular nested messages stay null until set or parsed and are then neither sized nor
	 * written.
	 */
	public UsesSdk usesSdk;

	public Application application;

	public Activity[] activities = Activity.getEmptyArray();

	public Service[] services = Service.emptyArray();

	public int installLocation = 0;

	public String packageName = "";

	public ContentProvider[] providers = ContentProvider.emptyArray();

	@Override
	protected final int computeSerializedSize() {
		// Repeated fields contribute one tagged, length-prefixed entry per non-null element; null
		// elements are skipped here and in writeTo alike.
		int size = super.computeSerializedSize();
		if ( this.usesPermissions != null && this.usesPermissions.length > 0 ) {
			for ( int i = 0; i < this.usesPermissions.length; i++ ) {
				final UsesPermission usesPermission = this.usesPermissions[i];
				if ( usesPermission != null ) {
					size += ProtoWriter.computeMessageSize( 1, usesPermission );
				}
			}
		}
		if ( this.usesFeatures != null && this.usesFeatures.length > 0 ) {
			for ( int i = 0; i < this.usesFeatures.length; i++ ) {
				final UsesFeature usesFeature = this.usesFeatures[i];
				if ( usesFeature != null ) {
					size += ProtoWriter.computeMessageSize( 2, usesFeature );
				}
			}
		}
		if ( this.usesSdk != null ) {
			size += ProtoWriter.computeMessageSize( 3, this.usesSdk );
		}
		if ( this.application != null ) {
			size += ProtoWriter.computeMessageSize( 4, this.application );
		}
		if ( this.activities != null && this.activities.length > 0 ) {
			for ( int i = 0; i < this.activities.length; i++ ) {
				final Activity activity = this.activities[i];
				if ( activity != null ) {
					size += ProtoWriter.computeMessageSize( 5, activity );
				}
			}
		}
		if ( this.services != null && this.services.length > 0 ) {
			for ( int i = 0; i < this.services.length; i++ ) {
				final Service service = this.services[i];
				if ( service != null ) {
					size += ProtoWriter.computeMessageSize( 6, service );
				}
			}
		}
		if ( this.installLocation != 0 ) {
			size += ProtoWriter.computeInt32Size( 7, this.installLocation );
		}
		if ( this.packageName != null && !this.packageName.equals( "" ) ) {
			size += ProtoWriter.computeStringSize( 8, this.packageName );
		}
		if ( this.providers != null && this.providers.length > 0 ) {
			for ( int i = 0; i < this.providers.length; i++ ) {
				final ContentProvider contentProvider = this.providers[i];
				if ( contentProvider != null ) {
					size += ProtoWriter.computeMessageSize( 9, contentProvider );
				}
			}
		}
		return size;
	}

	@Override
	public final MessageNano mergeFrom( CodedInputByteBufferNano input ) throws IOException {
		while ( true ) {
			final int tag = input.readTag();
			switch ( tag ) {
				case 0:
					return this;
				case 10:
					// Field 1 repeats are appended: with 1 existing permission and a count of 2, a
					// 3-slot array is built. Slot 1 is read followed by a readTag for the next
					// repeat's tag. Slot 2 is read last, so the outer readTag picks up whatever
					// field follows.
					final int permissionCount = WireFields.countRepeatedField( input, 10 );
					final UsesPermission[] usesPermissions = new UsesPermission[( this.usesPermissions == null ? 0 : this.usesPermissions.length ) + permissionCount];
					int permissionIndex = 0;
					if ( this.usesPermissions != null ) {
						System.arraycopy( this.usesPermissions, 0, usesPermissions, 0, this.usesPermissions.length );
						permissionIndex = this.usesPermissions.length;
					}
					while ( permissionIndex < usesPermissions.length - 1 ) {
						usesPermissions[permissionIndex] = new UsesPermission();
						input.readMessage( usesPermissions[permissionIndex] );
						input.readTag();
						permissionIndex++;
					}
					usesPermissions[permissionIndex] = new UsesPermission();
					input.readMessage( usesPermissions[permissionIndex] );
					this.usesPermissions = usesPermissions;
					break;
				case 18:
					// Same append scheme for field 2 features.
					final int featureCount = WireFields.countRepeatedField( input, 18 );
					final UsesFeature[] usesFeatures = new UsesFeature[( this.usesFeatures == null ? 0 : this.usesFeatures.length ) + featureCount];
					int featureIndex = 0;
					if ( this.usesFeatures != null ) {
						System.arraycopy( this.usesFeatures, 0, usesFeatures, 0, this.usesFeatures.length );
						featureIndex = this.usesFeatures.length;
					}
					while ( featureIndex < usesFeatures.length - 1 ) {
						usesFeatures[featureIndex] = new UsesFeature();
						input.readMessage( usesFeatures[featureIndex] );
						input.readTag();
						featureIndex++;
					}
					usesFeatures[featureIndex] = new UsesFeature();
					input.readMessage( usesFeatures[featureIndex] );
					this.usesFeatures = usesFeatures;
					break;
				case 26:
					// Unlike repeated fields, a second usesSdk occurrence merges into the same
					// object, so later values overwrite only the fields they carry.
					if ( this.usesSdk == null ) {
						this.usesSdk = new UsesSdk();
					}
					input.readMessage( this.usesSdk );
					break;
				case 34:
					// Application entries merge the same way, creating the object only on first
					// occurrence.
					if ( this.application == null ) {
						this.application = new Application();
					}
					input.readMessage( this.application );
					break;
				case 42:
					// Activities, services and providers follow the same append-and-consume-tag
					// scheme; each element is filled by its own type's mergeFrom.
					final int activityCount = WireFields.countRepeatedField( input, 42 );
					final Activity[] activities = new Activity[( this.activities == null ? 0 : this.activities.length ) + activityCount];
					int activityIndex = 0;
					if ( this.activities != null ) {
						System.arraycopy( this.activities, 0, activities, 0, this.activities.length );
						activityIndex = this.activities.length;
					}
					while ( activityIndex < activities.length - 1 ) {
						activities[activityIndex] = new Activity();
						input.readMessage( activities[activityIndex] );
						input.readTag();
						activityIndex++;
					}
					activities[activityIndex] = new Activity();
					input.readMessage( activities[activityIndex] );
					this.activities = activities;
					break;
				case 50:
					final int serviceCount = WireFields.countRepeatedField( input, 50 );
					final Service[] services = new Service[( this.services == null ? 0 : this.services.length ) + serviceCount];
					int serviceIndex = 0;
					if ( this.services != null ) {
						System.arraycopy( this.services, 0, services, 0, this.services.length );
						serviceIndex = this.services.length;
					}
					while ( serviceIndex < services.length - 1 ) {
						services[serviceIndex] = new Service();
						input.readMessage( services[serviceIndex] );
						input.readTag();
						serviceIndex++;
					}
					services[serviceIndex] = new Service();
					input.readMessage( services[serviceIndex] );
					this.services = services;
					break;
				case 56:
					// Single scalar and string fields simply take the last value seen.
					this.installLocation = input.readInt32();
					break;
				case 66:
					this.packageName = input.readString();
					break;
				case 74:
					final int providerCount = WireFields.countRepeatedField( input, 74 );
					final ContentProvider[] providers = new ContentProvider[( this.providers == null ? 0 : this.providers.length ) + providerCount];
					int providerIndex = 0;
					if ( this.providers != null ) {
						System.arraycopy( this.providers, 0, providers, 0, this.providers.length );
						providerIndex = this.providers.length;
					}
					while ( providerIndex < providers.length - 1 ) {
						providers[providerIndex] = new ContentProvider();
						input.readMessage( providers[providerIndex] );
						input.readTag();
						providerIndex++;
					}
					providers[providerIndex] = new ContentProvider();
					input.readMessage( providers[providerIndex] );
					this.providers = providers;
					break;
				default:
					// Tags not matched above go to the superclass; if it returns false, parsing
					// stops and the partial message is returned.
					if ( !super.handleUnknownField( input, tag ) ) {
						return this;
					}
					break;
			}
		}
	}

	@Override
	public final void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		// Fields are written in ascending number order, matching the sizing order in
		// computeSerializedSize.
		if ( this.usesPermissions != null && this.usesPermissions.length > 0 ) {
			for ( int i = 0; i < this.usesPermissions.length; i++ ) {
				final UsesPermission element = this.usesPermissions[i];
				if ( element != null ) {
					output.writeMessage( 1, element );
				}
			}
		}
		if ( this.usesFeatures != null && this.usesFeatures.length > 0 ) {
			for ( int i = 0; i < this.usesFeatures.length; i++ ) {
				final UsesFeature element = this.usesFeatures[i];
				if ( element != null ) {
					output.writeMessage( 2, element );
				}
			}
		}
		if ( this.usesSdk != null ) {
			output.writeMessage( 3, this.usesSdk );
		}
		if ( this.application != null ) {
			output.writeMessage( 4, this.application );
		}
		if ( this.activities != null && this.activities.length > 0 ) {
			for ( int i = 0; i < this.activities.length; i++ ) {
				final Activity element = this.activities[i];
				if ( element != null ) {
					output.writeMessage( 5, element );
				}
			}
		}
		if ( this.services != null && this.services.length > 0 ) {
			for ( int i = 0; i < this.services.length; i++ ) {
				final Service element = this.services[i];
				if ( element != null ) {
					output.writeMessage( 6, element );
				}
			}
		}
		if ( this.installLocation != 0 ) {
			output.writeInt32( 7, this.installLocation );
		}
		if ( this.packageName != null && !this.packageName.equals( "" ) ) {
			output.writeString( 8, this.packageName );
		}
		if ( this.providers != null && this.providers.length > 0 ) {
			for ( int i = 0; i < this.providers.length; i++ ) {
				final ContentProvider element = this.providers[i];
				if ( element != null ) {
					output.writeMessage( 9, element );
				}
			}
		}
		// Superclass output follows field 9.
		super.writeTo( output );
	}

	public ApplicationManifest() {
		// -1 is the MessageNano marker for a size not yet computed.
		this.cachedSize = -1;
	}
}
