/*
 * Collects the two singular message fields of a RetryRegistrationState, an object id and a backoff
 * state, from setters or a protobuf stream, and snapshots them into a message. Unlike the builders
 * that hold lists, bitField0_ here only records presence, and snapshot carries its bits over one
 * to one. Both fields start as the default instances of their types, so an unset field still holds
 * a non-null value.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState$Builder extends GeneratedMessageLite$Builder implements AndroidListenerProtocol$AndroidListenerState$RetryRegistrationStateOrBuilder
{
    /**
     * Bit 0x1 means objectId was set and 0x2 means backoff was set; no ownership bits are needed
     * because there are no lists.
     */
    private int bitField0_;
    private ClientProtocol$ObjectIdP objectId_;
    private Client$ExponentialBackoffState backoff_;
    
    AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState$Builder() {
        super();
        this.objectId_ = ClientProtocol$ObjectIdP.getDefaultInstance();
        this.backoff_ = Client$ExponentialBackoffState.getDefaultInstance();
    }
    
    /**
     * Called by the message's parseFrom: snapshots the parsed builder and throws when
     * hasRequiredFields is false.
     */
    static AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState buildChecked(final AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState$Builder builder) throws InvalidProtocolBufferException {
        final AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState state = builder.snapshot();
        if (!state.hasRequiredFields()) {
            throw new UninitializedMessageException().a();
        }
        return state;
    }
    
    /**
     * Cases 10 and 18 are fields 1 and 2, both length-delimited messages. A singular message field
     * seen again is merged into the value already held rather than replacing it. When the presence
     * bit is set, the new builder is first seeded with the current value, and the stream's bytes
     * are then read on top of it.
     */
    private AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState$Builder mergeFromStream(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        while (true) {
            final int tag = codedInputStream.a();
            switch (tag) {
                default: {
                    // Unmatched tags go to codedInputStream.b; reading continues while it returns
                    // true and returns this builder when it returns false.
                    if (!codedInputStream.b(tag)) {
                        return this;
                    }
                    continue;
                }
                // Tag 0 is not a valid field tag and ends the read.
                case 0:
                    return this;
                case 10: {
                    final ClientProtocol$ObjectIdP$Builder builder = ClientProtocol$ObjectIdP.newBuilder();
                    if ((this.bitField0_ & 0x1) == 0x1) {
                        builder.mergeObjectId(this.objectId_);
                    }
                    codedInputStream.a(builder, extensionRegistryLite);
                    // setObjectId stores the result and sets bit 0x1, so a later occurrence of the
                    // same tag takes the merge path above.
                    this.setObjectId(builder.buildUnchecked());
                    continue;
                }
                case 18: {
                    final Client$ExponentialBackoffState$Builder builder2 = Client$ExponentialBackoffState.newBuilder();
                    if ((this.bitField0_ & 0x2) == 0x2) {
                        builder2.mergeValues(this.backoff_);
                    }
                    codedInputStream.a(builder2, extensionRegistryLite);
                    // Same merge-then-store pattern as field 1, keyed on bit 0x2.
                    this.setBackoff(builder2.buildUnchecked());
                    continue;
                }
            }
        }
    }
    
    static AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState$Builder create() {
        return new AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState$Builder();
    }
    
    /**
     * Returns an independent builder with the same present fields. The target is new, so its
     * presence bits start at zero and each present field is taken as is. The merge branch applies
     * only when the target already holds a non-default value.
     */
    private AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState$Builder copyAndMerge() {
        final AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState$Builder builder = new AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState$Builder();
        final AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState snapshot = this.snapshot();
        if (snapshot == AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState.getDefaultInstance()) {
            return builder;
        }
        if (snapshot.hasObjectId()) {
            final ClientProtocol$ObjectIdP objectId = snapshot.getObjectId();
            if ((builder.bitField0_ & 0x1) == 0x1 && builder.objectId_ != ClientProtocol$ObjectIdP.getDefaultInstance()) {
                builder.objectId_ = ClientProtocol$ObjectIdP.newBuilderFrom(builder.objectId_).mergeObjectId(objectId).buildUnchecked();
            }
            else {
                builder.objectId_ = objectId;
            }
            // Presence is recorded whichever branch ran, so the copy reports the same has-state as
            // the source.
            builder.bitField0_ |= 0x1;
        }
        if (snapshot.hasBackoff()) {
            final Client$ExponentialBackoffState backoff = snapshot.getBackoff();
            if ((builder.bitField0_ & 0x2) == 0x2 && builder.backoff_ != Client$ExponentialBackoffState.getDefaultInstance()) {
                builder.backoff_ = Client$ExponentialBackoffState.toBuilder(builder.backoff_).mergeValues(backoff).buildUnchecked();
            }
            else {
                builder.backoff_ = backoff;
            }
            builder.bitField0_ |= 0x2;
        }
        return builder;
    }
    
    @Override
    public final AbstractMessageLite$Builder a() {
        return this.copyAndMerge();
    }
    
    @Override
    public final AbstractMessageLite$Builder a(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        return this.mergeFromStream(codedInputStream, extensionRegistryLite);
    }
    
    /**
     * Null is rejected before any state changes. A direct set replaces the current value, unlike
     * the stream path, which merges into it.
     */
    public final AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState$Builder setBackoff(final Client$ExponentialBackoffState backoff) {
        if (backoff == null) {
            throw new NullPointerException();
        }
        this.backoff_ = backoff;
        this.bitField0_ |= 0x2;
        return this;
    }
    
    /**
     * Same contract as setBackoff, for bit 0x1.
     */
    public final AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState$Builder setObjectId(final ClientProtocol$ObjectIdP objectId) {
        if (objectId == null) {
            throw new NullPointerException();
        }
        this.objectId_ = objectId;
        this.bitField0_ |= 0x1;
        return this;
    }
    
    @Override
    public final GeneratedMessageLite$Builder b() {
        return this.copyAndMerge();
    }
    
    @Override
    public final MessageLite$Builder b(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        return this.mergeFromStream(codedInputStream, extensionRegistryLite);
    }
    
    /**
     * Throws UninitializedMessageException when the snapshot fails hasRequiredFields; otherwise
     * returns the snapshot.
     */
    public final AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState build() {
        final AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState state = this.snapshot();
        if (!state.hasRequiredFields()) {
            throw new UninitializedMessageException();
        }
        return state;
    }
    
    @Override
    public final Object clone() {
        return this.copyAndMerge();
    }
    
    /**
     * Creates a message that shares the builder's current field objects; those are messages
     * themselves, so nothing is copied. Presence bits carry over unchanged. Example: builder bits
     * 0x2 give a message where only hasBackoff is true, while getObjectId still returns the
     * default ObjectIdP.
     */
    public final AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState snapshot() {
        final AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState result = new AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState(this, (byte) 0);
        final int fromBitField0 = this.bitField0_;
        int toBitField0 = 0;
        if ((fromBitField0 & 0x1) == 0x1) {
            toBitField0 |= 0x1;
        }
        result.objectId_ = this.objectId_;
        if ((fromBitField0 & 0x2) == 0x2) {
            toBitField0 |= 0x2;
        }
        result.backoff_ = this.backoff_;
        result.bitField0_ = toBitField0;
        return result;
    }
}
