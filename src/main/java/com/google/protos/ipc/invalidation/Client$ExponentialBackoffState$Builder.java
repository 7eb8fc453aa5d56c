/*
 * Collects an int delay (bit 1) and a boolean capped flag (bit 2) for
 * Client$ExponentialBackoffState, through the setters, through readFields from a protobuf stream,
 * or through mergeValues from an existing message. copy, used by the no-argument overrides and
 * clone, builds a message and merges it into a new builder, and the message's static toBuilder
 * uses mergeValues the same way. Only fields whose bits are set pass through mergeValues, so
 * values that were never set cannot overwrite ones already present.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class Client$ExponentialBackoffState$Builder extends GeneratedMessageLite$Builder implements Client$ExponentialBackoffStateOrBuilder {

    private int presenceBits;
    /**
     * Zero until set. The value is copied into every built message whether or not bit 1 is set.
     */
    private int delay;
    private boolean capped;

    Client$ExponentialBackoffState$Builder() {
    }

    // Reads fields until the end tag or a tag that cannot be skipped.
    private Client$ExponentialBackoffState$Builder readFields(CodedInputStream stream, ExtensionRegistryLite registry) {
        while(true) {
            int tag = stream.a();
            switch (tag) {
                case 0: {
                    return this;
                }
                // Tag 8 is field 1 as a varint, (1 << 3) | 0. The bit is set and the value
                // overwritten, so if the field appears twice the last value is kept.
                case 8: {
                    this.presenceBits = (this.presenceBits | 1);
                    this.delay = stream.c();
                    break;
                }
                // Tag 16 is field 2 as a varint, (2 << 3) | 0, and it follows the same
                // last-value-wins rule as the delay.
                case 16: {
                    this.presenceBits = (this.presenceBits | 2);
                    this.capped = stream.d();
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

    private Client$ExponentialBackoffState$Builder copy() {
        // Passing through buildUnchecked and mergeValues transfers exactly the fields whose bits
        // are set in this builder.
        return new Client$ExponentialBackoffState$Builder().mergeValues(this.buildUnchecked());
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

    public final Client$ExponentialBackoffState$Builder mergeValues(Client$ExponentialBackoffState state) {
        // The shared default instance is skipped outright. For any other message, each field is
        // taken only if its has-check is true. So merging {delay 5, capped unset} into a builder
        // whose capped is true gives delay 5 with capped still true.
        if (state != Client$ExponentialBackoffState.getDefaultInstance()) {
            if (state.hasDelay()) {
                this.setDelay(state.getDelay());
            }
            if (state.hasCapped()) {
                this.setCapped(state.getCapped());
            }
        }
        return this;
    }

    /**
     * Returns the built state unless isInitializedCached reports false, in which case it throws.
     */
    public final Client$ExponentialBackoffState buildChecked() {
        Client$ExponentialBackoffState state = this.buildUnchecked();
        if (state.isInitializedCached()) {
            return state;
        }
        throw new UninitializedMessageException();
    }

    public final Client$ExponentialBackoffState buildUnchecked() {
        // Presence is rebuilt bit by bit: builder bits 2 give 0 after the first check and then 0 |
        // 2 = 2, while bits 3 give 1 | 2 = 3.
        int presence = 1;
        Client$ExponentialBackoffState state = new Client$ExponentialBackoffState(this, (byte) 0);
        if ((this.presenceBits & 1) != 1) {
            presence = 0;
        }
        state.delay = this.delay;
        if ((this.presenceBits & 2) == 2) {
            presence |= 2;
        }
        state.capped = this.capped;
        state.presenceBits = presence;
        return state;
    }

    /**
     * Setting false still marks the field as present, so hasCapped becomes true and the flag is
     * written on output.
     */
    public final Client$ExponentialBackoffState$Builder setCapped(boolean capped) {
        this.presenceBits = (this.presenceBits | 2);
        this.capped = capped;
        return this;
    }

    /**
     * Any int, including 0 or a negative value, sets bit 1.
     */
    public final Client$ExponentialBackoffState$Builder setDelay(int delay) {
        this.presenceBits = (this.presenceBits | 1);
        this.delay = delay;
        return this;
    }
}
