/*
 * Holds one object id paired with an exponential backoff state. The message writes only the fields
 * its bitField0_ marks present, in field-number order, and caches its encoded size. Instances come
 * from the builder's snapshot or from parseFrom, which reads an InputStream into a builder and
 * passes it through buildChecked. The default instance built in the static block holds the default
 * instances of both field types and has no presence bits.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState extends GeneratedMessageLite implements AndroidListenerProtocol$AndroidListenerState$RetryRegistrationStateOrBuilder
{
    /**
     * Shared empty message; the builder's copyAndMerge compares against it by identity.
     */
    private static final AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState DEFAULT_INSTANCE;
    /**
     * Bit 0x1 means objectId is present and 0x2 means backoff is present; only the builder's
     * snapshot writes it.
     */
    int bitField0_;
    ClientProtocol$ObjectIdP objectId_;
    Client$ExponentialBackoffState backoff_;
    /**
     * -1 means not yet checked; hasRequiredFields stores 1 on its first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed. c() stores the size on its first call and never resets it, so the
     * fields must not change after that call.
     */
    private int memoizedSerializedSize = -1;
    
    static {
        (DEFAULT_INSTANCE = new AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState()).objectId_ = ClientProtocol$ObjectIdP.getDefaultInstance();
        DEFAULT_INSTANCE.backoff_ = Client$ExponentialBackoffState.getDefaultInstance();
    }
    
    /**
     * Called only by the static initializer to create DEFAULT_INSTANCE.
     */
    private AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState() {
        super();
    }
    
    private AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState(final AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState$Builder builder) {
        super((byte) 0);
    }
    
    /**
     * Package-visible constructor that the builder's snapshot uses; the byte parameter is ignored
     * and only separates this signature from the private one.
     */
    AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState(final AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState$Builder builder, final byte marker) {
        this(builder);
    }
    
    public static AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState getDefaultInstance() {
        return AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState.DEFAULT_INSTANCE;
    }
    
    public static AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState$Builder newBuilder() {
        return AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState$Builder.create();
    }
    
    /**
     * Parses the whole stream into a fresh builder, then snapshots and checks it through
     * buildChecked.
     */
    public static AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState parseFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
        return AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState$Builder.buildChecked((AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState$Builder) newBuilder().a(inputStream));
    }
    
    public final Client$ExponentialBackoffState getBackoff() {
        return this.backoff_;
    }
    
    public final ClientProtocol$ObjectIdP getObjectId() {
        return this.objectId_;
    }
    
    /**
     * Computes the encoded size once. Fields absent from bitField0_ add nothing, so a message with
     * no bits set has size 0. That 0 is cached too, because only -1 triggers the computation.
     */
    @Override
    public final int c() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            if ((this.bitField0_ & 0x1) == 0x1) {
                size = CodedOutputStream.b(1, this.objectId_) + 0;
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                size += CodedOutputStream.b(2, this.backoff_);
            }
            this.memoizedSerializedSize = size;
        }
        return size;
    }
    
    public final boolean hasBackoff() {
        final int bitField0_ = this.bitField0_;
        boolean b = false;
        if ((bitField0_ & 0x2) == 0x2) {
            b = true;
        }
        return b;
    }
    
    public final boolean hasObjectId() {
        return (this.bitField0_ & 0x1) == 0x1;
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
     * Calls c() first so the size is cached before any field is written; its return value is not
     * used here. Fields are written in the same order and under the same presence checks as in
     * c().
     */
    @Override
    public final void a(final CodedOutputStream codedOutputStream) throws IOException {
        this.c();
        if ((this.bitField0_ & 0x1) == 0x1) {
            codedOutputStream.a(1, this.objectId_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            codedOutputStream.a(2, this.backoff_);
        }
    }
}
