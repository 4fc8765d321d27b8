/*
 * Parses messages from a byte array, a CodedInputStream or an InputStream, and rejects a result
 * whose isInitialized check fails. Each path first runs a partial parse and then calls
 * checkInitialized, which turns a failed check into the exception from UninitializedMessageError.
 * Byte-array parsing always uses the empty extension registry. Checked exceptions leave undeclared
 * through rethrow.
 */
package unnamed;

import java.io.InputStream;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public abstract class AbstractParser implements ProtoParser {
  private static final ExtensionRegistryLite emptyRegistry = ExtensionRegistryLite.getEmptyRegistry();

  private static final void checkInitialized(ProtoMessage message) {
    try {
      // A null message passes without error; only a non-null message that reports itself
      // uninitialized is rejected.
      if (message != null && !message.isInitialized()) {
        throw AbstractMessage.newUninitializedMessageException()
            .asInvalidProtocolBufferException();
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public final Object parseFromBytes(byte[] data) {
    ExtensionRegistryLite extensionRegistry = emptyRegistry;
    byte[] bs = data;
    int byteLength = bs.length;
    ProtoMessage message = parsePartialFrom(bs, byteLength, extensionRegistry);
    checkInitialized(message);
    return message;
  }

  @Override
  public final Object parseFromInput(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry) {
    Object message = parsePartialFromInput(input, extensionRegistry);
    checkInitialized((ProtoMessage) message);
    return message;
  }

  @Override
  public final Object parseFromStream(InputStream inputStream,
                                      ExtensionRegistryLite extensionRegistry) {
    try {
      CodedInputStream codedInput = CodedInputStream.newInstance(inputStream);
      Object message = parsePartialFromInput(codedInput, extensionRegistry);
      try {
        // Throws unless parsing stopped at the end of input, where the last tag read is 0.
        codedInput.checkLastTagWas(0);
      } catch (InvalidProtocolBufferException e) {
        throw e;
      }
      checkInitialized((ProtoMessage) message);
      return message;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public ProtoMessage parsePartialFrom(byte[] bs, int byteLength, ExtensionRegistryLite extensionRegistry) {
    throw null;
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    // The cast to T is erased and checks nothing at run time, so th leaves as thrown; callers
    // write throw rethrow(th) so the compiler sees that the branch ends.
    throw (T) th;
  }
}
