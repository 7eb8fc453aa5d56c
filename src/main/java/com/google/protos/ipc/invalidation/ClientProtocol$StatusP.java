/*
 * Holds a status made of a code and a text value, each flagged by a presence bit in b, and built
 * through the StatusP builder. The text lives in d as either a String or a ByteString. j()
 * converts it to bytes for writing and sizing, and h() converts it to a String for readers; each
 * stores its result back in d, so the next call skips the conversion. Writing calls c() first so
 * the size is cached in f. The static block gives the default instance SUCCESS and an empty
 * string.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class ClientProtocol$StatusP
    extends GeneratedMessageLite
    implements ClientProtocol$StatusPOrBuilder
{
  private static final ClientProtocol$StatusP a = new ClientProtocol$StatusP();

  // Presence bits of the fields below
  int b;

  ClientProtocol$StatusP$Code c;

  // Either a String or a ByteString, converted lazily
  Object d;

  // Cached initialization state: -1 means not yet checked
  private byte e = -1;

  // Cached serialized size: -1 means not yet computed
  private int f = -1;
  private ClientProtocol$StatusP(ClientProtocol$StatusP$Builder builder)
  {
    super((byte) 0);
  }

  ClientProtocol$StatusP(ClientProtocol$StatusP$Builder builder, byte unused)
  {
    this(builder);
  }

  private ClientProtocol$StatusP() {}

  public static ClientProtocol$StatusP d()
  {
    return a;
  }

  /**
   * Converts a String in d once through ByteString.a and replaces d with the result; a ByteString
   * already in d is returned as is.
   */
  private ByteString j() { Object ref = this.d;
    if ((ref instanceof String)) {
      ByteString bytes = ByteString.a((String)ref);
      this.d = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  public static ClientProtocol$StatusP$Builder newBuilder() {
    return ClientProtocol$StatusP$Builder.access$5700();
  }

  public static ClientProtocol$StatusP parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return ClientProtocol$StatusP$Builder.access$4500((ClientProtocol$StatusP$Builder)newBuilder().a(inputStream));
  }

  @Override
  public final void a(CodedOutputStream output)
    throws IOException
  {
    c();
    if ((this.b & 0x1) == 1) {
      // The code is passed as its number from a(), for example 2 for TRANSIENT_FAILURE, not as the
      // enum constant.
      output.b(1, this.c.a());
    }
    if ((this.b & 0x2) == 2) output.a(2, j());
  }

  @Override
  public final int c()
  {
    // f starts at -1; the first call stores the total and later calls return it unchanged.
    int size = this.f;
    if (size != -1) return size;

    size = 0;
    if ((this.b & 0x1) == 1) {
      size += CodedOutputStream.d(1, this.c.a());
    }
    if ((this.b & 0x2) == 2) size += CodedOutputStream.b(2, j());
    this.f = size;
    return size;
  }

  public final boolean e()
  {
    return (this.b & 0x1) == 1;
  }

  public final ClientProtocol$StatusP$Code f() { return this.c; } 
  public final boolean g() { return (this.b & 0x2) == 2; } 
  public final String h() {
    Object ref = this.d;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bytes = (ByteString)ref;
    String s = bytes.d();
    // Cache the decoded string only when the bytes are valid UTF-8
    if (Internal.a(bytes)) {
      this.d = s;
    }
    return s;
  }

  /**
   * The first call stores 1 in e and reports true; later calls read the cached byte.
   */
  public final boolean i() {
    byte isInitialized = this.e;
    if (isInitialized != -1) {
      return (isInitialized == 1) ? true : false;
    }
    this.e = 1;
    return true;
  }

  /**
   * Starts a builder preloaded with prototype's set fields; passing the default instance yields a
   * builder with no fields marked set.
   */
  public static ClientProtocol$StatusP$Builder a(ClientProtocol$StatusP prototype) {
    return newBuilder().a(prototype);
  }

  static
  {
    a.c = ClientProtocol$StatusP$Code.SUCCESS;
    a.d = "";
  }
}
