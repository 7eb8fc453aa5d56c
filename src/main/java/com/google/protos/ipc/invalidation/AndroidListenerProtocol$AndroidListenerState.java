/*
 * Holds two lists, of object ids and of retry registration states, plus an optional byte-string
 * payload and an optional int. The lists are always written in full and carry no presence bits;
 * the payload and int are written only when bitField0_ marks them. Instances come from the
 * builder's snapshot, or from parseFrom on a byte array or stream, both routed through the
 * builder's buildChecked. The encoded size is cached after its first computation.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class AndroidListenerProtocol$AndroidListenerState extends GeneratedMessageLite implements AndroidListenerProtocol$AndroidListenerStateOrBuilder
{
    /**
     * Shared empty instance with empty lists and no presence bits; the builder's copyAndMerge
     * compares against it by identity.
     */
    private static final AndroidListenerProtocol$AndroidListenerState DEFAULT_INSTANCE;
    /**
     * Bit 0x1 means payload is present and 0x2 means intValue is present; snapshot maps the
     * builder's 0x4 and 0x8 onto these.
     */
    int bitField0_;
    /**
     * Shared with the builder that produced it, either wrapped unmodifiable or the shared empty
     * list, so getObjectIdList returns it without copying.
     */
    List<ClientProtocol$ObjectIdP> objectId_;
    List<AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState> retryRegistrationState_;
    ByteString payload_;
    int intValue_;
    /**
     * -1 means not yet checked; hasRequiredFields stores 1 on first use.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; c() sets it once and never clears it.
     */
    private int memoizedSerializedSize = -1;
    
    static {
        (DEFAULT_INSTANCE = new AndroidListenerProtocol$AndroidListenerState()).objectId_ = Collections.emptyList();
        AndroidListenerProtocol$AndroidListenerState.DEFAULT_INSTANCE.retryRegistrationState_ = Collections.emptyList();
        AndroidListenerProtocol$AndroidListenerState.DEFAULT_INSTANCE.payload_ = ByteString.a;
        AndroidListenerProtocol$AndroidListenerState.DEFAULT_INSTANCE.intValue_ = 0;
    }
    
    private AndroidListenerProtocol$AndroidListenerState() {
        super();
    }
    
    private AndroidListenerProtocol$AndroidListenerState(final AndroidListenerProtocol$AndroidListenerState$Builder builder) {
        super((byte) 0);
    }
    
    /**
     * Package-visible entry for the builder's snapshot; the marker byte is ignored.
     */
    AndroidListenerProtocol$AndroidListenerState(final AndroidListenerProtocol$AndroidListenerState$Builder builder, final byte marker) {
        this(builder);
    }
    
    /**
     * Runs the bytes through a fresh builder and buildChecked, so the result is a frozen snapshot.
     */
    public static AndroidListenerProtocol$AndroidListenerState parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return AndroidListenerProtocol$AndroidListenerState$Builder.buildChecked((AndroidListenerProtocol$AndroidListenerState$Builder) newBuilder().a(array));
    }
    
    public static AndroidListenerProtocol$AndroidListenerState getDefaultInstance() {
        return AndroidListenerProtocol$AndroidListenerState.DEFAULT_INSTANCE;
    }
    
    public static AndroidListenerProtocol$AndroidListenerState$Builder newBuilder() {
        return AndroidListenerProtocol$AndroidListenerState$Builder.create();
    }
    
    /**
     * Stream variant of parseFrom, using the same builder-then-buildChecked path.
     */
    public static AndroidListenerProtocol$AndroidListenerState parseFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
        return AndroidListenerProtocol$AndroidListenerState$Builder.buildChecked((AndroidListenerProtocol$AndroidListenerState$Builder) newBuilder().a(inputStream));
    }
    
    public final List<ClientProtocol$ObjectIdP> getObjectIdList() {
        return this.objectId_;
    }
    
    public final ByteString getPayload() {
        return this.payload_;
    }
    
    public final List<AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState> getRetryRegistrationStateList() {
        return this.retryRegistrationState_;
    }
    
    public final int getIntValue() {
        return this.intValue_;
    }
    
    /**
     * Every list element counts under its field number, 1 or 2, and fields 3 and 4 count only when
     * present. Example: two object ids with an unset payload and int give the sum of two field-1
     * terms and nothing else. The result is cached, and later calls return it without walking the
     * lists.
     */
    @Override
    public final int c() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            for (int i = 0; i < this.objectId_.size(); ++i) {
                size += CodedOutputStream.b(1, (MessageLite)this.objectId_.get(i));
            }
            for (int j = 0; j < this.retryRegistrationState_.size(); ++j) {
                size += CodedOutputStream.b(2, (MessageLite)this.retryRegistrationState_.get(j));
            }
            if ((this.bitField0_ & 0x1) == 0x1) {
                size += CodedOutputStream.b(3, this.payload_);
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                size += CodedOutputStream.c(4, this.intValue_);
            }
            this.memoizedSerializedSize = size;
        }
        return size;
    }
    
    public final boolean hasPayload() {
        return (this.bitField0_ & 0x1) == 0x1;
    }
    
    public final boolean hasIntValue() {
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
    
    /**
     * Caches the size through c() first, then writes the lists before the optional fields,
     * matching the order c() counts them in.
     */
    @Override
    public final void a(final CodedOutputStream codedOutputStream) throws IOException {
        this.c();
        for (int i = 0; i < this.objectId_.size(); ++i) {
            codedOutputStream.a(1, (MessageLite)this.objectId_.get(i));
        }
        for (int j = 0; j < this.retryRegistrationState_.size(); ++j) {
            codedOutputStream.a(2, (MessageLite)this.retryRegistrationState_.get(j));
        }
        if ((this.bitField0_ & 0x1) == 0x1) {
            codedOutputStream.a(3, this.payload_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            codedOutputStream.a(4, this.intValue_);
        }
    }
}
