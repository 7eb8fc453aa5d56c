/*
 * Carries optional data bytes and an optional long sequence number, each with its own presence
 * bit, and converts them to and from protobuf wire form. parseFrom reads a stream through a new
 * builder and keeps the unchecked build after the initialization check. toBuilder turns a message
 * back into a builder. c() totals the terms for set fields once and caches the result, and the
 * writer calls it before emitting field 1 and then field 2.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;

public final class Client$PersistentTiclState extends GeneratedMessageLite implements Client$PersistentTiclStateOrBuilder {

    /**
     * This shared instance has data ByteString.a, sequence number 0, and no bits set. Identity
     * with it makes mergeValues return without copying anything.
     */
    private static final Client$PersistentTiclState defaultInstance;
    /**
     * Bit 1 is data and bit 2 is sequenceNumber; the builder fills these fields directly after
     * construction.
     */
    int presenceBits;
    ByteString data;
    long sequenceNumber;
    private byte memoizedInitialized;
    private int memoizedSize;

    static {
        defaultInstance = new Client$PersistentTiclState();
        defaultInstance.data = ByteString.a;
        defaultInstance.sequenceNumber = 0L;
    }

    private Client$PersistentTiclState() {
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }

    private Client$PersistentTiclState(Client$PersistentTiclState$Builder builder) {
        super((byte) 0);
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }

    Client$PersistentTiclState(Client$PersistentTiclState$Builder builder, byte marker) {
        this(builder);
    }

    /**
     * The result holds only the fields whose bits are set in the given state; the default instance
     * yields an empty builder.
     */
    public static Client$PersistentTiclState$Builder toBuilder(Client$PersistentTiclState state) {
        return Client$PersistentTiclState.newBuilder().mergeValues(state);
    }

    public static Client$PersistentTiclState getDefaultInstance() {
        return Client$PersistentTiclState.defaultInstance;
    }

    public static Client$PersistentTiclState$Builder newBuilder() {
        return new Client$PersistentTiclState$Builder();
    }

    /**
     * The cast back to the concrete builder gives access to buildUnchecked on the result of
     * a(stream).
     */
    public static Client$PersistentTiclState parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        Client$PersistentTiclState state = ((Client$PersistentTiclState$Builder) Client$PersistentTiclState.newBuilder().a(stream)).buildUnchecked();
        if (state.isInitializedCached()) {
            return state;
        }
        throw new UninitializedMessageException().a();
    }

    @Override
    public final void a(CodedOutputStream stream) throws IOException {
        // c() runs first so that memoizedSize is set before writing begins.
        this.c();
        if ((this.presenceBits & 1) == 1) {
            stream.a(1, this.data);
        }
        if ((this.presenceBits & 2) == 2) {
            stream.a(2, this.sequenceNumber);
        }
    }

    @Override
    public final int c() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Size starts at 0, field 1's term replaces it, and field 2's term is added; with only the
        // sequence number set, the total is that term alone, and it is then cached.
        if ((this.presenceBits & 1) == 1) {
            size = (CodedOutputStream.b(1, this.data) + 0);
        }
        if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.b(2, this.sequenceNumber);
        }
        this.memoizedSize = size;
        return size;
    }

    public final ByteString getData() {
        return this.data;
    }

    /**
     * Returns 0 for an unset field, since both the default instance and the builder start at 0.
     */
    public final long getSequenceNumber() {
        return this.sequenceNumber;
    }

    public final boolean hasData() {
        return (this.presenceBits & 1) == 1;
    }

    public final boolean hasSequenceNumber() {
        return (this.presenceBits & 2) == 2;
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
