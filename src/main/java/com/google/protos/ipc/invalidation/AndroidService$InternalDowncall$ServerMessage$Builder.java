/*
 * Builds ServerMessage messages, which carry one optional byte payload. Values come from
 * setPayload, mergeFrom or the stream loop, and each path sets bit 0x1 of presenceFlags.
 * buildPartial copies the payload and the bit into a new message. build and buildParsed add an
 * initialization test on top, and the clone paths rebuild a fresh builder from a partial snapshot.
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

/**
 * Builder for {@link AndroidService$InternalDowncall$ServerMessage}.
 */
public final class AndroidService$InternalDowncall$ServerMessage$Builder
    extends GeneratedMessageLite$Builder
    implements AndroidService$InternalDowncall$ServerMessageOrBuilder {

  // Bit 0x1: payload.
  private int presenceFlags;

  /**
   * Meaningful only while bit 0x1 is set.
   */
  private ByteString payload = ByteString.a;

  AndroidService$InternalDowncall$ServerMessage$Builder() {
  }

  /**
   * Called by parseFrom after the stream merge; it applies the same initialization test as build.
   */
  static AndroidService$InternalDowncall$ServerMessage buildParsed(
      AndroidService$InternalDowncall$ServerMessage$Builder builder)
      throws InvalidProtocolBufferException {
    AndroidService$InternalDowncall$ServerMessage result = builder.buildPartial();
    if (!result.isInitialized()) {
      throw new UninitializedMessageException().a();
    }
    return result;
  }

  /**
   * Reads tagged fields from {@code input} until the end of input or a tag that cannot be skipped.
   */
  private AndroidService$InternalDowncall$ServerMessage$Builder mergeFromStream(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    // Tag 10 is field 1 with wire type 2, that is (1 << 3) | 2. Tag 0 ends the loop, and other
    // tags go to default, which keeps looping unless input.b(tag) returns false. A repeated field
    // 1 replaces the earlier payload rather than appending to it.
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
        case 10: {
          presenceFlags |= 0x00000001;
          this.payload = input.e();
          break;
        }
      }
    }
  }

  static AndroidService$InternalDowncall$ServerMessage$Builder create() {
    return new AndroidService$InternalDowncall$ServerMessage$Builder();
  }

  private AndroidService$InternalDowncall$ServerMessage$Builder cloneBuilder() {
    // The partial snapshot is a new instance rather than the default, so mergeFrom copies its
    // payload and bit, and both builders share that ByteString.
    return new AndroidService$InternalDowncall$ServerMessage$Builder().mergeFrom(buildPartial());
  }

  @Override
  public final AbstractMessageLite$Builder a() {
    return cloneBuilder();
  }

  @Override
  public final AbstractMessageLite$Builder a(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public final AndroidService$InternalDowncall$ServerMessage$Builder mergeFrom(AndroidService$InternalDowncall$ServerMessage other) {
    // The payload is copied only when other has it flagged; otherwise this builder keeps its own.
    if (other == AndroidService$InternalDowncall$ServerMessage.getDefaultInstance()) return this;
    if (other.hasPayload()) {
      setPayload(other.getPayload());
    }
    return this;
  }

  @Override
  public final GeneratedMessageLite$Builder b() {
    return cloneBuilder();
  }

  @Override
  public final MessageLite$Builder b(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public final AndroidService$InternalDowncall$ServerMessage$Builder setPayload(ByteString value) {
    // Null is rejected before the bit is set, so a failed call leaves the builder as it was.
    if (value == null) { throw new NullPointerException(); }
    presenceFlags |= 0x00000001;
    this.payload = value;
    return this;
  }

  /**
   * buildPartial plus the initialization test, which throws UninitializedMessageException when it
   * fails.
   */
  public final AndroidService$InternalDowncall$ServerMessage build() {
    AndroidService$InternalDowncall$ServerMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw new UninitializedMessageException();
    }
    return result;
  }

  @Override
  public final Object clone() {
    return cloneBuilder();
  }

  /**
   * The payload reference is copied even when unset, and only bit 0x1 decides hasPayload on the
   * result.
   */
  public final AndroidService$InternalDowncall$ServerMessage buildPartial() {
    AndroidService$InternalDowncall$ServerMessage result =
        new AndroidService$InternalDowncall$ServerMessage(this, (byte) 0);
    int from_presenceFlags = presenceFlags;
    int to_presenceFlags = 0;
    if (((from_presenceFlags & 0x00000001) == 0x00000001)) {
      to_presenceFlags |= 0x00000001;
    }
    result.payload = payload;
    result.presenceFlags = to_presenceFlags;
    return result;
  }
}
