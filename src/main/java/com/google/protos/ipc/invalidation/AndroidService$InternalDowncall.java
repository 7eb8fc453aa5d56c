/*
 * Holds an immutable message with five optional fields, whose presence is tracked by the bits of
 * b: 0x1 for field 1 through 0x10 for field 5. Parsing from bytes or from a stream goes through a
 * fresh builder and then the builder's access$4500. Serialization writes only the fields whose
 * bits are set, in field-number order. The serialized size is computed once and cached in i, and
 * the initialization result is cached in h.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidService$InternalDowncall extends GeneratedMessageLite implements AndroidService$InternalDowncallOrBuilder
{
  /**
   * Shared default instance returned by d(). The static block at the end of the class gives its
   * message fields default instances instead of null.
   */
  private static final AndroidService$InternalDowncall a = new AndroidService$InternalDowncall();
  // Bit flags marking which optional fields are set.
  int b;
  ClientProtocol$Version c;
  AndroidService$InternalDowncall$ServerMessage d;
  AndroidService$InternalDowncall$NetworkStatus e;
  boolean f;
  AndroidService$InternalDowncall$CreateClient g;
  // Cached initialization state (-1 = not yet computed).
  private byte h = -1;
  // Cached serialized size (-1 = not yet computed).
  private int i = -1;

  private AndroidService$InternalDowncall()
  {
  }

  private AndroidService$InternalDowncall(AndroidService$InternalDowncall$Builder builder)
  {
    super((byte) 0);
  }

  AndroidService$InternalDowncall(AndroidService$InternalDowncall$Builder builder, byte ignored)
  {
    this(builder);
  }

  public static AndroidService$InternalDowncall a(byte[] data)
    throws InvalidProtocolBufferException
  {
    return AndroidService$InternalDowncall$Builder.access$4500((AndroidService$InternalDowncall$Builder) newBuilder().a(data));
  }

  public static AndroidService$InternalDowncall d()
  {
    return a;
  }

  public static AndroidService$InternalDowncall$Builder newBuilder()
  {
    return AndroidService$InternalDowncall$Builder.access$5700();
  }

  public static AndroidService$InternalDowncall parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return AndroidService$InternalDowncall$Builder.access$4500((AndroidService$InternalDowncall$Builder) newBuilder().a(input));
  }

  @Override
  public final void a(CodedOutputStream output)
    throws IOException
  {
    // c() is called only to fill the size cache i; its return value is discarded.
    c();
    // Each field is written under its own number only when its bit in b is set. For example, b =
    // 0x5 writes field 1 (c) and field 3 (e) and nothing else.
    if ((0x1 & this.b) == 1)
      output.a(1, this.c);
    if ((0x2 & this.b) == 2)
      output.a(2, this.d);
    if ((0x4 & this.b) == 4)
      output.a(3, this.e);
    if ((0x8 & this.b) == 8)
      output.a(4, this.f);
    if ((0x10 & this.b) == 16)
      output.a(5, this.g);
  }

  @Override
  public final int c()
  {
    int size = this.i;
    // Any value other than -1 is a size computed earlier and is returned unchanged, so later
    // changes to the fields are not reflected in it.
    if (size != -1)
      return size;
    size = 0;
    if ((0x1 & this.b) == 1)
      size = CodedOutputStream.b(1, this.c) + 0;
    if ((0x2 & this.b) == 2)
      size += CodedOutputStream.b(2, this.d);
    if ((0x4 & this.b) == 4)
      size += CodedOutputStream.b(3, this.e);
    if ((0x8 & this.b) == 8)
      size += CodedOutputStream.b(4, this.f);
    if ((0x10 & this.b) == 16)
      size += CodedOutputStream.b(5, this.g);
    this.i = size;
    return size;
  }

  public final boolean e()
  {
    return (0x1 & this.b) == 1;
  }

  public final ClientProtocol$Version f()
  {
    return this.c;
  }

  public final boolean g()
  {
    return (0x2 & this.b) == 2;
  }

  public final AndroidService$InternalDowncall$ServerMessage h()
  {
    return this.d;
  }

  public final boolean i()
  {
    return (0x4 & this.b) == 4;
  }

  public final AndroidService$InternalDowncall$NetworkStatus j()
  {
    return this.e;
  }

  public final boolean k()
  {
    return (0x8 & this.b) == 8;
  }

  public final boolean l()
  {
    return this.f;
  }

  public final boolean m()
  {
    return (0x10 & this.b) == 16;
  }

  public final AndroidService$InternalDowncall$CreateClient n()
  {
    return this.g;
  }

  public final boolean o()
  {
    boolean initialized = true;
    // h is private and only ever stored as 1 here, so the first call replaces -1 with 1, and every
    // call returns true.
    byte state = this.h;
    if (state != -1)
    {
      if (state != 1)
        initialized = false;
    }
    else
    {
      this.h = 1;
    }
    return initialized;
  }

  static
  {
    // Sub-message fields get default instances rather than null, so the getters on d() return
    // usable values.
    a.c = ClientProtocol$Version.d();
    a.d = AndroidService$InternalDowncall$ServerMessage.getDefaultInstance();
    a.e = AndroidService$InternalDowncall$NetworkStatus.getDefaultInstance();
    a.f = false;
    a.g = AndroidService$InternalDowncall$CreateClient.getDefaultInstance();
  }
}
