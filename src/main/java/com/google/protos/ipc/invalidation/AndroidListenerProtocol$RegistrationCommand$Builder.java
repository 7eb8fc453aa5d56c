/*
 * Assembles a RegistrationCommand: a register flag, a repeated object-id list, an optional payload
 * and an extra flag. Values come from setters or from protobuf wire tags, and the builder
 * snapshots them into an immutable message. bitField0_ mixes presence and ownership: 0x1, 0x4 and
 * 0x8 mark register, payload and extra flag as set, while 0x2 marks that objectId_ is a private
 * ArrayList this builder may change. snapshot, used by build, buildChecked and the copy paths,
 * clears that ownership bit and renumbers the presence bits for the message.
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

public final class AndroidListenerProtocol$RegistrationCommand$Builder extends GeneratedMessageLite$Builder implements AndroidListenerProtocol$RegistrationCommandOrBuilder
{
    /**
     * Bit 0x2 is list ownership, not presence, and sits between presence bits 0x1 and 0x4; masks
     * in this class must not treat it as a field flag.
     */
    private int bitField0_;
    private boolean register_;
    private List<ClientProtocol$ObjectIdP> objectId_;
    private ByteString payload_;
    private boolean extraFlag_;
    
    AndroidListenerProtocol$RegistrationCommand$Builder() {
        super();
        this.objectId_ = Collections.emptyList();
        this.payload_ = ByteString.a;
    }
    
    /**
     * Used by the message's parseFrom overloads: it snapshots the builder and throws when
     * hasRequiredFields is false.
     */
    static AndroidListenerProtocol$RegistrationCommand buildChecked(final AndroidListenerProtocol$RegistrationCommand$Builder builder) throws InvalidProtocolBufferException {
        final AndroidListenerProtocol$RegistrationCommand command = builder.snapshot();
        if (!command.hasRequiredFields()) {
            throw new UninitializedMessageException().a();
        }
        return command;
    }
    
    /**
     * Tag 8 is field 1 as a varint (register), 18 is field 2 length-delimited (one object id per
     * occurrence), 26 is field 3 length-delimited (payload), and 32 is field 4 as a varint (extra
     * flag). Scalars overwrite when repeated, so the last value wins, while the list appends.
     */
    private AndroidListenerProtocol$RegistrationCommand$Builder mergeFromStream(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        while (true) {
            final int tag = codedInputStream.a();
            switch (tag) {
                default: {
                    // Unmatched tags go to codedInputStream.b; a false result ends the read and
                    // keeps what was merged so far.
                    if (!codedInputStream.b(tag)) {
                        return this;
                    }
                    continue;
                }
                // Tag 0 is not a valid field tag and ends the read.
                case 0:
                    return this;
                case 8: {
                    this.bitField0_ |= 0x1;
                    this.register_ = codedInputStream.d();
                    continue;
                }
                case 18: {
                    final ClientProtocol$ObjectIdP$Builder objectIdBuilder = ClientProtocol$ObjectIdP.newBuilder();
                    codedInputStream.a(objectIdBuilder, extensionRegistryLite);
                    // addObjectId takes list ownership on first use and sets bit 0x2.
                    this.addObjectId(objectIdBuilder.buildUnchecked());
                    continue;
                }
                case 26: {
                    this.bitField0_ |= 0x4;
                    this.payload_ = codedInputStream.e();
                    continue;
                }
                case 32: {
                    this.bitField0_ |= 0x8;
                    this.extraFlag_ = codedInputStream.d();
                    continue;
                }
            }
        }
    }
    
    static AndroidListenerProtocol$RegistrationCommand$Builder create() {
        return new AndroidListenerProtocol$RegistrationCommand$Builder();
    }
    
    /**
     * Produces an independent builder with this builder's current values. The snapshot call
     * freezes this builder's list as a side effect, so the two builders then share one
     * unmodifiable list, and each copies it on its next add.
     */
    private AndroidListenerProtocol$RegistrationCommand$Builder copyAndMerge() {
        final AndroidListenerProtocol$RegistrationCommand$Builder builder = new AndroidListenerProtocol$RegistrationCommand$Builder();
        final AndroidListenerProtocol$RegistrationCommand snapshot = this.snapshot();
        if (snapshot == AndroidListenerProtocol$RegistrationCommand.getDefaultInstance()) {
            return builder;
        }
        if (snapshot.hasRegister()) {
            builder.setRegister(snapshot.getRegister());
        }
        if (!snapshot.objectId_.isEmpty()) {
            // The new builder's list is empty, so the frozen list is shared directly and the
            // ownership bit cleared instead of copying elements.
            if (builder.objectId_.isEmpty()) {
                builder.objectId_ = snapshot.objectId_;
                builder.bitField0_ &= 0xFFFFFFFD;
            }
            else {
                builder.ensureObjectIdMutable();
                builder.objectId_.addAll(snapshot.objectId_);
            }
        }
        if (snapshot.hasPayload()) {
            builder.setPayload(snapshot.getPayload());
        }
        if (snapshot.hasExtraFlag()) {
            builder.setExtraFlag(snapshot.getExtraFlag());
        }
        return builder;
    }
    
    /**
     * Builds a message that refers to this builder's current values and freezes the list for
     * sharing. Example: builder bits 0xF (all fields set, list owned) leave the builder at 0xD
     * once the list is frozen and give the message 0x7: register 0x1, payload 0x2, extra flag 0x4.
     */
    final AndroidListenerProtocol$RegistrationCommand snapshot() {
        final AndroidListenerProtocol$RegistrationCommand result = new AndroidListenerProtocol$RegistrationCommand(this, (byte) 0);
        // Captured before the ownership bit is cleared; its 0x2 bit is never read, so only
        // presence is carried over.
        final int fromBitField0 = this.bitField0_;
        int toBitField0 = 0;
        if ((fromBitField0 & 0x1) == 0x1) {
            toBitField0 |= 0x1;
        }
        result.register_ = this.register_;
        if ((this.bitField0_ & 0x2) == 0x2) {
            this.objectId_ = Collections.unmodifiableList(this.objectId_);
            this.bitField0_ &= 0xFFFFFFFD;
        }
        result.objectId_ = this.objectId_;
        // The builder's payload and flag bits (0x4, 0x8) become the message's 0x2 and 0x4.
        if ((fromBitField0 & 0x4) == 0x4) {
            toBitField0 |= 0x2;
        }
        result.payload_ = this.payload_;
        if ((fromBitField0 & 0x8) == 0x8) {
            toBitField0 |= 0x4;
        }
        result.extraFlag_ = this.extraFlag_;
        result.bitField0_ = toBitField0;
        return result;
    }
    
    /**
     * Copy-on-write guard keyed on bit 0x2: the first change after construction or snapshot copies
     * the list, and later calls do nothing.
     */
    private void ensureObjectIdMutable() {
        if ((this.bitField0_ & 0x2) != 0x2) {
            this.objectId_ = new ArrayList<ClientProtocol$ObjectIdP>(this.objectId_);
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
     * Null is rejected before the list is touched, so a failed call changes nothing.
     */
    public final AndroidListenerProtocol$RegistrationCommand$Builder addObjectId(final ClientProtocol$ObjectIdP objectId) {
        if (objectId == null) {
            throw new NullPointerException();
        }
        this.ensureObjectIdMutable();
        this.objectId_.add(objectId);
        return this;
    }
    
    /**
     * Sets bit 0x1 even for false, so hasRegister on the message can tell an explicit false from
     * unset.
     */
    public final AndroidListenerProtocol$RegistrationCommand$Builder setRegister(final boolean register) {
        this.bitField0_ |= 0x1;
        this.register_ = register;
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
     * Null is rejected before any state changes; otherwise the payload is replaced and bit 0x4
     * set.
     */
    public final AndroidListenerProtocol$RegistrationCommand$Builder setPayload(final ByteString byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 0x4;
        this.payload_ = byteString;
        return this;
    }
    
    /**
     * Like setRegister: an explicit false still turns on presence bit 0x8.
     */
    public final AndroidListenerProtocol$RegistrationCommand$Builder setExtraFlag(final boolean extraFlag) {
        this.bitField0_ |= 0x8;
        this.extraFlag_ = extraFlag;
        return this;
    }
    
    /**
     * Throws UninitializedMessageException when the snapshot fails hasRequiredFields.
     */
    public final AndroidListenerProtocol$RegistrationCommand build() {
        final AndroidListenerProtocol$RegistrationCommand command = this.snapshot();
        if (!command.hasRequiredFields()) {
            throw new UninitializedMessageException();
        }
        return command;
    }
    
    @Override
    public final Object clone() {
        return this.copyAndMerge();
    }
}
