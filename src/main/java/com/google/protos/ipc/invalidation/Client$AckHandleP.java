/*
 * Holds one optional nested invalidation message with its presence bit and converts between that
 * and protobuf wire form. Each parseFrom overload runs the input through a new builder, takes the
 * unchecked build, and returns it when isInitializedCached accepts it. Writing first calls c(),
 * which computes the serialized size once and caches it in memoizedSize, and then emits field 1
 * only when its bit is set.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;

public final class Client$AckHandleP extends GeneratedMessageLite implements Client$AckHandlePOrBuilder {

    /**
     * This is a shared empty message: the static block gives it the default nested invalidation
     * and leaves presenceBits at 0.
     */
    private static final Client$AckHandleP defaultInstance;
    /**
     * Package-visible so that the builder can fill presenceBits and invalidation directly after
     * construction.
     */
    int presenceBits;
    ClientProtocol$InvalidationP invalidation;
    /**
     * -1 means not yet checked and 1 means initialized; only these two values are ever stored by
     * this class.
     */
    private byte memoizedInitialized;
    /**
     * -1 means the size has not been computed yet; c() replaces it with the computed total.
     */
    private int memoizedSize;

    static {
        defaultInstance = new Client$AckHandleP();
        defaultInstance.invalidation = ClientProtocol$InvalidationP.getDefaultInstance();
    }

    private Client$AckHandleP() {
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }

    /**
     * The builder argument is not read; buildUnchecked copies the field values in after
     * construction.
     */
    private Client$AckHandleP(Client$AckHandleP$Builder builder) {
        super((byte) 0);
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }

    Client$AckHandleP(Client$AckHandleP$Builder builder, byte marker) {
        this(builder);
    }

    public static Client$AckHandleP parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // The result of a(data) is cast back to the concrete builder so that the package-visible
        // buildUnchecked can be called; the byte-array and stream overloads follow the same path.
        Client$AckHandleP message = ((Client$AckHandleP$Builder) Client$AckHandleP.newBuilder().a(data)).buildUnchecked();
        if (message.isInitializedCached()) {
            return message;
        }
        throw new UninitializedMessageException().a();
    }

    public static Client$AckHandleP parseFrom(byte[] data) throws InvalidProtocolBufferException {
        Client$AckHandleP message = ((Client$AckHandleP$Builder) Client$AckHandleP.newBuilder().a(data)).buildUnchecked();
        if (message.isInitializedCached()) {
            return message;
        }
        throw new UninitializedMessageException().a();
    }

    public static Client$AckHandleP getDefaultInstance() {
        return Client$AckHandleP.defaultInstance;
    }

    public static Client$AckHandleP$Builder newBuilder() {
        return new Client$AckHandleP$Builder();
    }

    public static Client$AckHandleP parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        Client$AckHandleP message = ((Client$AckHandleP$Builder) Client$AckHandleP.newBuilder().a(stream)).buildUnchecked();
        if (message.isInitializedCached()) {
            return message;
        }
        throw new UninitializedMessageException().a();
    }

    @Override
    public final void a(CodedOutputStream stream) throws IOException {
        // c() is called first so that memoizedSize is filled before any field is written. With bit
        // 1 clear, no field call is made at all.
        this.c();
        if ((this.presenceBits & 1) == 1) {
            stream.a(1, this.invalidation);
        }
    }

    @Override
    public final int c() {
        // Worked case: with the field unset, the size is 0 and 0 is cached, so later calls return
        // it at once. Nothing in this class resets the cache, so it reflects the fields as they
        // were on the first call.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.presenceBits & 1) == 1) {
            size = (CodedOutputStream.b(1, this.invalidation) + 0);
        }
        this.memoizedSize = size;
        return size;
    }

    public final ClientProtocol$InvalidationP getInvalidation() {
        return this.invalidation;
    }

    public final boolean hasInvalidation() {
        return (this.presenceBits & 1) == 1;
    }

    public final boolean isInitializedCached() {
        // Because only -1 and 1 are ever stored, the first call caches 1, and this call and every
        // later one return true.
        boolean initialized = false;
        byte cached = this.memoizedInitialized;
        if (cached == -1) {
            this.memoizedInitialized = ((byte) 1);
            initialized = true;
        } else if (cached == 1) {
            initialized = true;
        }
        return initialized;
    }
}
