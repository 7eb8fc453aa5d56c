/*
 * Accumulates the fields of an InternalDowncall from encoded input and turns them into the
 * message. Parsing enters through either two-argument a or b, and both run c, which sets a
 * presence bit in a for each field it reads. d then copies the fields and bits into a new message.
 * access$5700 makes an empty builder and access$4500 finishes one, while the copy methods a(), b()
 * and clone all go through f.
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
 * Builder for InternalDowncall. Bits of a: 0x1 version b, 0x2 server message c, 0x4 network status
 * d, 0x8 the flag e, 0x10 create client f. The files call no setter, so fields come from parsing.
 */
public final class AndroidService$InternalDowncall$Builder extends GeneratedMessageLite$Builder implements AndroidService$InternalDowncallOrBuilder
{
  private int a;
  /**
   * Each submessage field starts from what its type's d() or getDefaultInstance() returns, and c
   * merges into the held value only once the matching bit in a is set.
   */
  private ClientProtocol$Version b = ClientProtocol$Version.d();
  private AndroidService$InternalDowncall$ServerMessage c = AndroidService$InternalDowncall$ServerMessage.getDefaultInstance();
  private AndroidService$InternalDowncall$NetworkStatus d = AndroidService$InternalDowncall$NetworkStatus.getDefaultInstance();
  private boolean e;
  private AndroidService$InternalDowncall$CreateClient f = AndroidService$InternalDowncall$CreateClient.getDefaultInstance();

  AndroidService$InternalDowncall$Builder()
  {
  }

  /**
   * Builds with d(), which checks nothing, then throws UninitializedMessageException when o() on
   * the result returns false; otherwise the built message is returned.
   */
  static AndroidService$InternalDowncall access$4500(AndroidService$InternalDowncall$Builder builder)
    throws InvalidProtocolBufferException
  {
    AndroidService$InternalDowncall result = builder.d();
    if (!result.o())
      throw new UninitializedMessageException().a();
    return result;
  }

  static AndroidService$InternalDowncall$Builder access$5700()
  {
    return new AndroidService$InternalDowncall$Builder();
  }

  // Reads fields until the end of the input or a tag that cannot be skipped. An embedded message
  // that appears again merges into the value already held.
  private AndroidService$InternalDowncall$Builder c(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    while (true)
    {
      int tag = input.a();
      // Tags follow the protobuf wire rule of field number times 8 plus wire type: 10 is field 1
      // with type 2 (length-delimited), 26 is 3*8+2 for field 3, and 32 is 4*8+0, a varint, for
      // the boolean field 4.
      switch (tag)
      {
      case 0:
        return this;
      case 10:
        ClientProtocol$Version$Builder version = ClientProtocol$Version.newBuilder();
        // Example: a second version field arriving after the first finds bit 0x1 already set, so
        // the new builder starts from this.b and the second occurrence merges on top of it.
        if ((0x1 & this.a) == 1)
          version.a(this.b);
        input.a(version, extensionRegistry);
        this.b = version.d();
        this.a |= 0x1;
        break;
      case 18:
        AndroidService$InternalDowncall$ServerMessage$Builder serverMessage = AndroidService$InternalDowncall$ServerMessage.newBuilder();
        if ((0x2 & this.a) == 2)
          serverMessage.mergeFrom(this.c);
        input.a(serverMessage, extensionRegistry);
        this.c = serverMessage.buildPartial();
        this.a |= 0x2;
        break;
      case 26:
        AndroidService$InternalDowncall$NetworkStatus$Builder networkStatus = AndroidService$InternalDowncall$NetworkStatus.newBuilder();
        if ((0x4 & this.a) == 4)
          networkStatus.mergeFrom(this.d);
        input.a(networkStatus, extensionRegistry);
        this.d = networkStatus.build();
        this.a |= 0x4;
        break;
      case 32:
        // The boolean is replaced outright, so a repeated field 4 keeps the last value read.
        this.e = input.d();
        this.a |= 0x8;
        break;
      case 42:
        AndroidService$InternalDowncall$CreateClient$Builder createClient = AndroidService$InternalDowncall$CreateClient.newBuilder();
        if ((0x10 & this.a) == 16)
          createClient.mergeFrom(this.f);
        input.a(createClient, extensionRegistry);
        this.f = createClient.buildPartial();
        this.a |= 0x10;
        break;
      default:
        // Reading stops when input.b returns false, and the fields read so far are kept.
        if (!input.b(tag))
          return this;
      }
    }
  }

  // A copy holding the same fields and presence bits.
  private AndroidService$InternalDowncall$Builder f()
  {
    // The copy shares the held submessage references rather than copying them.
    AndroidService$InternalDowncall$Builder copy = new AndroidService$InternalDowncall$Builder();
    copy.a = this.a;
    copy.b = this.b;
    copy.c = this.c;
    copy.d = this.d;
    copy.e = this.e;
    copy.f = this.f;
    return copy;
  }

  /**
   * Unchecked build; every field is copied, and the bits decide which are present.
   */
  public final AndroidService$InternalDowncall d()
  {
    AndroidService$InternalDowncall result = new AndroidService$InternalDowncall(this, (byte) 0);
    // The message's b receives the builder's presence bits, so a field never read still holds its
    // starting value but reads as absent.
    result.b = this.a;
    result.c = this.b;
    result.d = this.c;
    result.e = this.d;
    result.f = this.e;
    result.g = this.f;
    return result;
  }

  @Override
  public final AbstractMessageLite$Builder a()
  {
    return f();
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return c(input, extensionRegistry);
  }

  @Override
  public final GeneratedMessageLite$Builder b()
  {
    return f();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return c(input, extensionRegistry);
  }

  @Override
  public final Object clone()
  {
    return f();
  }
}
