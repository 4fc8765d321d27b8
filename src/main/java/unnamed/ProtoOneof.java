package unnamed;

/** The value of a oneof field of a lite message (a message or a scalar, by the case held). */
public interface ProtoOneof {
}
