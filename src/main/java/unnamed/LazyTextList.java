package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.LazyStringList;

/** javalite's LazyStringList under its renamed name. */
public interface LazyTextList extends LazyStringList {
  /** LazyStringList.add(ByteString) under the name its callers use. */
  void addBytes(ByteString element);
}
