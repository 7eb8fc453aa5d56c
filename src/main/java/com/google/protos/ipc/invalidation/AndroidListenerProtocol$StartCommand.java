/*
 * Holds a session id and a payload, each written only when its presence bit is set. The encoded
 * size is computed on first request and cached. Instances come from the builder's snapshot or from
 * parseFrom on bytes or a stream through buildChecked, and the default instance has no bits set.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidListenerProtocol$StartCommand extends GeneratedMessageLite implements AndroidListenerProtocol$StartCommandOrBuilder
{
    private static final AndroidListenerProtocol$StartCommand DEFAULT_INSTANCE;
    /**
     * Bit 0x1 means sessionId is present and 0x2 means payload is present, copied one to one from
     * the builder.
     */
    int bitField0_;
    int sessionId_;
    ByteString payload_;
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; c() stores the size once and never resets it.
     */
    private int memoizedSerializedSize = -1;
    
    static {
        (DEFAULT_INSTANCE = new AndroidListenerProtocol$StartCommand()).sessionId_ = 0;
        AndroidListenerProtocol$StartCommand.DEFAULT_INSTANCE.payload_ = ByteString.a;
    }
    
    private AndroidListenerProtocol$StartCommand() {
        super();
    }
    
    private AndroidListenerProtocol$StartCommand(final AndroidListenerProtocol$StartCommand$Builder builder) {
        super((byte) 0);
    }
    
    /**
     * Package-visible entry for the builder's snapshot; the byte argument is ignored.
     */
    AndroidListenerProtocol$StartCommand(final AndroidListenerProtocol$StartCommand$Builder builder, final byte marker) {
        this(builder);
    }
    
    /**
     * Parses into a fresh builder and returns its checked snapshot.
     */
    public static AndroidListenerProtocol$StartCommand parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return AndroidListenerProtocol$StartCommand$Builder.buildChecked((AndroidListenerProtocol$StartCommand$Builder) newBuilder().a(array));
    }
    
    public static AndroidListenerProtocol$StartCommand getDefaultInstance() {
        return AndroidListenerProtocol$StartCommand.DEFAULT_INSTANCE;
    }
    
    public static AndroidListenerProtocol$StartCommand$Builder newBuilder() {
        return AndroidListenerProtocol$StartCommand$Builder.create();
    }
    
    public static AndroidListenerProtocol$StartCommand parseFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
        return AndroidListenerProtocol$StartCommand$Builder.buildChecked((AndroidListenerProtocol$StartCommand$Builder) newBuilder().a(inputStream));
    }
    
    public final ByteString getPayload() {
        return this.payload_;
    }
    
    public final int getSessionId() {
        return this.sessionId_;
    }
    
    /**
     * Sums the sessionId term when bit 0x1 is set and the payload term when bit 0x2 is set. A
     * message with neither bit set has size 0, and that 0 is cached as well.
     */
    @Override
    public final int c() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            if ((this.bitField0_ & 0x1) == 0x1) {
                size = CodedOutputStream.c(1, this.sessionId_) + 0;
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                size += CodedOutputStream.b(2, this.payload_);
            }
            this.memoizedSerializedSize = size;
        }
        return size;
    }
    
    public final boolean hasPayload() {
        return (this.bitField0_ & 0x2) == 0x2;
    }
    
    // Memoized; the message has no required fields.
    public final boolean hasRequiredFields() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        boolean b = true;
        if (memoizedIsInitialized != -1) {
            if (memoizedIsInitialized != 1) {
                b = false;
            }
            return b;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    public final boolean hasSessionId() {
        return (this.bitField0_ & 0x1) == 0x1;
    }
    
    /**
     * Caches the size through c() first, then writes field 1 before field 2 under the same checks.
     */
    @Override
    public final void a(final CodedOutputStream codedOutputStream) throws IOException {
        this.c();
        if ((this.bitField0_ & 0x1) == 0x1) {
            codedOutputStream.a(1, this.sessionId_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            codedOutputStream.a(2, this.payload_);
        }
    }
}
