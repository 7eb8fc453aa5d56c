/*
 * Immutable ApplicationClientIdP message with an int field 1 in c and a ByteString field 2 in d;
 * presence of each field is tracked in mask b. Built instances get c, d and b assigned by the
 * builder's d() right after construction, and the static a is the shared default instance.
 * Serialization writes only present fields, and the answers for size and initialization are
 * memoized in f and e.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class ClientProtocol$ApplicationClientIdP
  extends GeneratedMessageLite
  implements ClientProtocol$ApplicationClientIdPOrBuilder
{
  private static final ClientProtocol$ApplicationClientIdP a = new ClientProtocol$ApplicationClientIdP();
  // Bit mask of the fields that are present
  int b;
  int c;
  ByteString d;
  /**
   * Memo for i(): -1 means not yet computed and 1 means initialized.
   */
  private byte e = -1;
  /**
   * Memo for c(): -1 until the serialized size is first computed. It is never reset, so fields
   * must not change after c() runs.
   */
  private int f = -1;
  
  // Default values of the default instance
  static
  {
    a.c = 0;
    a.d = ByteString.a;
  }
  
  private ClientProtocol$ApplicationClientIdP() {}
  
  private ClientProtocol$ApplicationClientIdP(ClientProtocol$ApplicationClientIdP$Builder builder)
  {
    super((byte)0);
  }
  
  /**
   * Package-private entry for the builder's d(), which assigns c, d and b directly after this
   * returns.
   */
  ClientProtocol$ApplicationClientIdP(ClientProtocol$ApplicationClientIdP$Builder builder, byte unused)
  {
    this(builder);
  }
  
  public static ClientProtocol$ApplicationClientIdP$Builder a(ClientProtocol$ApplicationClientIdP message)
  {
    return newBuilder().a(message);
  }
  
  public static ClientProtocol$ApplicationClientIdP d()
  {
    return a;
  }
  
  public static ClientProtocol$ApplicationClientIdP$Builder newBuilder()
  {
    return ClientProtocol$ApplicationClientIdP$Builder.access$5700();
  }
  
  public static ClientProtocol$ApplicationClientIdP parseFrom(InputStream stream)
    throws InvalidProtocolBufferException
  {
    return ClientProtocol$ApplicationClientIdP$Builder.access$4500((ClientProtocol$ApplicationClientIdP$Builder)newBuilder().a(stream));
  }
  
  @Override
  public final void a(CodedOutputStream output)
    throws IOException
  {
    // c() runs first so that the size memo in f is filled before any field is written.
    c();
    if ((this.b & 0x1) == 1) {
      output.a(1, this.c);
    }
    if ((this.b & 0x2) == 2) {
      output.a(2, this.d);
    }
  }
  
  @Override
  public final int c()
  {
    int j = this.f;
    if (j != -1) {
      return j;
    }
    int i = 0;
    // Only present fields count, so a message with b = 0 has size 0.
    if ((this.b & 0x1) == 1) {
      i = CodedOutputStream.c(1, this.c) + 0;
    }
    if ((this.b & 0x2) == 2) {
      i += CodedOutputStream.b(2, this.d);
    }
    this.f = i;
    return i;
  }
  
  public final boolean e()
  {
    return (this.b & 0x1) == 1;
  }
  
  public final int f()
  {
    return this.c;
  }
  
  public final boolean g()
  {
    return (this.b & 0x2) == 2;
  }
  
  public final ByteString h()
  {
    return this.d;
  }
  
  public final boolean i()
  {
    byte j = this.e;
    if (j != -1) {
      return j == 1;
    }
    this.e = 1;
    return true;
  }
}
