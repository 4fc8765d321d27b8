/*
 * Lets a caller invoke the service's single unary method, UpdateUserPrefs, over a gRPC channel and
 * wait for the reply. newBlockingStub wraps the channel with default call options, and the stub's
 * updateUserPrefs hands the request to ClientCalls.blockingUnaryCall with
 * METHOD_UPDATE_USER_PREFS. That descriptor's two NanoMarshaller instances turn the request into
 * bytes and turn the response bytes into a new UpdateUserPrefsResponse. A response that cannot be
 * read surfaces as a gRPC INTERNAL status exception.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.common.io.ByteStreams;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.Status;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.ClientCalls;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * gRPC client stub of the WhApiService. Its messages are nano messages, carried as their bytes.
 */
public final class WhApiServiceGrpc {
    public static final String SERVICE_NAME = "google.internal.play.atoms.api.v1.WhApiService";

    /**
     * The full name joins service and method with a slash, giving
     * google.internal.play.atoms.api.v1.WhApiService/UpdateUserPrefs. Each marshaller gets a
     * constructor reference so that it can create an empty message to parse into.
     */
    public static final MethodDescriptor<UpdateUserPrefsRequest, UpdateUserPrefsResponse>
            METHOD_UPDATE_USER_PREFS =
                    MethodDescriptor.<UpdateUserPrefsRequest, UpdateUserPrefsResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(
                                    MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateUserPrefs"))
                            .setRequestMarshaller(new NanoMarshaller<>(UpdateUserPrefsRequest::new))
                            .setResponseMarshaller(new NanoMarshaller<>(UpdateUserPrefsResponse::new))
                            .build();

    private WhApiServiceGrpc() {
    }

    public static WhApiServiceBlockingStub newBlockingStub(Channel channel) {
        return new WhApiServiceBlockingStub(channel, CallOptions.DEFAULT);
    }

    /** Blocking calls of the service. */
    public static final class WhApiServiceBlockingStub
            extends AbstractBlockingStub<WhApiServiceBlockingStub> {
        private WhApiServiceBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls this whenever a derived stub with new call options is requested, so
         * each such request returns a fresh stub over the same channel.
         */
        @Override
        protected WhApiServiceBlockingStub build(Channel channel, CallOptions callOptions) {
            return new WhApiServiceBlockingStub(channel, callOptions);
        }

        public UpdateUserPrefsResponse updateUserPrefs(UpdateUserPrefsRequest request) {
            // Blocks the calling thread until the response arrives or the call fails, and a failed
            // call is thrown as a runtime exception.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), METHOD_UPDATE_USER_PREFS, getCallOptions(), request);
        }
    }

    /** Writes a nano message as its bytes and reads one back into a new message. */
    static final class NanoMarshaller<T extends MessageNano> implements MethodDescriptor.Marshaller<T> {
        interface MessageFactory<T> {
            T newInstance();
        }

        private final MessageFactory<T> factory;

        NanoMarshaller(MessageFactory<T> factory) {
            this.factory = factory;
        }

        @Override
        public InputStream stream(T value) {
            return new ByteArrayInputStream(MessageNano.toByteArray(value));
        }

        @Override
        public T parse(InputStream stream) {
            try {
                // The whole stream is read into memory before parsing, and each parse fills a new
                // instance from the factory, so no message is shared between responses.
                return MessageNano.mergeFrom(factory.newInstance(), ByteStreams.toByteArray(stream));
            } catch (InvalidProtocolBufferNanoException e) {
                throw Status.INTERNAL.withDescription("Invalid protobuf byte sequence")
                        .withCause(e).asRuntimeException();
            } catch (IOException e) {
                throw Status.INTERNAL.withDescription("Failed to read message")
                        .withCause(e).asRuntimeException();
            }
        }
    }
}
