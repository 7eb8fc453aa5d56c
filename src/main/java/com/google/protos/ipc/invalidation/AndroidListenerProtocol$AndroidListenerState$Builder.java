/*
 * Collects the fields of an AndroidListenerState message: two repeated message lists, a
 * byte-string payload and an int. Values arrive through adders and setters or from protobuf wire
 * tags read off a stream, and are then frozen into an immutable message. snapshot is the hub:
 * build, buildChecked and the copy paths clone, a() and b() all go through it, and it hands the
 * builder's lists to the message after wrapping them unmodifiable. bitField0_ is shared state with
 * two meanings: bits 0x1 and 0x2 mark that a list is a private ArrayList this builder may change,
 * while 0x4 and 0x8 record that payload and intValue were set.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AndroidListenerProtocol$AndroidListenerState$Builder extends GeneratedMessageLite$Builder implements AndroidListenerProtocol$AndroidListenerStateOrBuilder
{
    /**
     * The low two bits are list-ownership flags, not presence flags: ensureObjectIdMutable and
     * ensureRetryRegistrationStateMutable set them, and snapshot clears them.
     */
    private int bitField0_;
    /**
     * Starts as the shared empty list and is replaced by an ArrayList copy on the first add, so
     * the shared empty list is never written to.
     */
    private List<ClientProtocol$ObjectIdP> objectId_;
    private List<AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState> retryRegistrationState_;
    private ByteString payload_;
    private int intValue_;
    
    AndroidListenerProtocol$AndroidListenerState$Builder() {
        super();
        this.objectId_ = Collections.emptyList();
        this.retryRegistrationState_ = Collections.emptyList();
        this.payload_ = ByteString.a;
    }
    
    /**
     * Used by the message's parseFrom overloads: it snapshots the parsed builder and throws when
     * hasRequiredFields is false, declaring InvalidProtocolBufferException for those callers.
     */
    static AndroidListenerProtocol$AndroidListenerState buildChecked(final AndroidListenerProtocol$AndroidListenerState$Builder builder) throws InvalidProtocolBufferException {
        final AndroidListenerProtocol$AndroidListenerState state = builder.snapshot();
        if (!state.hasRequiredFields()) {
            throw new UninitializedMessageException().a();
        }
        return state;
    }
    
    /**
     * Reads fields into this builder until a stop condition. Repeated fields append, so three
     * field-1 entries add three object ids, while a repeated payload or int tag overwrites and the
     * last value wins. Each case value is a wire tag equal to field number times eight plus wire
     * type: 10 is field 1 and 18 is field 2, both length-delimited; 26 is field 3,
     * length-delimited; 32 is field 4, a varint.
     */
    private AndroidListenerProtocol$AndroidListenerState$Builder mergeFromStream(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        while (true) {
            final int tag = codedInputStream.a();
            switch (tag) {
                default: {
                    // Unmatched tags are passed to codedInputStream.b; reading goes on while it
                    // returns true and stops, keeping what was merged so far, when it returns
                    // false.
                    if (!codedInputStream.b(tag)) {
                        return this;
                    }
                    continue;
                }
                // Tag 0 is not a valid field tag in the wire format and ends the read.
                case 0:
                    return this;
                case 10: {
                    // Each element is read into its own fresh builder and appended through
                    // addObjectId, which also takes ownership of the list on first use.
                    final ClientProtocol$ObjectIdP$Builder objectIdBuilder = ClientProtocol$ObjectIdP.newBuilder();
                    codedInputStream.a(objectIdBuilder, extensionRegistryLite);
                    this.addObjectId(objectIdBuilder.buildUnchecked());
                    continue;
                }
                case 18: {
                    final AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState$Builder stateBuilder = AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState.newBuilder();
                    codedInputStream.a(stateBuilder, extensionRegistryLite);
                    // The nested state is frozen with its own snapshot before being appended, so
                    // later stream data cannot alter it.
                    this.addRetryRegistrationState(stateBuilder.snapshot());
                    continue;
                }
                case 26: {
                    this.bitField0_ |= 0x4;
                    this.payload_ = codedInputStream.e();
                    continue;
                }
                case 32: {
                    this.bitField0_ |= 0x8;
                    this.intValue_ = codedInputStream.c();
                    continue;
                }
            }
        }
    }
    
    static AndroidListenerProtocol$AndroidListenerState$Builder create() {
        return new AndroidListenerProtocol$AndroidListenerState$Builder();
    }
    
    /**
     * Produces an independent builder holding this builder's current values. Calling snapshot has
     * a side effect here: it freezes this builder's lists. Afterwards both builders share the same
     * unmodifiable list, and each one copies it on its next add, so neither sees the other's
     * additions.
     */
    private AndroidListenerProtocol$AndroidListenerState$Builder copyAndMerge() {
        final AndroidListenerProtocol$AndroidListenerState$Builder builder = new AndroidListenerProtocol$AndroidListenerState$Builder();
        final AndroidListenerProtocol$AndroidListenerState snapshot = this.snapshot();
        if (snapshot == AndroidListenerProtocol$AndroidListenerState.getDefaultInstance()) {
            return builder;
        }
        if (!snapshot.objectId_.isEmpty()) {
            // A new builder's lists are empty, so the snapshot's frozen list is shared and the
            // ownership bit cleared rather than copying element by element.
            if (builder.objectId_.isEmpty()) {
                builder.objectId_ = snapshot.objectId_;
                builder.bitField0_ &= 0xFFFFFFFE;
            }
            else {
                builder.ensureObjectIdMutable();
                builder.objectId_.addAll(snapshot.objectId_);
            }
        }
        if (!snapshot.retryRegistrationState_.isEmpty()) {
            if (builder.retryRegistrationState_.isEmpty()) {
                builder.retryRegistrationState_ = snapshot.retryRegistrationState_;
                builder.bitField0_ &= 0xFFFFFFFD;
            }
            else {
                builder.ensureRetryRegistrationStateMutable();
                builder.retryRegistrationState_.addAll(snapshot.retryRegistrationState_);
            }
        }
        // Only fields marked present are copied, so the new builder keeps the same presence bits
        // for payload and intValue.
        if (snapshot.hasPayload()) {
            builder.setPayload(snapshot.getPayload());
        }
        if (snapshot.hasIntValue()) {
            builder.setIntValue(snapshot.getIntValue());
        }
        return builder;
    }
    
    /**
     * Builds a message that refers to this builder's current values without copying the lists.
     * Wrapping them unmodifiable and clearing the ownership bit means any later add here first
     * copies into a new ArrayList, so the returned message's lists never change. Example: with
     * bitField0_ 0x5 (object list owned, payload set), the object list is wrapped, the builder's
     * bits become 0x4, and the message gets bits 0x1.
     */
    final AndroidListenerProtocol$AndroidListenerState snapshot() {
        final AndroidListenerProtocol$AndroidListenerState result = new AndroidListenerProtocol$AndroidListenerState(this, (byte) 0);
        // Captured before the ownership bits are cleared below; only its 0x4 and 0x8 bits are
        // read, so clearing 0x1 and 0x2 does not affect the result.
        final int fromBitField0 = this.bitField0_;
        int toBitField0 = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            this.objectId_ = Collections.unmodifiableList(this.objectId_);
            this.bitField0_ &= 0xFFFFFFFE;
        }
        result.objectId_ = this.objectId_;
        if ((this.bitField0_ & 0x2) == 0x2) {
            this.retryRegistrationState_ = Collections.unmodifiableList(this.retryRegistrationState_);
            this.bitField0_ &= 0xFFFFFFFD;
        }
        result.retryRegistrationState_ = this.retryRegistrationState_;
        // The builder's payload and int bits (0x4, 0x8) become the message's 0x1 and 0x2.
        if ((fromBitField0 & 0x4) == 0x4) {
            toBitField0 |= 0x1;
        }
        result.payload_ = this.payload_;
        if ((fromBitField0 & 0x8) == 0x8) {
            toBitField0 |= 0x2;
        }
        result.intValue_ = this.intValue_;
        result.bitField0_ = toBitField0;
        return result;
    }
    
    /**
     * Copy-on-write guard: the first change after construction or snapshot copies the list into an
     * ArrayList this builder owns, and later calls find bit 0x1 set and do nothing.
     */
    private void ensureObjectIdMutable() {
        if ((this.bitField0_ & 0x1) != 0x1) {
            this.objectId_ = new ArrayList<ClientProtocol$ObjectIdP>(this.objectId_);
            this.bitField0_ |= 0x1;
        }
    }
    
    private void ensureRetryRegistrationStateMutable() {
        if ((this.bitField0_ & 0x2) != 0x2) {
            this.retryRegistrationState_ = new ArrayList<AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState>(this.retryRegistrationState_);
            this.bitField0_ |= 0x2;
        }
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
     * Null is rejected before the list is touched, so a failed call leaves the builder unchanged.
     */
    public final AndroidListenerProtocol$AndroidListenerState$Builder addObjectId(final ClientProtocol$ObjectIdP objectId) {
        if (objectId == null) {
            throw new NullPointerException();
        }
        this.ensureObjectIdMutable();
        this.objectId_.add(objectId);
        return this;
    }
    
    public final AndroidListenerProtocol$AndroidListenerState$Builder addRetryRegistrationState(final AndroidListenerProtocol$AndroidListenerState$RetryRegistrationState state) {
        if (state == null) {
            throw new NullPointerException();
        }
        this.ensureRetryRegistrationStateMutable();
        this.retryRegistrationState_.add(state);
        return this;
    }
    
    /**
     * Sets presence bit 0x8 even for 0, so the message can tell an explicit 0 from an unset value.
     */
    public final AndroidListenerProtocol$AndroidListenerState$Builder setIntValue(final int value) {
        this.bitField0_ |= 0x8;
        this.intValue_ = value;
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
     * Null is rejected before any state changes; a non-null value replaces any earlier payload and
     * turns on bit 0x4.
     */
    public final AndroidListenerProtocol$AndroidListenerState$Builder setPayload(final ByteString byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 0x4;
        this.payload_ = byteString;
        return this;
    }
    
    /**
     * Same snapshot-and-check as buildChecked, but throws UninitializedMessageException directly.
     */
    public final AndroidListenerProtocol$AndroidListenerState build() {
        final AndroidListenerProtocol$AndroidListenerState state = this.snapshot();
        if (!state.hasRequiredFields()) {
            throw new UninitializedMessageException();
        }
        return state;
    }
    
    /**
     * Returns a copy built by copyAndMerge, not a field-by-field Object.clone; see copyAndMerge
     * for how the shared lists are kept apart.
     */
    @Override
    public final Object clone() {
        return this.copyAndMerge();
    }
}
