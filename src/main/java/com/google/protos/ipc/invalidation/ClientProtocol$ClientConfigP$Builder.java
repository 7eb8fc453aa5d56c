/*
 * Collects the thirteen fields of a ClientConfigP and builds immutable instances. Field n is
 * recorded by setting bit 1<<(n-1) of mask a; for example, field 10 sets 0x200 = 512. The setters,
 * the merge and the tag loop in c(CodedInputStream, ...) all follow this rule. Fields 1 and 10
 * hold messages and are combined with the current value instead of being replaced when they are
 * already set. d() copies every value and the mask into a new message.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class ClientProtocol$ClientConfigP$Builder
  extends GeneratedMessageLite$Builder
  implements ClientProtocol$ClientConfigPOrBuilder
{
  // Bit mask of the fields that have been set
  private int a;
  private boolean i;
  private boolean l;
  /**
   * Starts as ClientProtocol$Version.d(). The merge compares against that same object to choose
   * between replacing and combining.
   */
  private ClientProtocol$Version b = ClientProtocol$Version.d();
  /**
   * The initial values of fields 2 to 13 match the values in ClientConfigP's static block, so an
   * unset field reads the same in a built message as in the default instance.
   */
  private int c = 60000;
  private int d = 10000;
  private int e = 1200000;
  private int f = 21600000;
  private int g = 500;
  private int h = 20;
  private int j = 2000;
  private ClientProtocol$ProtocolHandlerConfigP k = ClientProtocol$ProtocolHandlerConfigP.d();
  private int m = 60000;
  private boolean n = true;
  
  ClientProtocol$ClientConfigP$Builder() {}
  
  static ClientProtocol$ClientConfigP access$4500(ClientProtocol$ClientConfigP$Builder builder)
    throws InvalidProtocolBufferException
  {
    ClientProtocol$ClientConfigP result = builder.d();
    if (!result.E()) {
      throw new UninitializedMessageException().a();
    }
    return result;
  }
  
  private ClientProtocol$ClientConfigP$Builder c(CodedInputStream input, ExtensionRegistryLite registry)
  {
    for (;;)
    {
      int tag = input.a();
      // Cases are protobuf tags, the field number shifted left three bits plus the wire type. 10
      // and 82 are fields 1 and 10, length-delimited; the other cases, multiples of 8 from 16
      // (field 2) to 104 (field 13), are varints. For scalar fields the last value read wins.
      switch (tag)
      {
      default: 
        // Unknown fields are skipped; reading ends when a field can't be skipped
        if (!input.b(tag)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 10: 
        ClientProtocol$Version$Builder versionBuilder = ClientProtocol$Version.newBuilder();
        // When field 1 is already set, versionBuilder is seeded with the current value via
        // a(this.b) before input.a fills it. a(Version) then stores versionBuilder.d() and sets
        // bit 0x1.
        if ((this.a & 0x1) == 1) {
          versionBuilder.a(this.b);
        }
        input.a(versionBuilder, registry);
        a(versionBuilder.d());
        break;
      case 16: 
        this.a |= 0x2;
        this.c = input.c();
        break;
      case 24: 
        this.a |= 0x4;
        this.d = input.c();
        break;
      case 32: 
        this.a |= 0x8;
        this.e = input.c();
        break;
      case 40: 
        this.a |= 0x10;
        this.f = input.c();
        break;
      case 48: 
        this.a |= 0x20;
        this.g = input.c();
        break;
      case 56: 
        this.a |= 0x40;
        this.h = input.c();
        break;
      case 64: 
        this.a |= 0x80;
        this.i = input.d();
        break;
      case 72: 
        this.a |= 0x100;
        this.j = input.c();
        break;
      case 82: 
        ClientProtocol$ProtocolHandlerConfigP$Builder handlerBuilder = ClientProtocol$ProtocolHandlerConfigP.newBuilder();
        if ((this.a & 0x200) == 512) {
          handlerBuilder.a(this.k);
        }
        input.a(handlerBuilder, registry);
        ClientProtocol$ProtocolHandlerConfigP handlerConfig = handlerBuilder.d();
        // Same seeding as field 1, but the store is inline: null throws before k or bit 0x200
        // changes.
        if (handlerConfig == null) {
          throw new NullPointerException();
        }
        this.k = handlerConfig;
        this.a |= 0x200;
        break;
      case 88: 
        this.a |= 0x400;
        this.l = input.d();
        break;
      case 96: 
        this.a |= 0x800;
        this.m = input.c();
        break;
      case 104: 
        this.a |= 0x1000;
        this.n = input.d();
      }
    }
  }
  
  static ClientProtocol$ClientConfigP$Builder access$5700()
  {
    return new ClientProtocol$ClientConfigP$Builder();
  }
  
  /**
   * Builds a snapshot with d() and merges it into a fresh builder. Only fields marked present
   * carry over, and the fresh builder already holds the same initial values for the rest.
   */
  private ClientProtocol$ClientConfigP$Builder f()
  {
    return new ClientProtocol$ClientConfigP$Builder().a(d());
  }
  
  @Override
  public final AbstractMessageLite$Builder a()
  {
    return f();
  }
  
  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite registry)
  {
    return c(input, registry);
  }
  
  public final ClientProtocol$ClientConfigP d()
  {
    // j rebuilds the presence mask from a, while every value is copied regardless of its bit. For
    // a = 0x201, j starts at 1, keeps it because bit 0x1 is set, then gains 0x200, giving result.b
    // = 0x201.
    int j = 1;
    ClientProtocol$ClientConfigP result = new ClientProtocol$ClientConfigP(this, (byte)0);
    int i = this.a;
    if ((i & 0x1) != 1) {
      j = 0;
    }
    result.c = this.b;
    if ((i & 0x2) == 2) {
      j |= 2;
    }
    result.d = this.c;
    if ((i & 0x4) == 4) {
      j |= 4;
    }
    result.e = this.d;
    if ((i & 0x8) == 8) {
      j |= 8;
    }
    result.f = this.e;
    if ((i & 0x10) == 16) {
      j |= 0x10;
    }
    result.g = this.f;
    if ((i & 0x20) == 32) {
      j |= 0x20;
    }
    result.h = this.g;
    if ((i & 0x40) == 64) {
      j |= 0x40;
    }
    result.i = this.h;
    if ((i & 0x80) == 128) {
      j |= 0x80;
    }
    result.j = this.i;
    if ((i & 0x100) == 256) {
      j |= 0x100;
    }
    result.k = this.j;
    if ((i & 0x200) == 512) {
      j |= 0x200;
    }
    result.l = this.k;
    if ((i & 0x400) == 1024) {
      j |= 0x400;
    }
    result.m = this.l;
    if ((i & 0x800) == 2048) {
      j |= 0x800;
    }
    result.n = this.m;
    if ((i & 0x1000) == 4096) {
      j |= 0x1000;
    }
    result.o = this.n;
    result.b = j;
    return result;
  }
  
  @Override
  public final Object clone()
  {
    return f();
  }
  
  @Override
  public final GeneratedMessageLite$Builder b()
  {
    return f();
  }
  
  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite registry)
  {
    return c(input, registry);
  }
  
  public final ClientProtocol$ClientConfigP$Builder a(ClientProtocol$ClientConfigP message)
  {
    // The default instance, compared by identity, is skipped. Otherwise present scalar fields
    // overwrite this builder's values, either through setters or inline.
    if (message != ClientProtocol$ClientConfigP.d())
    {
      if (message.e()) {
        ClientProtocol$Version version = message.f();
        // Combines through ClientProtocol$Version.a(this.b).a(version).d() only when field 1 is
        // set and is not the object from ClientProtocol$Version.d(); otherwise the incoming
        // version replaces it. Either way bit 0x1 ends up set.
        if ((this.a & 0x1) == 1 && this.b != ClientProtocol$Version.d()) {
          this.b = ClientProtocol$Version.a(this.b).a(version).d();
        } else {
          this.b = version;
        }
        this.a |= 0x1;
      }
      if (message.g()) {
        a(message.h());
      }
      if (message.i()) {
        b(message.j());
      }
      if (message.k()) {
        c(message.l());
      }
      if (message.m()) {
        this.a |= 0x10;
        this.f = message.n();
      }
      if (message.o()) {
        this.a |= 0x20;
        this.g = message.p();
      }
      if (message.q()) {
        this.a |= 0x40;
        this.h = message.r();
      }
      if (message.s()) {
        this.a |= 0x80;
        this.i = message.t();
      }
      if (message.u()) {
        this.a |= 0x100;
        this.j = message.v();
      }
      if (message.w()) {
        ClientProtocol$ProtocolHandlerConfigP handlerConfig = message.x();
        // Same rule as field 1, applied to k and bit 0x200.
        if ((this.a & 0x200) == 512 && this.k != ClientProtocol$ProtocolHandlerConfigP.d()) {
          this.k = ClientProtocol$ProtocolHandlerConfigP.a(this.k).a(handlerConfig).d();
        } else {
          this.k = handlerConfig;
        }
        this.a |= 0x200;
      }
      if (message.y()) {
        a(message.z());
      }
      if (message.A()) {
        this.a |= 0x800;
        this.m = message.B();
      }
      if (message.C()) {
        b(message.D());
      }
    }
    return this;
  }
  
  /**
   * Like d(), but throws UninitializedMessageException when E() reports false.
   */
  public final ClientProtocol$ClientConfigP c()
  {
    ClientProtocol$ClientConfigP result = d();
    if (!result.E()) {
      throw new UninitializedMessageException();
    }
    return result;
  }
  
  /**
   * Field 2 setter (bit 0x2). b(int) does the same for field 3 and c(int) for field 4; none of
   * them checks the range of the value.
   */
  public final ClientProtocol$ClientConfigP$Builder a(int value)
  {
    this.a |= 0x2;
    this.c = value;
    return this;
  }
  
  public final ClientProtocol$ClientConfigP$Builder c(int value)
  {
    this.a |= 0x8;
    this.e = value;
    return this;
  }
  
  /**
   * Field 11 setter (bit 0x400). b(boolean) below does the same for field 13 (bit 0x1000).
   */
  public final ClientProtocol$ClientConfigP$Builder a(boolean value)
  {
    this.a |= 0x400;
    this.l = value;
    return this;
  }
  
  public final ClientProtocol$ClientConfigP$Builder b(boolean value)
  {
    this.a |= 0x1000;
    this.n = value;
    return this;
  }
  
  /**
   * Stores builder.c() into k without combining it with the current value, and marks field 10 as
   * present.
   */
  public final ClientProtocol$ClientConfigP$Builder a(ClientProtocol$ProtocolHandlerConfigP$Builder builder)
  {
    this.k = builder.c();
    this.a |= 0x200;
    return this;
  }
  
  public final ClientProtocol$ClientConfigP$Builder b(int value)
  {
    this.a |= 0x4;
    this.d = value;
    return this;
  }
  
  public final ClientProtocol$ClientConfigP$Builder a(ClientProtocol$Version version)
  {
    // Null throws before any state changes, so a failed call leaves b and the mask untouched.
    if (version == null) {
      throw new NullPointerException();
    }
    this.b = version;
    this.a |= 0x1;
    return this;
  }

  /**
   * mergeFrom is a named alias for a(ClientConfigP); buildPartial below is likewise an alias for
   * d(), with no E() check.
   */
  public final ClientProtocol$ClientConfigP$Builder mergeFrom(ClientProtocol$ClientConfigP other)
  {
    return a(other);
  }

  public final ClientProtocol$ClientConfigP buildPartial()
  {
    return d();
  }
}
