/*
 * Holds an optional nested Client$PersistentTiclState and optional data bytes, each tracked by its
 * own presence bit, and converts them to and from protobuf wire form. The parseFrom overloads read
 * through a new builder and accept the unchecked build after the initialization check. The writer
 * first fills the cached size through c() and then emits field 1 and then field 2, each only when
 * its bit is set.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;

public final class Client$PersistentStateBlob extends GeneratedMessageLite implements Client$PersistentStateBlobOrBuilder {

    /**
     * This shared empty blob has the default nested state, ByteString.a as data, and no bits set;
     * builders compare against it by identity to skip merging.
     */
    private static final Client$PersistentStateBlob defaultInstance;
    /**
     * Bit 1 is state and bit 2 is data; the builder writes this field and the two values directly.
     */
    int presenceBits;
    Client$PersistentTiclState state;
    ByteString data;
    private byte memoizedInitialized;
    private int memoizedSize;

    static {
        defaultInstance = new Client$PersistentStateBlob();
        defaultInstance.state = Client$PersistentTiclState.getDefaultInstance();
        defaultInstance.data = ByteString.a;
    }

    private Client$PersistentStateBlob() {
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }

    /**
     * The builder argument is not read here; the field values are assigned by buildUnchecked after
     * construction.
     */
    private Client$PersistentStateBlob(Client$PersistentStateBlob$Builder builder) {
        super((byte) 0);
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }

    Client$PersistentStateBlob(Client$PersistentStateBlob$Builder builder, byte marker) {
        this(builder);
    }

    /**
     * Parses into a new builder, builds without checks, and returns the blob only if
     * isInitializedCached returns true; the stream overload does the same.
     */
    public static Client$PersistentStateBlob parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        Client$PersistentStateBlob blob = ((Client$PersistentStateBlob$Builder) Client$PersistentStateBlob.newBuilder().a(bytes)).buildUnchecked();
        if (blob.isInitializedCached()) {
            return blob;
        }
        throw new UninitializedMessageException().a();
    }

    public static Client$PersistentStateBlob getDefaultInstance() {
        return Client$PersistentStateBlob.defaultInstance;
    }

    public static Client$PersistentStateBlob$Builder newBuilder() {
        return new Client$PersistentStateBlob$Builder();
    }

    public static Client$PersistentStateBlob parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        Client$PersistentStateBlob blob = ((Client$PersistentStateBlob$Builder) Client$PersistentStateBlob.newBuilder().a(stream)).buildUnchecked();
        if (blob.isInitializedCached()) {
            return blob;
        }
        throw new UninitializedMessageException().a();
    }

    @Override
    public final void a(CodedOutputStream stream) throws IOException {
        // Calling c() first caches the size before any field is written.
        this.c();
        if ((this.presenceBits & 1) == 1) {
            stream.a(1, this.state);
        }
        if ((this.presenceBits & 2) == 2) {
            stream.a(2, this.data);
        }
    }

    @Override
    public final int c() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // With bits 3, the total is field 1's term plus field 2's term; with no bits set it stays
        // 0, and 0 is cached for later calls.
        size = 0;
        if ((this.presenceBits & 1) == 1) {
            size = (CodedOutputStream.b(1, this.state) + 0);
        }
        if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.b(2, this.data);
        }
        this.memoizedSize = size;
        return size;
    }

    /**
     * Returns the stored bytes even when hasData is false, which for an unset field is the initial
     * value from the static block or the builder.
     */
    public final ByteString getData() {
        return this.data;
    }

    public final Client$PersistentTiclState getState() {
        return this.state;
    }

    public final boolean hasData() {
        return (this.presenceBits & 2) == 2;
    }

    public final boolean hasState() {
        return (this.presenceBits & 1) == 1;
    }

    /**
     * Only -1 and 1 are stored, so the first call caches 1 and every call returns true.
     */
    public final boolean isInitializedCached() {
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
