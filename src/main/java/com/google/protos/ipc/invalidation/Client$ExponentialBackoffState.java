/*
 * Carries an optional int delay and an optional boolean capped, each with its own presence bit,
 * and writes them in field order 1 then 2. parseFrom runs a stream through a new builder and
 * accepts the unchecked build after the initialization check. toBuilder goes the other way through
 * mergeValues. c() adds up the terms for the set fields once and caches the total, and the writer
 * calls it before emitting anything.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;

public final class Client$ExponentialBackoffState extends GeneratedMessageLite implements Client$ExponentialBackoffStateOrBuilder {

    /**
     * Has delay 0, capped false and no bits set; the builders compare against it by identity so
     * they can skip merging it.
     */
    private static final Client$ExponentialBackoffState defaultInstance;
    /**
     * Bit 1 is delay and bit 2 is capped, matching the field numbers.
     */
    int presenceBits;
    int delay;
    boolean capped;
    private byte memoizedInitialized;
    private int memoizedSize;

    static {
        defaultInstance = new Client$ExponentialBackoffState();
        defaultInstance.delay = 0;
        defaultInstance.capped = false;
    }

    private Client$ExponentialBackoffState() {
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }

    private Client$ExponentialBackoffState(Client$ExponentialBackoffState$Builder builder) {
        super((byte) 0);
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }

    Client$ExponentialBackoffState(Client$ExponentialBackoffState$Builder builder, byte marker) {
        this(builder);
    }

    /**
     * The builder that comes back holds only the fields whose bits are set in the given message,
     * so passing the default instance gives an empty builder.
     */
    public static Client$ExponentialBackoffState$Builder toBuilder(Client$ExponentialBackoffState state) {
        return Client$ExponentialBackoffState.newBuilder().mergeValues(state);
    }

    public static Client$ExponentialBackoffState getDefaultInstance() {
        return Client$ExponentialBackoffState.defaultInstance;
    }

    public static Client$ExponentialBackoffState$Builder newBuilder() {
        return new Client$ExponentialBackoffState$Builder();
    }

    public static Client$ExponentialBackoffState parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        Client$ExponentialBackoffState state = ((Client$ExponentialBackoffState$Builder) Client$ExponentialBackoffState.newBuilder().a(stream)).buildUnchecked();
        if (state.isInitializedCached()) {
            return state;
        }
        throw new UninitializedMessageException().a();
    }

    @Override
    public final void a(CodedOutputStream stream) throws IOException {
        // Fields go out in number order, each only when its bit is set; with bits 2, only capped
        // is written.
        this.c();
        if ((this.presenceBits & 1) == 1) {
            stream.a(1, this.delay);
        }
        if ((this.presenceBits & 2) == 2) {
            stream.a(2, this.capped);
        }
    }

    @Override
    public final int c() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // Size starts at 0, field 1's term replaces it, and field 2's term is added; with only
        // capped set, the total is field 2's term alone, and that total is cached.
        size = 0;
        if ((this.presenceBits & 1) == 1) {
            size = (CodedOutputStream.c(1, this.delay) + 0);
        }
        if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.b(2, this.capped);
        }
        this.memoizedSize = size;
        return size;
    }

    /**
     * Returns the stored value even when hasCapped is false, which for an unset field is the
     * default false.
     */
    public final boolean getCapped() {
        return this.capped;
    }

    public final int getDelay() {
        return this.delay;
    }

    public final boolean hasCapped() {
        return (this.presenceBits & 2) == 2;
    }

    public final boolean hasDelay() {
        return (this.presenceBits & 1) == 1;
    }

    /**
     * Only -1 and 1 are stored here, so the first call caches 1, and this call and every later one
     * return true.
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
