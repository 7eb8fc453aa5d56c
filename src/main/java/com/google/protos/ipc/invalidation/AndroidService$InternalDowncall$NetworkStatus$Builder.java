/*
 * Builds NetworkStatus messages, which carry one optional online flag; the flag comes from
 * mergeFrom, from the stream loop or from a clone. There is no setter or buildPartial. build
 * copies the flag without any initialization test, and buildParsed adds that test after calling
 * build.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

/**
 * Builder for {@link AndroidService$InternalDowncall$NetworkStatus}.
 */
public final class AndroidService$InternalDowncall$NetworkStatus$Builder extends
    GeneratedMessageLite$Builder implements
        AndroidService$InternalDowncall$NetworkStatusOrBuilder {

  // Bit 0x1: online.
  private int presenceFlags;

  /**
   * Meaningful only while bit 0x1 is set; it starts as false.
   */
  private boolean online;

  AndroidService$InternalDowncall$NetworkStatus$Builder() {
  }

  /**
   * Called by parseFrom; because build does no initialization check itself, the check happens
   * here.
   */
  static AndroidService$InternalDowncall$NetworkStatus buildParsed(
      AndroidService$InternalDowncall$NetworkStatus$Builder builder)
      throws InvalidProtocolBufferException {
    AndroidService$InternalDowncall$NetworkStatus result = builder.build();
    if (!result.isInitialized()) {
      throw new UninitializedMessageException().a();
    }
    return result;
  }

  /**
   * Reads tagged fields from {@code input} until the end of input or a tag that cannot be skipped.
   */
  private AndroidService$InternalDowncall$NetworkStatus$Builder mergeFromStream(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    // Tag 8 is field 1 with wire type 0, that is (1 << 3) | 0. Tag 0 ends the loop, and any other
    // tag goes to default, which keeps looping unless input.b(tag) returns false. A repeated field
    // 1 overwrites the earlier value.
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
        case 8: {
          presenceFlags |= 0x00000001;
          online = input.d();
          break;
        }
      }
    }
  }

  static AndroidService$InternalDowncall$NetworkStatus$Builder create() {
    return new AndroidService$InternalDowncall$NetworkStatus$Builder();
  }

  private AndroidService$InternalDowncall$NetworkStatus$Builder cloneBuilder() {
    // Snapshots the state through build and merges it into a new builder; the snapshot is a new
    // instance, so the merge copies its bit.
    return new AndroidService$InternalDowncall$NetworkStatus$Builder().mergeFrom(build());
  }

  @Override
  public final AbstractMessageLite$Builder a() {
    return cloneBuilder();
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  /**
   * Writes the flag and its bit inline since there is no setter; a message without bit 0x1 leaves
   * this builder unchanged.
   */
  public final AndroidService$InternalDowncall$NetworkStatus$Builder mergeFrom(AndroidService$InternalDowncall$NetworkStatus other) {
    if (other == AndroidService$InternalDowncall$NetworkStatus.getDefaultInstance()) {
      return this;
    }
    if (other.hasOnline()) {
      boolean value = other.getOnline();
      presenceFlags |= 0x00000001;
      online = value;
    }
    return this;
  }

  @Override
  public final GeneratedMessageLite$Builder b() {
    return cloneBuilder();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  /**
   * Copies online even when it is unset, and only the bit decides hasOnline; for example, a new
   * builder yields flags 0 and online false.
   */
  public final AndroidService$InternalDowncall$NetworkStatus build() {
    AndroidService$InternalDowncall$NetworkStatus result =
        new AndroidService$InternalDowncall$NetworkStatus(this, (byte) 0);
    int from_presenceFlags = presenceFlags;
    int to_presenceFlags = 0;
    if (((from_presenceFlags & 0x00000001) == 0x00000001)) {
      to_presenceFlags |= 0x00000001;
    }
    result.online = online;
    result.presenceFlags = to_presenceFlags;
    return result;
  }

  @Override
  public final Object clone() {
    return cloneBuilder();
  }
}
