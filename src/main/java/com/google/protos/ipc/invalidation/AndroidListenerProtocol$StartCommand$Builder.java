/*
 * Builds a StartCommand holding an int sessionId and a byte-string payload, fed either by setters
 * or by reading protobuf wire tags. Both fields are scalars, so bitField0_ only records presence:
 * bit 0x1 for sessionId and 0x2 for payload. snapshot copies those bits unchanged onto the
 * message. build, buildChecked and the copy paths clone, a() and b() all go through snapshot.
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

public final class AndroidListenerProtocol$StartCommand$Builder extends GeneratedMessageLite$Builder implements AndroidListenerProtocol$StartCommandOrBuilder
{
    private int bitField0_;
    private int sessionId_;
    private ByteString payload_;
    
    AndroidListenerProtocol$StartCommand$Builder() {
        super();
        this.payload_ = ByteString.a;
    }
    
    /**
     * Used by the message's parseFrom overloads: it snapshots the builder and throws when
     * hasRequiredFields is false.
     */
    static AndroidListenerProtocol$StartCommand buildChecked(final AndroidListenerProtocol$StartCommand$Builder builder) throws InvalidProtocolBufferException {
        final AndroidListenerProtocol$StartCommand command = builder.snapshot();
        if (!command.hasRequiredFields()) {
            throw new UninitializedMessageException().a();
        }
        return command;
    }
    
    /**
     * Tag 8 is field 1 as a varint (sessionId) and 18 is field 2 length-delimited (payload). A
     * repeated tag overwrites, so the last occurrence wins.
     */
    private AndroidListenerProtocol$StartCommand$Builder mergeFromStream(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        while (true) {
            final int tag = codedInputStream.a();
            switch (tag) {
                default: {
                    // Unmatched tags go to codedInputStream.b; a false result ends the read.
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
                    this.sessionId_ = codedInputStream.c();
                    continue;
                }
                case 18: {
                    this.bitField0_ |= 0x2;
                    this.payload_ = codedInputStream.e();
                    continue;
                }
            }
        }
    }
    
    static AndroidListenerProtocol$StartCommand$Builder create() {
        return new AndroidListenerProtocol$StartCommand$Builder();
    }
    
    /**
     * With no lists to freeze, the new builder receives exactly the fields marked present in the
     * snapshot, with their presence bits.
     */
    private AndroidListenerProtocol$StartCommand$Builder copyAndMerge() {
        final AndroidListenerProtocol$StartCommand$Builder builder = new AndroidListenerProtocol$StartCommand$Builder();
        final AndroidListenerProtocol$StartCommand snapshot = this.snapshot();
        if (snapshot == AndroidListenerProtocol$StartCommand.getDefaultInstance()) {
            return builder;
        }
        if (snapshot.hasSessionId()) {
            builder.setSessionId(snapshot.getSessionId());
        }
        if (snapshot.hasPayload()) {
            builder.setPayload(snapshot.getPayload());
        }
        return builder;
    }
    
    /**
     * Example: after setPayload alone, bit 0x2 carries over, and the message reports hasPayload
     * true, hasSessionId false and getSessionId 0.
     */
    final AndroidListenerProtocol$StartCommand snapshot() {
        final AndroidListenerProtocol$StartCommand result = new AndroidListenerProtocol$StartCommand(this, (byte) 0);
        final int fromBitField0 = this.bitField0_;
        int toBitField0 = 0;
        if ((fromBitField0 & 0x1) == 0x1) {
            toBitField0 |= 0x1;
        }
        result.sessionId_ = this.sessionId_;
        if ((fromBitField0 & 0x2) == 0x2) {
            toBitField0 |= 0x2;
        }
        result.payload_ = this.payload_;
        result.bitField0_ = toBitField0;
        return result;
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
     * Sets presence even for 0, so hasSessionId tells an explicit 0 from unset.
     */
    public final AndroidListenerProtocol$StartCommand$Builder setSessionId(final int sessionId) {
        this.bitField0_ |= 0x1;
        this.sessionId_ = sessionId;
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
     * Null is rejected before any state changes; otherwise the payload is replaced and bit 0x2
     * set.
     */
    public final AndroidListenerProtocol$StartCommand$Builder setPayload(final ByteString byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 0x2;
        this.payload_ = byteString;
        return this;
    }
    
    /**
     * Throws UninitializedMessageException when the snapshot fails hasRequiredFields.
     */
    public final AndroidListenerProtocol$StartCommand build() {
        final AndroidListenerProtocol$StartCommand command = this.snapshot();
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
