/*
 * Accumulates the single bytes field of a TokenControlMessage and builds the message from it. The
 * field is set either by the read loop, which accepts only tag 10, or by merging another message;
 * both routes set bit 0x1 in a. c() copies the value and that bit into a new message. buildPartial
 * and mergeTokenControlMessage only forward to c() and the merge, and access$4500 serves parseFrom
 * by also checking the built result's initialization.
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

public final class ClientProtocol$TokenControlMessage$Builder
    extends GeneratedMessageLite$Builder
    implements ClientProtocol$TokenControlMessageOrBuilder
{
  // Presence bits of the field below
  private int a;

  /**
   * Starts at ByteString.a, the same value the message's default instance holds, so an unset field
   * builds to that value.
   */
  private ByteString b = ByteString.a;

  ClientProtocol$TokenControlMessage$Builder() {}

  /**
   * Used by parseFrom once the stream has been read; throws when g() on the built message is
   * false.
   */
  static ClientProtocol$TokenControlMessage access$4500(ClientProtocol$TokenControlMessage$Builder builder)
    throws InvalidProtocolBufferException
  {
    ClientProtocol$TokenControlMessage result = builder.c();
    if (!result.g()) {
      throw new UninitializedMessageException().a();
    }
    return result;
  }

  // Reads tagged fields until the end of input or a tag that cannot be skipped
  private ClientProtocol$TokenControlMessage$Builder c(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    while (true) {
      int tag = input.a();
      switch (tag) {
      default:
        // When input.b returns false, this case falls through into case 0 and the loop returns.
        if (input.b(tag)) {
          continue;
        }
      case 0:
        return this;
      // Tag 10 is the only field read; there is no break, but leaving the switch just restarts the
      // loop.
      case 10:
        this.a |= 1;
        this.b = input.e();
      }
    }
  }

  static ClientProtocol$TokenControlMessage$Builder access$5700()
  {
    return new ClientProtocol$TokenControlMessage$Builder();
  }

  /**
   * Copies by building the current state and merging it into a new builder.
   */
  private ClientProtocol$TokenControlMessage$Builder e()
  {
    return new ClientProtocol$TokenControlMessage$Builder().a(c());
  }

  @Override
  public final AbstractMessageLite$Builder a() {
    return e(); } 
  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) { return c(input, extensionRegistry); } 
  @Override
  public final Object clone() { return e(); } 
  @Override
  public final GeneratedMessageLite$Builder b()
  {
    return e(); } 
  @Override
public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return c(input, extensionRegistry);
  }

  public final ClientProtocol$TokenControlMessage c()
  {
    int from_bitField = this.a;

    int to_bitField = 0;
    ClientProtocol$TokenControlMessage result = new ClientProtocol$TokenControlMessage(this, (byte) 0);
    // b is copied even when unset, so the built message carries the builder's current value; only
    // the bit decides whether it counts as present.
    if ((from_bitField & 0x1) == 1)
      to_bitField |= 1;
    result.c = this.b;
    result.b = to_bitField;

    return result;
  }

  public final ClientProtocol$TokenControlMessage$Builder a(ClientProtocol$TokenControlMessage other) {
    // The shared default instance is recognized by identity and merges as nothing.
    if (other == ClientProtocol$TokenControlMessage.d())
      return this;
    if (other.e()) {
      ByteString value = other.f();
      // A null value throws; otherwise it overwrites b and marks the field present.
      if (value == null) {
        throw new NullPointerException();
      }
      this.a |= 1;
      this.b = value;
    }
    return this;
  }

  public final ClientProtocol$TokenControlMessage$Builder mergeTokenControlMessage(ClientProtocol$TokenControlMessage other) {
    return a(other);
  }

  public final ClientProtocol$TokenControlMessage buildPartial() {
    return c();
  }
}
