/*
 * Builds a ProtocolHandlerState from an int protocol version, two long times and a nested
 * BatcherState, each marked present by its own bit: 0x1, 0x2, 0x4 and 0x8. mergeFrom(message)
 * overwrites the three scalars and merges the batcher state. The private tag loop reads tags 8,
 * 16, 24 and 34 from a CodedInputStream. buildPartial copies the fields and bits one for one into
 * a new message.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class JavaClient$ProtocolHandlerState$Builder extends GeneratedMessageLite$Builder
    implements JavaClient$ProtocolHandlerStateOrBuilder {

  /**
   * Package-private; builders come from create or the message's newBuilder methods.
   */
  JavaClient$ProtocolHandlerState$Builder() {}

  // Bit flags of the fields that are set.
  private int bits;
  private int protocolVersion;

  /**
   * Any int is accepted, including 0 and negatives; the bit makes even 0 count as present.
   */
  public final JavaClient$ProtocolHandlerState$Builder setProtocolVersion(int value) {
    bits |= 0x00000001;
    this.protocolVersion = value;
    return this;
  }

  private long clientTime;

  public final JavaClient$ProtocolHandlerState$Builder setClientTime(long value) {
    bits |= 0x00000002;
    this.clientTime = value;
    return this;
  }

  private long serverTime;

  public final JavaClient$ProtocolHandlerState$Builder setServerTime(long value) {
    bits |= 0x00000004;
    this.serverTime = value;
    return this;
  }

  private JavaClient$BatcherState batcherState =
      JavaClient$BatcherState.getDefaultInstance();


  /**
   * Null is rejected before the field or bit changes.
   */
  public final JavaClient$ProtocolHandlerState$Builder setBatcherState(JavaClient$BatcherState value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.batcherState = value;
    bits |= 0x00000008;
    return this;
  }

    public final JavaClient$ProtocolHandlerState$Builder mergeFrom(JavaClient$ProtocolHandlerState other) {
      // The check compares references, so only the shared default instance returns early.
      if (other == JavaClient$ProtocolHandlerState.getDefaultInstance()) return this;
      // Scalars are replaced, not combined, e.g. a clientTime of 100 merged with 250 becomes 250.
      if (other.hasProtocolVersion()) {
        setProtocolVersion(other.getProtocolVersion());
      }
      if (other.hasClientTime()) {
        setClientTime(other.getClientTime());
      }
      if (other.hasServerTime()) {
        setServerTime(other.getServerTime());
      }
      if (other.hasBatcherState()) {
        JavaClient$BatcherState v = other.getBatcherState();
        // The two values are combined only when this builder already has a non-default batcher
        // state. BatcherState's own mergeFrom then appends other's lists after this builder's and
        // merges its two nested messages; otherwise v replaces the field.
        if (((bits & 0x00000008) == 0x00000008) &&
            batcherState !=
            JavaClient$BatcherState.getDefaultInstance()) {
          batcherState =
            JavaClient$BatcherState.newBuilder(
            batcherState).mergeFrom(v).buildPartial();
        } else {
          batcherState = v;
        }
        bits |= 0x00000008;
      }
      return this;
    }

    // Reads fields until the end tag or a tag that cannot be skipped.
    private JavaClient$ProtocolHandlerState$Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      // Runs until a zero tag arrives or input.b returns false for an unlisted tag; fields read
      // before that stay set.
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
          // 8, 16 and 24 are fields 1, 2 and 3 with wire type 0, each (n << 3) | 0.
          // protocolVersion comes from input.c and both times come from input.b.
          case 8: {
            bits |= 0x00000001;
            protocolVersion = input.c();
            break;
          }
          case 16: {
            bits |= 0x00000002;
            clientTime = input.b();
            break;
          }
          case 24: {
            bits |= 0x00000004;
            serverTime = input.b();
            break;
          }
          // 34 is (4 << 3) | 2. Because the sub-builder is seeded from the current batcherState, a
          // second occurrence appends to its lists rather than replacing them.
          case 34: {
            JavaClient$BatcherState$Builder subBuilder = JavaClient$BatcherState.newBuilder();
            if ((bits & 0x00000008) == 0x00000008) {
              subBuilder.mergeFrom(batcherState);
            }
            input.a(subBuilder, extensionRegistry);
            setBatcherState(subBuilder.buildPartial());
            break;
          }
        }
      }
    }

    /**
     * isValid always returns true, so build returns the buildPartial result.
     */
    public final JavaClient$ProtocolHandlerState build() {
      JavaClient$ProtocolHandlerState result = buildPartial();
      if (!result.isValid()) {
        throw new UninitializedMessageException();
      }
      return result;
    }

    public final JavaClient$ProtocolHandlerState buildPartial() {
      JavaClient$ProtocolHandlerState result = new JavaClient$ProtocolHandlerState(this, (byte) 0);
      // Bits map one to one, so builder bits 0xF give result.bits 0xF, and the builder's own bits
      // are left as they were.
      int from_bitField0_ = bits;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.protocolVersion = protocolVersion;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.clientTime = clientTime;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.serverTime = serverTime;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.batcherState = batcherState;
      result.bits = to_bitField0_;
      return result;
    }

    private JavaClient$ProtocolHandlerState$Builder copy() {
      // A new builder is merged from a snapshot; the nested batcher state is shared by reference
      // because the new builder's bits start clear.
      return new JavaClient$ProtocolHandlerState$Builder().mergeFrom(buildPartial());
    }

  static JavaClient$ProtocolHandlerState$Builder create() {
    return new JavaClient$ProtocolHandlerState$Builder();
  }

  // Builds a parsed message and reports a missing required field as a parse error.
  static JavaClient$ProtocolHandlerState buildParsed(JavaClient$ProtocolHandlerState$Builder builder)
      throws InvalidProtocolBufferException {
    // Since isValid always returns true, the buildPartial result is returned as is.
    JavaClient$ProtocolHandlerState result = builder.buildPartial();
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
