/*
 * Holds one server-to-client message made of up to eight optional sub-messages, each paired with a
 * bit in b that records whether it is present. Instances come from the builder through a(byte[])
 * or parseFrom, or from the shared default instance returned by d(). The static block fills that
 * default instance's fields with each sub-message type's own default instance. Writing calls c()
 * first, so the serialized size is computed and cached in l before any field is emitted. Both
 * methods visit the fields in the same order, bits 0x1 through 0x80 with the numbers 1 through 8,
 * and the paired accessors read those same bits and fields.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class ClientProtocol$ServerToClientMessage
    extends GeneratedMessageLite
    implements ClientProtocol$ServerToClientMessageOrBuilder
{
  /**
   * Shared default instance returned by d(); the static block fills its sub-message fields, and
   * its b is never set in this class, so none of them counts as present.
   */
  private static final ClientProtocol$ServerToClientMessage a;

  // Presence bits of the optional fields below
  int b;

  ClientProtocol$ServerHeader c;

  ClientProtocol$TokenControlMessage d;

  ClientProtocol$InvalidationMessage e;

  ClientProtocol$RegistrationStatusMessage f;

  ClientProtocol$RegistrationSyncRequestMessage g;

  ClientProtocol$ConfigChangeMessage h;

  ClientProtocol$InfoRequestMessage i;

  ClientProtocol$ErrorMessage j;

  // Cached initialization state: -1 means not yet checked
  private byte k = -1;

  // Cached serialized size: -1 means not yet computed
  private int l = -1;
  private ClientProtocol$ServerToClientMessage(ClientProtocol$ServerToClientMessage$Builder builder)
  {
    super((byte) 0);
  }

  ClientProtocol$ServerToClientMessage(ClientProtocol$ServerToClientMessage$Builder builder, byte unused)
  {
    this(builder);
  }

  private ClientProtocol$ServerToClientMessage() {}

  /**
   * Fills a fresh builder from the byte array and hands it to the builder's buildParsed to produce
   * the message.
   */
  public static ClientProtocol$ServerToClientMessage a(byte[] data)
    throws InvalidProtocolBufferException
  {
    return ClientProtocol$ServerToClientMessage$Builder.buildParsed((ClientProtocol$ServerToClientMessage$Builder)newBuilder().a(data));
  }

  public static ClientProtocol$ServerToClientMessage d()
  {
    return a;
  }

  public static ClientProtocol$ServerToClientMessage$Builder newBuilder() { return ClientProtocol$ServerToClientMessage$Builder.create(); } 
  public static ClientProtocol$ServerToClientMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return ClientProtocol$ServerToClientMessage$Builder.buildParsed((ClientProtocol$ServerToClientMessage$Builder)newBuilder().a(inputStream));
  }

  @Override
  public final void a(CodedOutputStream output)
    throws IOException
  {
    // c() runs first so the size cache in l is filled before any bytes go out; its return value is
    // not used here.
    c();
    // Each field is passed on only when its presence bit is set, with the numbers 1 to 8 in bit
    // order; a message whose b is 0 passes nothing.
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
    if ((this.b & 0x40) == 64) {
      output.a(7, this.i);
    }
    if ((this.b & 0x80) == 128) {
      output.a(8, this.j);
    }
  }

  @Override
  public final int c()
  {
    // l starts at -1, so the first call sums the set fields and stores the total, and every later
    // call returns that stored value unchanged.
    int size = this.l;
    if (size != -1) return size;

    size = 0;
    // Example: with only bits 0x1 and 0x4 set, b is 5 and the size is the sum of the entries for
    // numbers 1 and 3; on the default instance b is 0, so the size is 0.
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
    if ((this.b & 0x40) == 64) {
      size += CodedOutputStream.b(7, this.i);
    }
    if ((this.b & 0x80) == 128) {
      size += CodedOutputStream.b(8, this.j);
    }
    this.l = size;
    return size;
  }

  /**
   * Each boolean accessor tests one presence bit, from 0x1 here to 0x80 in s(), while the getter
   * that follows returns the matching field whether or not its bit is set.
   */
  public final boolean e()
  {
    return (this.b & 0x1) == 1;
  }

  public final ClientProtocol$ServerHeader f() {
    return this.c;
  }

  public final boolean g() {
    return (this.b & 0x2) == 2;
  }

  public final ClientProtocol$TokenControlMessage h() {
    return this.d;
  }

  public final boolean i() {
    return (this.b & 0x4) == 4;
  }

  public final ClientProtocol$InvalidationMessage j() {
    return this.e;
  }

  public final boolean k() {
    return (this.b & 0x8) == 8;
  }

  public final ClientProtocol$RegistrationStatusMessage l() {
    return this.f;
  }

  public final boolean m() {
    return (this.b & 0x10) == 16;
  }

  public final ClientProtocol$RegistrationSyncRequestMessage n() {
    return this.g;
  }

  public final boolean o() {
    return (this.b & 0x20) == 32;
  }

  public final ClientProtocol$ConfigChangeMessage p() {
    return this.h;
  }

  public final boolean q() {
    return (this.b & 0x40) == 64;
  }

  public final ClientProtocol$InfoRequestMessage r() {
    return this.i;
  }

  public final boolean s() {
    return (this.b & 0x80) == 128;
  }

  public final ClientProtocol$ErrorMessage t() {
    return this.j;
  }

  /**
   * Returns the cached answer once k has been set; the first call stores 1 in k and reports true,
   * so every later call takes the early return.
   */
  public final boolean u() {
    byte isInitialized = this.k;
    if (isInitialized != -1) {
      return (isInitialized == 1) ? true : false;
    }

    this.k = 1;
    return true;
  }

  static {
    // Builds the default instance and gives each sub-message field the default instance of its
    // type, leaving b at 0.
    a = new ClientProtocol$ServerToClientMessage();

    a.c = ClientProtocol$ServerHeader.getDefaultInstance();
    a.d = ClientProtocol$TokenControlMessage.d();
    a.e = ClientProtocol$InvalidationMessage.d();
    a.f = ClientProtocol$RegistrationStatusMessage.d();
    a.g = ClientProtocol$RegistrationSyncRequestMessage.getDefaultInstance();
    a.h = ClientProtocol$ConfigChangeMessage.d();
    a.i = ClientProtocol$InfoRequestMessage.d();
    a.j = ClientProtocol$ErrorMessage.d();
  }
}
