/*
 * Accumulates two integer fields for a Version message, each flagged by a presence bit in a, and
 * builds the message from them. Values arrive through the setters a(int) and b(int), through the
 * read loop for tags 8 and 16, or through a merge from another Version that itself calls the
 * setters. d() builds without any check, while c() and access$4500 build through d() and throw
 * when the result's i() is false. Copies are made by building and merging into a new builder.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class ClientProtocol$Version$Builder
    extends GeneratedMessageLite$Builder
    implements ClientProtocol$VersionOrBuilder
{
  // Presence bits of the fields below
  private int a;
  private int b;
  private int c;

  ClientProtocol$Version$Builder() {}

  /**
   * Serves parsing: builds through d() and throws when i() on the result is false.
   */
  static ClientProtocol$Version access$4500(ClientProtocol$Version$Builder builder)
    throws InvalidProtocolBufferException
  {
    ClientProtocol$Version result = builder.d();
    if (!result.i()) {
      throw new UninitializedMessageException().a();
    }
    return result;
  }

  // Reads tagged fields until the end of input or a tag that cannot be skipped
  private ClientProtocol$Version$Builder c(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    // Tag 8 fills b and tag 16 fills c; tag 0, or a tag for which input.b returns false, ends the
    // read through the fall-through into case 0.
    while (true) {
      int tag = input.a();
      switch (tag) {
      default:
        if (input.b(tag)) {
          continue;
        }
      case 0:
        return this;
      case 8:
        this.a |= 1;
        this.b = input.c();
        break;
      // No break after this case: leaving the switch restarts the loop.
      case 16:
        this.a |= 2;
        this.c = input.c();
      }
    }
  }

  static ClientProtocol$Version$Builder access$5700()
  {
    return new ClientProtocol$Version$Builder();
  }

  private ClientProtocol$Version$Builder f()
  {
    return new ClientProtocol$Version$Builder().a(d());
  }

  @Override
  public final AbstractMessageLite$Builder a() {
    return f(); } 
  /**
   * The setters mark the field present even for 0, so a(0) still makes field one count as set in
   * the built message.
   */
  public final ClientProtocol$Version$Builder a(int value) { this.a |= 1;
    this.b = value;
    return this; } 
  public final ClientProtocol$Version$Builder b(int value) { this.a |= 2;
    this.c = value;
    return this; } 
  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) { return c(input, extensionRegistry); } 
  @Override
  public final Object clone() { return f(); } 
  @Override
  public final GeneratedMessageLite$Builder b()
  {
    return f(); } 
  @Override
public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return c(input, extensionRegistry);
  }

  /**
   * Throws the exception directly, whereas access$4500 throws what the exception's a() returns.
   */
  public final ClientProtocol$Version c()
  {
    ClientProtocol$Version result = d();
    if (result.i()) {
      return result;
    }
    throw new UninitializedMessageException();
  }

  public final ClientProtocol$Version d()
  {
    int from_bitField = this.a;

    int to_bitField = 0;
    ClientProtocol$Version result = new ClientProtocol$Version(this, (byte) 0);
    // Both ints are copied as they are and only the bits move into result.b; for example, when a
    // is 2, result.b is 2 and result.c is 0.
    if ((from_bitField & 0x1) == 1)
      to_bitField |= 1;
    result.c = this.b;
    if ((from_bitField & 0x2) == 2)
      to_bitField |= 2;
    result.d = this.c;
    result.b = to_bitField;

    return result;
  }

  public final ClientProtocol$Version$Builder a(ClientProtocol$Version other) {
    // The default instance is skipped by identity; otherwise each set field goes through its
    // setter, overwriting this builder's value.
    if (other == ClientProtocol$Version.d())
      return this;
    if (other.e()) {
      a(other.f());
    }
    if (other.g()) {
      b(other.h());
    }
    return this;
  }

  /**
   * mergeVersion, mergeFrom and buildPartial only forward to a(Version) and d().
   */
  public final ClientProtocol$Version$Builder mergeVersion(ClientProtocol$Version other) {
    return a(other);
  }

  public final ClientProtocol$Version$Builder mergeFrom(ClientProtocol$Version other) {
    return a(other);
  }

  public final ClientProtocol$Version buildPartial() {
    return d();
  }
}
