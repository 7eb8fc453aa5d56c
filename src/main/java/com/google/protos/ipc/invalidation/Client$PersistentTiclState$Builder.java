/*
 * Collects a data ByteString (bit 1) and a long sequence number (bit 2) for
 * Client$PersistentTiclState, through the setters, through readFields from a protobuf stream, or
 * through mergeValues from an existing message. copy and the message's static toBuilder both go
 * through mergeValues. Client$PersistentStateBlob$Builder also uses this mergeValues to combine
 * nested states, so the rule that only set fields are copied reaches that builder too.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class Client$PersistentTiclState$Builder extends GeneratedMessageLite$Builder implements Client$PersistentTiclStateOrBuilder {

    /**
     * Bit 1 is data (field 1) and bit 2 is sequenceNumber (field 2), whatever order the fields are
     * declared in below.
     */
    private int presenceBits;
    private long sequenceNumber;
    private ByteString data;

    /**
     * data starts from ByteString.a rather than null; sequenceNumber starts at the long default 0.
     */
    Client$PersistentTiclState$Builder() {
        ByteString emptyData = ByteString.a;
        this.data = emptyData;
    }

    // Reads fields until the end tag or a tag that cannot be skipped.
    private Client$PersistentTiclState$Builder readFields(CodedInputStream stream, ExtensionRegistryLite registry) {
        while(true) {
            int tag = stream.a();
            switch (tag) {
                case 0: {
                    return this;
                }
                // Tag 10 is field 1, length-delimited, (1 << 3) | 2, and holds the data bytes; a
                // repeated occurrence replaces them.
                case 10: {
                    this.presenceBits = (this.presenceBits | 1);
                    this.data = stream.e();
                    break;
                }
                // Tag 16 is field 2 as a varint, (2 << 3) | 0, and the value is stored as a long.
                case 16: {
                    this.presenceBits = (this.presenceBits | 2);
                    this.sequenceNumber = stream.b();
                    break;
                }
                default: {
                    if (!stream.b(tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    private Client$PersistentTiclState$Builder copy() {
        // Building and then merging into a new builder carries over exactly the fields whose bits
        // are set here.
        return new Client$PersistentTiclState$Builder().mergeValues(this.buildUnchecked());
    }

    @Override
    public final AbstractMessageLite$Builder a() {
        return this.copy();
    }

    @Override
    public final AbstractMessageLite$Builder a(CodedInputStream stream, ExtensionRegistryLite registry) {
        return this.readFields(stream, registry);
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

    public final Client$PersistentTiclState$Builder mergeValues(Client$PersistentTiclState state) {
        // Fields that are unset in the source leave this builder's values alone. For example,
        // merging a state with only sequenceNumber 9 into a builder that holds data keeps the data
        // and sets the number to 9.
        if (state != Client$PersistentTiclState.getDefaultInstance()) {
            if (state.hasData()) {
                this.setData(state.getData());
            }
            if (state.hasSequenceNumber()) {
                this.setSequenceNumber(state.getSequenceNumber());
            }
        }
        return this;
    }

    /**
     * Returns the built state unless isInitializedCached reports false, in which case it throws.
     */
    public final Client$PersistentTiclState buildChecked() {
        Client$PersistentTiclState state = this.buildUnchecked();
        if (state.isInitializedCached()) {
            return state;
        }
        throw new UninitializedMessageException();
    }

    public final Client$PersistentTiclState buildUnchecked() {
        // presence is 1 or 0 according to bit 1, then gains 2 with bit 2: builder bits 3 give 1 |
        // 2 = 3, and bits 1 give 1.
        int presence = 1;
        Client$PersistentTiclState state = new Client$PersistentTiclState(this, (byte) 0);
        if ((this.presenceBits & 1) != 1) {
            presence = 0;
        }
        state.data = this.data;
        if ((this.presenceBits & 2) == 2) {
            presence |= 2;
        }
        state.sequenceNumber = this.sequenceNumber;
        state.presenceBits = presence;
        return state;
    }

    /**
     * Null is rejected before the bit is set, so a failed call changes nothing.
     */
    public final Client$PersistentTiclState$Builder setData(ByteString data) {
        if (data == null) {
            throw new NullPointerException();
        }
        this.presenceBits = (this.presenceBits | 1);
        this.data = data;
        return this;
    }

    /**
     * Any long, including 0 or a negative value, marks the field as present.
     */
    public final Client$PersistentTiclState$Builder setSequenceNumber(long sequenceNumber) {
        this.presenceBits = (this.presenceBits | 2);
        this.sequenceNumber = sequenceNumber;
        return this;
    }
}
