/*
 * Builds a RecurringTaskState from two ints (initial delay and period), a repeating flag and a
 * nested backoff state, each marked by a bit from 0x1 to 0x8. mergeFrom(message) overwrites the
 * scalars and merges backoff through that type's toBuilder, mergeValues and buildUnchecked. The
 * private tag loop reads tags 8, 16, 24 and 34, and buildPartial copies the fields and bits
 * unchanged into a new message.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class JavaClient$RecurringTaskState$Builder extends GeneratedMessageLite$Builder
    implements JavaClient$RecurringTaskStateOrBuilder {

  /**
   * Package-private; builders come from create or newBuilder.
   */
  JavaClient$RecurringTaskState$Builder() {}

  // Bit flags of the fields that are set.
  private int bits;
  private int initialDelay;

  /**
   * There is no range check: 0 or a negative delay is stored and marked present.
   */
  public final JavaClient$RecurringTaskState$Builder setInitialDelay(int value) {
    bits |= 0x00000001;
    this.initialDelay = value;
    return this;
  }

  private int period;

  public final JavaClient$RecurringTaskState$Builder setPeriod(int value) {
    bits |= 0x00000002;
    this.period = value;
    return this;
  }

  private boolean repeating;

  /**
   * false counts as present once set, since the bit is set for either value.
   */
  public final JavaClient$RecurringTaskState$Builder setRepeating(boolean value) {
    bits |= 0x00000004;
    this.repeating = value;
    return this;
  }

  private Client$ExponentialBackoffState backoff =
      Client$ExponentialBackoffState.getDefaultInstance();


  public final JavaClient$RecurringTaskState$Builder setBackoff(
      Client$ExponentialBackoffState value) {
    // Null is rejected before the field or bit changes.
    if (value == null) {
      throw new NullPointerException();
    }
    this.backoff = value;
    bits |= 0x00000008;
    return this;
  }

    public final JavaClient$RecurringTaskState$Builder mergeFrom(JavaClient$RecurringTaskState other) {
      // The check compares references, so only the shared default instance returns early.
      if (other == JavaClient$RecurringTaskState.getDefaultInstance()) return this;
      if (other.hasInitialDelay()) {
        setInitialDelay(other.getInitialDelay());
      }
      if (other.hasPeriod()) {
        setPeriod(other.getPeriod());
      }
      // isRepeating is this flag's getter; other's value, true or false, overwrites this
      // builder's.
      if (other.hasRepeating()) {
        setRepeating(other.isRepeating());
      }
      if (other.hasBackoff()) {
        Client$ExponentialBackoffState v =
            other.getBackoff();
        // The two backoff states are combined only when this builder already has a non-default
        // one. In that case the current value is the base and v is merged over it; otherwise v
        // replaces it.
        if (((bits & 0x00000008) == 0x00000008) &&
            backoff !=
            Client$ExponentialBackoffState.getDefaultInstance()) {
          backoff =
            Client$ExponentialBackoffState.toBuilder(
            backoff).mergeValues(v).buildUnchecked();
        } else {
          backoff = v;
        }
        bits |= 0x00000008;
      }
      return this;
    }

    // Reads fields until the end tag or a tag that cannot be skipped.
    private JavaClient$RecurringTaskState$Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      // Runs until a zero tag arrives or input.b returns false for an unlisted tag.
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!input.b(tag)) {
              return this;
            }
            break;
          }
          // 8, 16 and 24 are fields 1 to 3 with wire type 0. The two ints come from input.c and
          // the flag from input.d, and a later occurrence overwrites the earlier value.
          case 8: {
            bits |= 0x00000001;
            initialDelay = input.c();
            break;
          }
          case 16: {
            bits |= 0x00000002;
            period = input.c();
            break;
          }
          case 24: {
            bits |= 0x00000004;
            repeating = input.d();
            break;
          }
          // 34 is (4 << 3) | 2. An existing backoff seeds the sub-builder through mergeValues, so
          // repeated occurrences merge.
          case 34: {
            Client$ExponentialBackoffState$Builder subBuilder =
                Client$ExponentialBackoffState.newBuilder();
            if ((bits & 0x00000008) == 0x00000008) {
              subBuilder.mergeValues(backoff);
            }
            input.a(subBuilder, extensionRegistry);
            setBackoff(subBuilder.buildUnchecked());
            break;
          }
        }
      }
    }

    /**
     * isValid always returns true, so build returns the buildPartial result.
     */
    public final JavaClient$RecurringTaskState build() {
      JavaClient$RecurringTaskState result = buildPartial();
      if (!result.isValid()) {
        throw new UninitializedMessageException();
      }
      return result;
    }

    public final JavaClient$RecurringTaskState buildPartial() {
      JavaClient$RecurringTaskState result = new JavaClient$RecurringTaskState(this, (byte) 0);
      // Bits carry over one to one, e.g. with only period and repeating set, result.bits is 0x6.
      int from_bitField0_ = bits;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.initialDelay = initialDelay;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.period = period;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.repeating = repeating;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.backoff = backoff;
      result.bits = to_bitField0_;
      return result;
    }

    private JavaClient$RecurringTaskState$Builder copy() {
      // A new builder is merged from a snapshot; backoff is shared by reference because the new
      // builder's bit 0x8 starts clear.
      return new JavaClient$RecurringTaskState$Builder().mergeFrom(buildPartial());
    }

  static JavaClient$RecurringTaskState$Builder create() {
    return new JavaClient$RecurringTaskState$Builder();
  }

  // Builds a parsed message and reports a missing required field as a parse error.
  static JavaClient$RecurringTaskState buildParsed(JavaClient$RecurringTaskState$Builder builder)
      throws InvalidProtocolBufferException {
    // Since isValid always returns true, the buildPartial result is returned as is.
    JavaClient$RecurringTaskState result = builder.buildPartial();
    if (!result.isValid()) {
      throw new UninitializedMessageException().a();
    }
    return result;
  }

  /**
   * The no-argument overrides and clone return a separate builder from copy; the two-argument
   * overrides lead into the private tag loop.
   */
  @Override
  public final AbstractMessageLite$Builder a() {
    return copy();
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public final GeneratedMessageLite$Builder b() {
    return copy();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public final Object clone() {
    return copy();
  }

}
