/*
 * Immutable ClientConfigP message with thirteen fields, numbered 1 to 13 in declaration order from
 * c through o. Field n is present when bit 1<<(n-1) of b is set. Built instances get every field
 * assigned by the builder's d(), and the static a is the shared default instance whose values the
 * static block sets. a(CodedOutputStream) writes only present fields, and c() sums their sizes in
 * the same order and memoizes the total in q.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class ClientProtocol$ClientConfigP
  extends GeneratedMessageLite
  implements ClientProtocol$ClientConfigPOrBuilder
{
  private static final ClientProtocol$ClientConfigP a = new ClientProtocol$ClientConfigP();
  // Bit mask of the fields that are present
  int b;
  ClientProtocol$Version c;
  int d;
  int e;
  int f;
  int g;
  int h;
  int i;
  boolean j;
  int k;
  ClientProtocol$ProtocolHandlerConfigP l;
  boolean m;
  int n;
  boolean o;
  /**
   * Memo for E(): -1 means not yet computed.
   */
  private byte p = -1;
  /**
   * Size memo for c(); -1 means not computed. It is never cleared, so fields must stay fixed once
   * c() has run.
   */
  private int q = -1;
  
  // Default values of the default instance
  static
  {
    // These values match the builder's initial values, so reading an unset field gives the same
    // value from the default instance as from a built message.
    a.c = ClientProtocol$Version.d();
    a.d = 60000;
    a.e = 10000;
    a.f = 1200000;
    a.g = 21600000;
    a.h = 500;
    a.i = 20;
    a.j = false;
    a.k = 2000;
    a.l = ClientProtocol$ProtocolHandlerConfigP.d();
    a.m = false;
    a.n = 60000;
    a.o = true;
  }
  
  private ClientProtocol$ClientConfigP() {}
  
  private ClientProtocol$ClientConfigP(ClientProtocol$ClientConfigP$Builder builder)
  {
    super((byte)0);
  }
  
  /**
   * Used by the builder's d(), which assigns every field and mask b straight after construction.
   */
  ClientProtocol$ClientConfigP(ClientProtocol$ClientConfigP$Builder builder, byte unused)
  {
    this(builder);
  }
  
  public static ClientProtocol$ClientConfigP$Builder a(ClientProtocol$ClientConfigP message)
  {
    return newBuilder().a(message);
  }
  
  public static ClientProtocol$ClientConfigP d()
  {
    return a;
  }
  
  public static ClientProtocol$ClientConfigP$Builder newBuilder()
  {
    return ClientProtocol$ClientConfigP$Builder.access$5700();
  }
  
  /**
   * Casts the builder returned by a(stream) back to the concrete type and finishes it through
   * access$4500, which throws when E() reports false.
   */
  public static ClientProtocol$ClientConfigP parseFrom(InputStream stream)
    throws InvalidProtocolBufferException
  {
    return ClientProtocol$ClientConfigP$Builder.access$4500((ClientProtocol$ClientConfigP$Builder)newBuilder().a(stream));
  }
  
  /**
   * A() with B() covers field 12 (bit 0x800 = 2048), and C() with D() covers field 13 (bit 0x1000
   * = 4096). Getters return the stored value even when the field is absent.
   */
  public final boolean A()
  {
    return (this.b & 0x800) == 2048;
  }
  
  public final int B()
  {
    return this.n;
  }
  
  public final boolean C()
  {
    return (this.b & 0x1000) == 4096;
  }
  
  public final boolean D()
  {
    return this.o;
  }
  
  public final boolean E()
  {
    byte j = this.p;
    if (j != -1) {
      return j == 1;
    }
    this.p = 1;
    return true;
  }
  
  @Override
  public final void a(CodedOutputStream output)
    throws IOException
  {
    // Computes and caches the size in q before any field is written.
    c();
    // Field numbers 1 to 13 are passed in the same order as their presence bits, so fields are
    // written in field-number order.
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
    if ((this.b & 0x100) == 256) {
      output.a(9, this.k);
    }
    if ((this.b & 0x200) == 512) {
      output.a(10, this.l);
    }
    if ((this.b & 0x400) == 1024) {
      output.a(11, this.m);
    }
    if ((this.b & 0x800) == 2048) {
      output.a(12, this.n);
    }
    if ((this.b & 0x1000) == 4096) {
      output.a(13, this.o);
    }
  }
  
  @Override
  public final int c()
  {
    int j = this.q;
    if (j != -1) {
      return j;
    }
    int i = 0;
    // Fields 1, 8, 10, 11 and 13 use CodedOutputStream.b and the int fields use
    // CodedOutputStream.c. For any mask, this sum must cover exactly the fields that
    // a(CodedOutputStream) writes.
    if ((this.b & 0x1) == 1) {
      i = 0 + CodedOutputStream.b(1, this.c);
    }
    if ((this.b & 0x2) == 2) {
      i += CodedOutputStream.c(2, this.d);
    }
    if ((this.b & 0x4) == 4) {
      i += CodedOutputStream.c(3, this.e);
    }
    if ((this.b & 0x8) == 8) {
      i += CodedOutputStream.c(4, this.f);
    }
    if ((this.b & 0x10) == 16) {
      i += CodedOutputStream.c(5, this.g);
    }
    if ((this.b & 0x20) == 32) {
      i += CodedOutputStream.c(6, this.h);
    }
    if ((this.b & 0x40) == 64) {
      i += CodedOutputStream.c(7, this.i);
    }
    if ((this.b & 0x80) == 128) {
      i += CodedOutputStream.b(8, this.j);
    }
    if ((this.b & 0x100) == 256) {
      i += CodedOutputStream.c(9, this.k);
    }
    if ((this.b & 0x200) == 512) {
      i += CodedOutputStream.b(10, this.l);
    }
    if ((this.b & 0x400) == 1024) {
      i += CodedOutputStream.b(11, this.m);
    }
    if ((this.b & 0x800) == 2048) {
      i += CodedOutputStream.c(12, this.n);
    }
    if ((this.b & 0x1000) == 4096) {
      i += CodedOutputStream.b(13, this.o);
    }
    this.q = i;
    return i;
  }
  
  /**
   * Value getters are not in field order: v() is field 9, p() 6, t() 8, l() 4, r() 7, z() 11, x()
   * 10, j() 3, n() 5, h() 2 and f() 1.
   */
  public final int v()
  {
    return this.k;
  }
  
  public final int p()
  {
    return this.h;
  }
  
  public final boolean t()
  {
    return this.j;
  }
  
  public final int l()
  {
    return this.f;
  }
  
  public final int r()
  {
    return this.i;
  }
  
  public final boolean z()
  {
    return this.m;
  }
  
  public final ClientProtocol$ProtocolHandlerConfigP x()
  {
    return this.l;
  }
  
  public final int j()
  {
    return this.e;
  }
  
  public final int n()
  {
    return this.g;
  }
  
  public final int h()
  {
    return this.d;
  }
  
  public final ClientProtocol$Version f()
  {
    return this.c;
  }
  
  /**
   * The presence checks e(), g(), i(), k(), m(), o(), q(), s(), u(), w() and y() test bits 0x1
   * through 0x400, which are fields 1 to 11 in turn.
   */
  public final boolean e()
  {
    return (this.b & 0x1) == 1;
  }
  
  public final boolean g()
  {
    return (this.b & 0x2) == 2;
  }
  
  public final boolean i()
  {
    return (this.b & 0x4) == 4;
  }
  
  public final boolean k()
  {
    return (this.b & 0x8) == 8;
  }
  
  public final boolean m()
  {
    return (this.b & 0x10) == 16;
  }
  
  public final boolean o()
  {
    return (this.b & 0x20) == 32;
  }
  
  public final boolean q()
  {
    return (this.b & 0x40) == 64;
  }
  
  public final boolean s()
  {
    return (this.b & 0x80) == 128;
  }
  
  public final boolean u()
  {
    return (this.b & 0x100) == 256;
  }
  
  public final boolean w()
  {
    return (this.b & 0x200) == 512;
  }
  
  public final boolean y()
  {
    return (this.b & 0x400) == 1024;
  }

  public static ClientProtocol$ClientConfigP getDefaultInstance()
  {
    return a;
  }

  /**
   * Returns a new builder merged from prototype. Passing the default instance gives a builder with
   * no field marked present.
   */
  public static ClientProtocol$ClientConfigP$Builder toBuilder(ClientProtocol$ClientConfigP prototype)
  {
    return a(prototype);
  }
}
