/*
 * Holds one optional nested invalidation message, with bit 1 of presenceBits marking it as set,
 * and turns that into a Client$AckHandleP. Values arrive through setInvalidation or through
 * readFields, which both stream-taking overrides call. The no-argument overrides and clone all go
 * through copy, which builds a message and seeds a fresh builder from it. buildChecked wraps
 * buildUnchecked and throws only when the built message reports itself as not initialized.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class Client$AckHandleP$Builder extends GeneratedMessageLite$Builder implements Client$AckHandlePOrBuilder {

    /**
     * Bit 1 marks the invalidation field as set, and no other bit is used here; the field keeps
     * its default value until the bit is set.
     */
    private int presenceBits;
    private ClientProtocol$InvalidationP invalidation;

    Client$AckHandleP$Builder() {
        // Starting from the shared default nested instance means the field is not null even before
        // anything is set.
        ClientProtocol$InvalidationP defaultInvalidation = ClientProtocol$InvalidationP.getDefaultInstance();
        this.invalidation = defaultInvalidation;
    }

    // Reads fields until the end tag or a tag that cannot be skipped.
    private Client$AckHandleP$Builder readFields(CodedInputStream stream, ExtensionRegistryLite registry) {
        // Each pass handles one tag, and only the end tag or a failed skip leaves the loop.
        while(true) {
            int tag = stream.a();
            switch (tag) {
                case 0: {
                    return this;
                }
                // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2. When bit 1
                // is already set, the current invalidation is merged into the new nested builder
                // first, so earlier content serves as the base for what is read next.
                case 10: {
                    ClientProtocol$InvalidationP$Builder invalidationBuilder = ClientProtocol$InvalidationP.newBuilder();
                    if ((this.presenceBits & 1) == 1) {
                        invalidationBuilder.mergeValues(this.invalidation);
                    }
                    stream.a(invalidationBuilder, registry);
                    // setInvalidation stores the result and also sets bit 1.
                    this.setInvalidation(invalidationBuilder.buildUnchecked());
                    break;
                }
                // Any other tag, including a well-formed field this message does not declare,
                // reaches the skip check; a false result returns the builder with the fields read
                // so far.
                default: {
                    if (!stream.b(tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    private Client$AckHandleP$Builder copy() {
        Client$AckHandleP$Builder builder = new Client$AckHandleP$Builder();
        Client$AckHandleP message = this.buildUnchecked();
        // A fresh builder has presenceBits 0, so only the else branch can assign here. The copy
        // then holds the same nested message object as this builder, and bit 1 is set on it. If
        // bit 1 is clear here, nothing is copied and the new builder keeps its default.
        if ((message != Client$AckHandleP.getDefaultInstance()) && (message.hasInvalidation())) {
            ClientProtocol$InvalidationP otherInvalidation = message.getInvalidation();
            if (((builder.presenceBits & 1) == 1) && (builder.invalidation != ClientProtocol$InvalidationP.getDefaultInstance())) {
                builder.invalidation = ClientProtocol$InvalidationP.toBuilder(builder.invalidation).mergeValues(otherInvalidation).buildUnchecked();
            } else {
                builder.invalidation = otherInvalidation;
            }
            builder.presenceBits = (builder.presenceBits | 1);
        }
        return builder;
    }

    /**
     * These overrides and clone all return a separate builder from copy, so setting fields on the
     * copy does not change this builder's fields.
     */
    @Override
    public final AbstractMessageLite$Builder a() {
        return this.copy();
    }

    @Override
    public final AbstractMessageLite$Builder a(CodedInputStream stream, ExtensionRegistryLite registry) {
        return this.readFields(stream, registry);
    }

    public final Client$AckHandleP$Builder setInvalidation(ClientProtocol$InvalidationP invalidation) {
        // Null is rejected before any state changes, so a failed call leaves both bit 1 and the
        // old value as they were.
        if (invalidation == null) {
            throw new NullPointerException();
        }
        this.invalidation = invalidation;
        this.presenceBits = (this.presenceBits | 1);
        return this;
    }

    @Override
    public final GeneratedMessageLite$Builder b() {
        return this.copy();
    }

    @Override
    public final MessageLite$Builder b(CodedInputStream stream, ExtensionRegistryLite registry) {
        return this.readFields(stream, registry);
    }

    @Override
    public final Object clone() {
        return this.copy();
    }

    /**
     * Returns the message from buildUnchecked unchanged, and throws UninitializedMessageException
     * only if isInitializedCached reports false.
     */
    public final Client$AckHandleP buildChecked() {
        Client$AckHandleP message = this.buildUnchecked();
        if (message.isInitializedCached()) {
            return message;
        }
        throw new UninitializedMessageException();
    }

    final Client$AckHandleP buildUnchecked() {
        // presence starts at 1 and is cleared when bit 1 is unset, so builder bits 1 give 1 and
        // bits 0 give 0. The invalidation reference is copied either way, so an unset field still
        // carries the default.
        int presence = 1;
        // The byte argument only selects the package-visible constructor, which passes the builder
        // on and stores neither.
        Client$AckHandleP message = new Client$AckHandleP(this, (byte) 0);
        if ((this.presenceBits & 1) != 1) {
            presence = 0;
        }
        message.invalidation = this.invalidation;
        message.presenceBits = presence;
        return message;
    }
}
