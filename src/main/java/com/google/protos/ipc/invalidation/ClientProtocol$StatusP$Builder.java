/*
 * Accumulates a status code and a text value for a StatusP message and builds the message from
 * them. Fields are filled either by the read loop over tagged input or by merging another StatusP,
 * and each route sets a presence bit in a. c() copies both values and the set bits into a new
 * StatusP, and access$4500 also checks the result's initialization before returning it. Copies are
 * made by building a snapshot and merging it into a fresh builder.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class ClientProtocol$StatusP$Builder
    extends GeneratedMessageLite$Builder
    implements ClientProtocol$StatusPOrBuilder
{
  // Presence bits of the fields below
  private int a;

  private ClientProtocol$StatusP$Code b = ClientProtocol$StatusP$Code.SUCCESS;

  // Either a String or a ByteString
  private Object c = "";

  ClientProtocol$StatusP$Builder() {}

  /**
   * Serves StatusP.parseFrom after the stream has been read into the builder, and throws when the
   * built message reports itself uninitialized.
   */
  static ClientProtocol$StatusP access$4500(ClientProtocol$StatusP$Builder builder)
    throws InvalidProtocolBufferException
  {
    ClientProtocol$StatusP result = builder.c();
    if (!result.i()) {
      throw new UninitializedMessageException().a();
    }
    return result;
  }

  // Reads tagged fields until the end of input or a tag that cannot be skipped
  private ClientProtocol$StatusP$Builder c(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    // Tag 8 carries the code as an integer and tag 18 the text; tag 0, or any tag for which
    // input.b returns false, ends the read.
    while (true) {
      int tag = input.a();
      switch (tag) {
      // When the tag cannot be skipped, this case falls through into case 0 and returns.
      default:
        if (input.b(tag)) {
          continue;
        }
      case 0:
        return this;
      case 8:
        int rawValue = input.f();
        // A number outside 1 to 3 maps to null and is dropped: the loop continues without setting
        // bit 0x1 or changing b, so an earlier code stays in place.
        ClientProtocol$StatusP$Code value = ClientProtocol$StatusP$Code.a(rawValue);
        if (value == null)
          continue;
        this.a |= 1;
        this.b = value;
        break;
      case 18:
        this.a |= 2;
        // No break is needed: leaving the switch returns to the top of the loop for the next tag.
        this.c = input.e();
      }
    }
  }

  static ClientProtocol$StatusP$Builder access$5700()
  {
    return new ClientProtocol$StatusP$Builder();
  }

  /**
   * Copies by building the current state and merging it into a new builder, which gets its own
   * presence bits.
   */
  private ClientProtocol$StatusP$Builder e()
  {
    return new ClientProtocol$StatusP$Builder().a(c());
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

  public final ClientProtocol$StatusP c()
  {
    int from_bitField = this.a;

    int to_bitField = 0;
    // Values are copied whether or not they were set; only the presence bits are translated, so an
    // unset field still carries the builder's default.
    ClientProtocol$StatusP result = new ClientProtocol$StatusP(this, (byte) 0);
    if ((from_bitField & 0x1) == 1)
      to_bitField |= 1;
    result.c = this.b;
    if ((from_bitField & 0x2) == 2)
      to_bitField |= 2;
    result.d = this.c;
    result.b = to_bitField;

    return result;
  }

  public final ClientProtocol$StatusP$Builder a(ClientProtocol$StatusP other) {
    // The shared default instance is recognized by identity and merges as nothing.
    if (other == ClientProtocol$StatusP.d())
      return this;
    if (other.e()) {
      ClientProtocol$StatusP$Code value = other.f();
      // A null value throws; only fields whose bit is set in other are copied, overwriting this
      // builder's value and marking it present.
      if (value == null) {
        throw new NullPointerException();
      }
      this.a |= 1;
      this.b = value;
    }
    if (other.g()) {
      String value = other.h();
      if (value == null) {
        throw new NullPointerException();
      }
      this.a |= 2;
      this.c = value;
    }
    return this;
  }
}
