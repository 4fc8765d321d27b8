/*
 * Pairs two nested messages in fields 1 and 2, each optional and null when absent. writeTo and
 * computeSerializedSize skip the same null fields, so the computed size agrees with the written
 * bytes. mergeFrom creates a nested object the first time its field appears and merges later
 * occurrences into that same object.
 */
package com.google.android.instantapps.supervisor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public final class ServiceProxyMethod
    extends ExtendableMessageNano<ServiceProxyMethod>
{
  private static volatile ServiceProxyMethod[] _emptyArray;
  public ProxyMethod method;
  public MethodProxyImpl methodProxyImpl;
  
  public ServiceProxyMethod()
  {
    this.method = null;
    this.methodProxyImpl = null;
    this.cachedSize = -1;
  }
  
  /**
   * Builds one shared zero-length array lazily; the volatile field plus the second null check
   * under the library lock keep two threads from publishing different arrays.
   */
  public static ServiceProxyMethod[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new ServiceProxyMethod[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public final void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.method != null) {
      output.writeMessage(1, this.method);
    }
    if (this.methodProxyImpl != null) {
      output.writeMessage(2, this.methodProxyImpl);
    }
    super.writeTo(output);
  }
  
  protected final int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    if (this.method != null) {
      i += CodedOutputByteBufferNano.computeMessageSize(1, this.method);
    }
    if (this.methodProxyImpl != null) {
      i += CodedOutputByteBufferNano.computeMessageSize(2, this.methodProxyImpl);
    }
    return i;
  }
  
  public final ServiceProxyMethod mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int i = input.readTag();
      switch (i)
      {
      default: 
        if (!super.storeUnknownField(input, i)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 10: 
        // Reusing an existing instance makes repeated field-1 records merge into one message
        // rather than the last replacing the rest.
        if (this.method == null) {
          this.method = new ProxyMethod();
        }
        input.readMessage(this.method);
        break;
      // Tag 18 is field 2; this case has no break, but as the last case control simply leaves the
      // switch and the loop reads the next tag.
      case 18: 
        if (this.methodProxyImpl == null) {
          this.methodProxyImpl = new MethodProxyImpl();
        }
        input.readMessage(this.methodProxyImpl);
      }
    }
  }
}
