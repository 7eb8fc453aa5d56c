/*
 * Holds one optional bytes field c, flagged by bit 0x1 of b, produced by the TokenControlMessage
 * builder or read from a stream by parseFrom. c() sums the size once and caches it in e, and
 * a(CodedOutputStream) calls c() before passing the field on, only when its bit is set. g() caches
 * its answer in d. The default instance holds ByteString.a with no bit set and is returned by both
 * d() and getDefaultInstance().
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class ClientProtocol$TokenControlMessage
    extends GeneratedMessageLite
    implements ClientProtocol$TokenControlMessageOrBuilder
{
  private static final ClientProtocol$TokenControlMessage a = new ClientProtocol$TokenControlMessage();

  // Presence bits of the field below
  int b;

  ByteString c;

  // Cached initialization state: -1 means not yet checked
  private byte d = -1;

  // Cached serialized size: -1 means not yet computed
  private int e = -1;
  private ClientProtocol$TokenControlMessage(ClientProtocol$TokenControlMessage$Builder builder)
  {
    super((byte) 0);
  }

  ClientProtocol$TokenControlMessage(ClientProtocol$TokenControlMessage$Builder builder, byte unused)
  {
    this(builder);
  }

  private ClientProtocol$TokenControlMessage() {}

  public static ClientProtocol$TokenControlMessage d()
  {
    return a;
  }

  public static ClientProtocol$TokenControlMessage$Builder newBuilder() {
    return ClientProtocol$TokenControlMessage$Builder.access$5700();
  }

  public static ClientProtocol$TokenControlMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return ClientProtocol$TokenControlMessage$Builder.access$4500((ClientProtocol$TokenControlMessage$Builder)newBuilder().a(inputStream));
  }

  @Override
  public final void a(CodedOutputStream output)
    throws IOException
  {
    c();
    // Nothing is passed when bit 0x1 is clear, so the default instance writes no bytes and c()
    // reports 0.
    if ((this.b & 0x1) == 1) output.a(1, this.c);
  }

  @Override
  public final int c()
  {
    // e starts at -1; the first call stores the total and later calls return it even if c changes.
    int size = this.e;
    if (size != -1) return size;

    size = 0;
    if ((this.b & 0x1) == 1) size += CodedOutputStream.b(1, this.c);
    this.e = size;
    return size;
  }

  public final boolean e()
  {
    return (this.b & 0x1) == 1;
  }

  public final ByteString f() { return this.c; } 
  /**
   * The first call stores 1 in d and reports true; later calls read the cached byte.
   */
  public final boolean g() {
    byte isInitialized = this.d;
    if (isInitialized != -1) {
      return (isInitialized == 1) ? true : false;
    }
    this.d = 1;
    return true;
  }

  /**
   * Starts a new builder merged from prototype; toBuilder below does the same.
   */
  public static ClientProtocol$TokenControlMessage$Builder a(ClientProtocol$TokenControlMessage prototype) {
    return newBuilder().a(prototype);
  }

  static
  {
    a.c = ByteString.a;
  }

  public static ClientProtocol$TokenControlMessage getDefaultInstance()
  {
    return a;
  }

  public static ClientProtocol$TokenControlMessage$Builder toBuilder(ClientProtocol$TokenControlMessage prototype)
  {
    return a(prototype);
  }
}
