package unnamed;

import com.google.protobuf.Internal;

/** javalite's Internal.EnumLite under its renamed name. */
public interface ProtoEnum extends Internal.EnumLite {
}
