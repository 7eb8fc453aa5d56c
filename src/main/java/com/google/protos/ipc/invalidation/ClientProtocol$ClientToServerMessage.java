/*
 * Holds a client-to-server message of six optional submessages and encodes it. A field counts only
 * when its bit in b is set. c() sums the encoded sizes of the present fields once and caches the
 * total in j, and a() calls c() before writing each present field in field-number order. The
 * shared instance from d() has no bit set, and q() caches its answer in i.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Client-to-server message with six optional submessage fields, numbered 1 to 6. Bit n-1 of b
 * marks field n as present.
 */
public final class ClientProtocol$ClientToServerMessage
    extends GeneratedMessageLite
    implements ClientProtocol$ClientToServerMessageOrBuilder
{
  private static final ClientProtocol$ClientToServerMessage a;

  // Presence bits of the optional fields below
  int b;

  ClientProtocol$ClientHeader c;

  ClientProtocol$InitializeMessage d;

  ClientProtocol$RegistrationMessage e;

  ClientProtocol$RegistrationSyncMessage f;

  ClientProtocol$InvalidationMessage g;

  ClientProtocol$InfoMessage h;

  // Cached initialization state: -1 means not yet checked
  private byte i = -1;

  // Cached serialized size: -1 means not yet computed
  private int j = -1;
  private ClientProtocol$ClientToServerMessage(ClientProtocol$ClientToServerMessage$Builder builder)
  {
    // The builder assigns the fields after construction.
    super((byte) 0);
  }

  /**
   * Package-private route to the private constructor; the byte argument is ignored.
   */
  ClientProtocol$ClientToServerMessage(ClientProtocol$ClientToServerMessage$Builder builder, byte unused)
  {
    this(builder);
  }

  /**
   * Only the static block uses this, to make the shared instance.
   */
  private ClientProtocol$ClientToServerMessage() {}

  public static ClientProtocol$ClientToServerMessage d()
  {
    return a;
  }

  public static ClientProtocol$ClientToServerMessage$Builder newBuilder() { return ClientProtocol$ClientToServerMessage$Builder.access$5700(); }
  public static ClientProtocol$ClientToServerMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    // Reads the stream through a fresh builder's a(inputStream) and hands that builder to
    // access$4500 for the finished message.
    return ClientProtocol$ClientToServerMessage$Builder.access$4500((ClientProtocol$ClientToServerMessage$Builder)newBuilder().a(inputStream));
  }

  @Override
  public final void a(CodedOutputStream output)
    throws IOException
  {
    // Sizes first: each submessage is written with its size in front.
    c();
    // Each field is gated on the same bit that c() tested, so the same fields are written as were
    // counted.
    if ((this.b & 0x1) == 1) {
      output.a(1, this.c);
    }
    if ((this.b & 0x2) == 2) {
      output.a(2, this.d);
    }
    if ((this.b & 0x4) == 4) {
      output.a(3, this.e);
    }
    if ((this.b & 0x8) == 8) {
      output.a(4, this.f);
    }
    if ((this.b & 0x10) == 16) {
      output.a(5, this.g);
    }
    if ((this.b & 0x20) == 32) {
      output.a(6, this.h);
    }
  }

  @Override
  public final int c()
  {
    int size = this.j;
    // The first call computes and stores the size, and every later call returns j without looking
    // at b again.
    if (size != -1) return size;

    size = 0;
    // Example: b = 0x5 marks fields 1 and 3, so 0x5 & 0x1 == 1 and 0x5 & 0x4 == 4 add their sizes,
    // while fields 2, 4, 5 and 6 add nothing.
    if ((this.b & 0x1) == 1) {
      size += CodedOutputStream.b(1, this.c);
    }
    if ((this.b & 0x2) == 2) {
      size += CodedOutputStream.b(2, this.d);
    }
    if ((this.b & 0x4) == 4) {
      size += CodedOutputStream.b(3, this.e);
    }
    if ((this.b & 0x8) == 8) {
      size += CodedOutputStream.b(4, this.f);
    }
    if ((this.b & 0x10) == 16) {
      size += CodedOutputStream.b(5, this.g);
    }
    if ((this.b & 0x20) == 32) {
      size += CodedOutputStream.b(6, this.h);
    }
    this.j = size;
    return size;
  }

  /**
   * Paired presence and value accessors for fields 1 to 6 in order; a getter returns the field
   * even when its bit is clear.
   */
  public final boolean e() { return (this.b & 0x1) == 1; }
  public final ClientProtocol$ClientHeader f() { return this.c; }
  public final boolean g() { return (this.b & 0x2) == 2; }
  public final ClientProtocol$InitializeMessage h() { return this.d; }
  public final boolean i() { return (this.b & 0x4) == 4; }
  public final ClientProtocol$RegistrationMessage j() { return this.e; }
  public final boolean k() { return (this.b & 0x8) == 8; }
  public final ClientProtocol$RegistrationSyncMessage l() { return this.f; }
  public final boolean m() { return (this.b & 0x10) == 16; }
  public final ClientProtocol$InvalidationMessage n() { return this.g; }
  public final boolean o() { return (this.b & 0x20) == 32; }
  public final ClientProtocol$InfoMessage p() { return this.h; }

  // No field is required, so the answer is always true.
  public final boolean q()
  {
    // i starts at -1, so only the first call stores 1, and later calls just compare.
    if (this.i == -1) {
      this.i = 1;
    }
    return this.i == 1;
  }

  static {
    // The shared instance fills every field from its type's d() but leaves b at 0, so all six
    // fields read as absent and a() writes none of them.
    a = new ClientProtocol$ClientToServerMessage();
    a.c = ClientProtocol$ClientHeader.d();
    a.d = ClientProtocol$InitializeMessage.d();
    a.e = ClientProtocol$RegistrationMessage.d();
    a.f = ClientProtocol$RegistrationSyncMessage.d();
    a.g = ClientProtocol$InvalidationMessage.d();
    a.h = ClientProtocol$InfoMessage.d();
  }
}
