package unnamed;

import com.google.protobuf.nano.ExtendableMessageNano;

/** protobuf-javanano's ExtendableMessageNano under the name its messages extend. */
public abstract class ExtendableProtoMessage<M extends ExtendableProtoMessage<M>> extends ExtendableMessageNano<M> {
}
