/*
 * Assembles a Client$PersistentStateBlob from a nested Client$PersistentTiclState (bit 1) and a
 * ByteString data field (bit 2). Input comes from the two setters, which reject null, or from
 * readFields over a protobuf stream. copy, used by the no-argument overrides and clone, builds a
 * message and moves its set fields into a new builder. Both fields start from shared initial
 * values, the default nested state and ByteString.a, rather than from null.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class Client$PersistentStateBlob$Builder extends GeneratedMessageLite$Builder implements Client$PersistentStateBlobOrBuilder {

    /**
     * Bit 1 is the nested state and bit 2 is data, following the field numbers.
     */
    private int presenceBits;
    private Client$PersistentTiclState state;
    private ByteString data;

    Client$PersistentStateBlob$Builder() {
        Client$PersistentTiclState defaultState = Client$PersistentTiclState.getDefaultInstance();
        this.state = defaultState;
        ByteString emptyData = ByteString.a;
        this.data = emptyData;
    }

    // Reads fields until the end tag or a tag that cannot be skipped.
    private Client$PersistentStateBlob$Builder readFields(CodedInputStream stream, ExtensionRegistryLite registry) {
        while(true) {
            int tag = stream.a();
            switch (tag) {
                case 0: {
                    return this;
                }
                // Tag 10 is field 1, length-delimited, (1 << 3) | 2. When bit 1 is set, the nested
                // builder is seeded through mergeValues from the current state, which copies only
                // that state's set fields, so a second occurrence in the input builds on the
                // first.
                case 10: {
                    Client$PersistentTiclState$Builder stateBuilder = Client$PersistentTiclState.newBuilder();
                    if ((this.presenceBits & 1) == 1) {
                        stateBuilder.mergeValues(this.state);
                    }
                    stream.a(stateBuilder, registry);
                    this.setState(stateBuilder.buildUnchecked());
                    break;
                }
                // Tag 18 is field 2, length-delimited, (2 << 3) | 2. Unlike field 1, a later
                // occurrence replaces the earlier bytes outright.
                case 18: {
                    this.presenceBits = (this.presenceBits | 2);
                    this.data = stream.e();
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

    private Client$PersistentStateBlob$Builder copy() {
        Client$PersistentStateBlob$Builder builder = new Client$PersistentStateBlob$Builder();
        Client$PersistentStateBlob blob = this.buildUnchecked();
        // The fresh builder has no bits set, so the else branch takes the nested state by
        // reference from the built blob and then sets bit 1. Data goes through setData, which also
        // sets bit 2, and fields that are unset here stay at the new builder's initial values.
        if (blob != Client$PersistentStateBlob.getDefaultInstance()) {
            if (blob.hasState()) {
                Client$PersistentTiclState otherState = blob.getState();
                if (((builder.presenceBits & 1) == 1) && (builder.state != Client$PersistentTiclState.getDefaultInstance())) {
                    builder.state = Client$PersistentTiclState.toBuilder(builder.state).mergeValues(otherState).buildUnchecked();
                } else {
                    builder.state = otherState;
                }
                builder.presenceBits = (builder.presenceBits | 1);
            }
            if (blob.hasData()) {
                builder.setData(blob.getData());
            }
        }
        return builder;
    }

    /**
     * These overrides and clone all return a separate builder from copy; later setter calls on it
     * do not touch this builder's fields.
     */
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

    /**
     * Returns the built blob unless isInitializedCached reports false, in which case it throws.
     */
    public final Client$PersistentStateBlob buildChecked() {
        Client$PersistentStateBlob blob = this.buildUnchecked();
        if (blob.isInitializedCached()) {
            return blob;
        }
        throw new UninitializedMessageException();
    }

    final Client$PersistentStateBlob buildUnchecked() {
        // presence begins at 1, drops to 0 without bit 1, then gains 2 with bit 2, so builder bits
        // 2 give 0 | 2 = 2. Both references are copied regardless, so the message holds the same
        // nested state and ByteString objects as the builder.
        int presence = 1;
        Client$PersistentStateBlob blob = new Client$PersistentStateBlob(this, (byte) 0);
        if ((this.presenceBits & 1) != 1) {
            presence = 0;
        }
        blob.state = this.state;
        if ((this.presenceBits & 2) == 2) {
            presence |= 2;
        }
        blob.data = this.data;
        blob.presenceBits = presence;
        return blob;
    }

    /**
     * Null is rejected before presenceBits is touched, so a failed call leaves the builder
     * unchanged.
     */
    public final Client$PersistentStateBlob$Builder setData(ByteString data) {
        if (data == null) {
            throw new NullPointerException();
        }
        this.presenceBits = (this.presenceBits | 2);
        this.data = data;
        return this;
    }

    /**
     * Same null rule as setData. Here the value is stored before the bit is set, which gives the
     * same end state.
     */
    public final Client$PersistentStateBlob$Builder setState(Client$PersistentTiclState state) {
        if (state == null) {
            throw new NullPointerException();
        }
        this.state = state;
        this.presenceBits = (this.presenceBits | 1);
        return this;
    }
}
