/*
 * Carries an optional run state, tracked by bit 1, and converts it to and from protobuf wire form.
 * parseFrom reads a stream through a new builder and keeps the unchecked build after the
 * initialization check, and toBuilder goes back through mergeValues. The state is written as the
 * enum's own number rather than its ordinal, and c() computes that size once and caches it before
 * the writer emits the field.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;

public final class Client$RunStateP extends GeneratedMessageLite implements Client$RunStatePOrBuilder {

    private static final Client$RunStateP defaultInstance;
    int presenceBits;
    /**
     * Holds NOT_STARTED in the default instance and in every fresh builder, so the getter does not
     * return null for an unset field.
     */
    Client$RunStateP$State state;
    private byte memoizedInitialized;
    private int memoizedSize;

    static {
        defaultInstance = new Client$RunStateP();
        defaultInstance.state = Client$RunStateP$State.NOT_STARTED;
    }

    private Client$RunStateP() {
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }

    private Client$RunStateP(Client$RunStateP$Builder builder) {
        super((byte) 0);
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }

    Client$RunStateP(Client$RunStateP$Builder builder, byte marker) {
        this(builder);
    }

    /**
     * A state that is unset in the given message stays unset in the returned builder.
     */
    public static Client$RunStateP$Builder toBuilder(Client$RunStateP runState) {
        return Client$RunStateP.newBuilder().mergeValues(runState);
    }

    public static Client$RunStateP getDefaultInstance() {
        return Client$RunStateP.defaultInstance;
    }

    public static Client$RunStateP$Builder newBuilder() {
        return new Client$RunStateP$Builder();
    }

    public static Client$RunStateP parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        Client$RunStateP runState = ((Client$RunStateP$Builder) Client$RunStateP.newBuilder().a(stream)).buildUnchecked();
        if (runState.isInitializedCached()) {
            return runState;
        }
        throw new UninitializedMessageException().a();
    }

    @Override
    public final void a(CodedOutputStream stream) throws IOException {
        this.c();
        // The number written is the enum's own number, not its ordinal: STARTED goes out as 2 even
        // though its ordinal is 1.
        if ((this.presenceBits & 1) == 1) {
            stream.b(1, this.state.a());
        }
    }

    @Override
    public final int c() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // With bit 1 clear, the size is 0, and 0 is cached for every later call.
        size = 0;
        if ((this.presenceBits & 1) == 1) {
            size = (CodedOutputStream.d(1, this.state.a()) + 0);
        }
        this.memoizedSize = size;
        return size;
    }

    public final Client$RunStateP$State getState() {
        return this.state;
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
