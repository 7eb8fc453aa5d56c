/*
 * Builds a Client$RunStateP whose single optional field is a Client$RunStateP$State enum tracked
 * by bit 1. Input comes from setState, from mergeValues, or from readFields, which turns wire
 * numbers into constants through fromNumber. copy, used by the no-argument overrides and clone,
 * builds a message and merges it into a new builder, so only a state that was set carries over.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class Client$RunStateP$Builder extends GeneratedMessageLite$Builder implements Client$RunStatePOrBuilder {

    /**
     * Only bit 1 is used, and it marks the state as set.
     */
    private int presenceBits;
    private Client$RunStateP$State state;

    Client$RunStateP$Builder() {
        // Starts at NOT_STARTED with bit 1 clear, which matches the state of the default instance.
        Client$RunStateP$State initialState = Client$RunStateP$State.NOT_STARTED;
        this.state = initialState;
    }

    // Reads fields until the end tag or a tag that cannot be skipped; unknown enum numbers are ignored.
    private Client$RunStateP$Builder readFields(CodedInputStream stream, ExtensionRegistryLite registry) {
        while(true) {
            int tag = stream.a();
            switch (tag) {
                case 0: {
                    return this;
                }
                // Tag 8 is field 1 as a varint, (1 << 3) | 0. For example, number 2 maps to
                // STARTED and sets bit 1, while 7 maps to null, so both the state and bit 1 stay
                // as they were.
                case 8: {
                    Client$RunStateP$State readState = Client$RunStateP$State.fromNumber(stream.f());
                    if (readState != null) {
                        this.presenceBits = (this.presenceBits | 1);
                        this.state = readState;
                    }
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

    private Client$RunStateP$Builder copy() {
        // Because mergeValues copies the state only when its bit is set, an unset NOT_STARTED is
        // not marked present in the copy.
        return new Client$RunStateP$Builder().mergeValues(this.buildUnchecked());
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

    public final Client$RunStateP$Builder mergeValues(Client$RunStateP runState) {
        // Skips the default instance and any message whose state is unset; otherwise it sets the
        // state along with bit 1.
        if ((runState != Client$RunStateP.getDefaultInstance()) && (runState.hasState())) {
            this.setState(runState.getState());
        }
        return this;
    }

    /**
     * Returns the built message unless isInitializedCached reports false, in which case it throws.
     */
    public final Client$RunStateP buildChecked() {
        Client$RunStateP runState = this.buildUnchecked();
        if (runState.isInitializedCached()) {
            return runState;
        }
        throw new UninitializedMessageException();
    }

    public final Client$RunStateP buildUnchecked() {
        // presence is 1 when bit 1 is set and 0 otherwise; the state reference is copied either
        // way, so an unset field reads back as NOT_STARTED.
        int presence = 1;
        Client$RunStateP runState = new Client$RunStateP(this, (byte) 0);
        if ((this.presenceBits & 1) != 1) {
            presence = 0;
        }
        runState.state = this.state;
        runState.presenceBits = presence;
        return runState;
    }

    public final Client$RunStateP$Builder setState(Client$RunStateP$State state) {
        // Null is rejected before any change, so a failed call leaves both the bit and the state
        // untouched.
        if (state == null) {
            throw new NullPointerException();
        }
        this.presenceBits = (this.presenceBits | 1);
        this.state = state;
        return this;
    }
}
