/*
 * Collects the values of a three-field message (an ObjectIdP, a boolean and a string) and turns
 * them into an AndroidService$ListenerUpcall$RegistrationFailureUpcall. Values arrive in three
 * ways: through the typed setters, by merging a built message in a(RegistrationFailureUpcall), or
 * from the stream loop c(...), which both inherited stream overloads call. d() copies the state
 * into a new message without checking it. c() and access$4500 add the k() check.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder extends GeneratedMessageLite$Builder implements AndroidService$ListenerUpcall$RegistrationFailureUpcallOrBuilder {
  /**
   * Presence mask with 0x1 for b, 0x2 for c and 0x4 for d. Setters and parsing only OR bits in,
   * and nothing in this class clears one.
   */
  private int a;
  private ClientProtocol$ObjectIdP b = ClientProtocol$ObjectIdP.d();
  private boolean c;
  /**
   * Holds either a String from a(String) or the ByteString that the stream's e() returns. d()
   * passes either one to the message unchanged.
   */
  private Object d = "";
  
  AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder() {}
  
  /**
   * Used by the message's parseFrom. When k() fails it throws the result of a() on a new
   * UninitializedMessageException, while c() throws the exception itself.
   */
  static AndroidService$ListenerUpcall$RegistrationFailureUpcall access$4500(AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder paramBuilder)
    throws InvalidProtocolBufferException
  {
    AndroidService$ListenerUpcall$RegistrationFailureUpcall localRegistrationFailureUpcall = paramBuilder.d();
    boolean bool = localRegistrationFailureUpcall.k();
    if (!bool) {
      throw new UninitializedMessageException().a();
    }
    return localRegistrationFailureUpcall;
  }
  
  /**
   * Loops until a() gives 0 or b(i) returns false for an unmatched value. The cases follow the
   * protobuf tag rule of field times 8 plus wire type: 10 = 1*8+2 and 26 = 3*8+2 are
   * length-delimited fields 1 and 3, and 16 = 2*8+0 is varint field 2.
   */
  private AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder c(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
  {
    for (;;)
    {
      int i = paramCodedInputStream.a();
      // a zero tag, or a field the stream cannot skip, ends the read
      switch (i)
      {
      default: 
        if (!paramCodedInputStream.b(i)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 10: 
        ClientProtocol$ObjectIdP$Builder localBuilder = ClientProtocol$ObjectIdP.newBuilder();
        // An existing field 1 seeds the nested builder, so a repeated field 1 in one stream is
        // read into a builder that already holds b rather than into an empty one.
        if ((a & 0x1) == 1) {
          localBuilder.a(b);
        }
        paramCodedInputStream.a(localBuilder, paramExtensionRegistryLite);
        a(localBuilder.d());
        break;
      case 16: 
        a |= 0x2;
        c = paramCodedInputStream.d();
        break;
      case 26: 
        a |= 0x4;
        d = paramCodedInputStream.e();
      }
    }
  }
  
  static AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder access$5700()
  {
    return new AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder();
  }
  
  /**
   * Copies the builder by building with d() and merging the result into a fresh builder. This is
   * what a(), b() and clone() return.
   */
  private AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder f()
  {
    AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder localBuilder1 = new AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder();
    AndroidService$ListenerUpcall$RegistrationFailureUpcall localRegistrationFailureUpcall = d();
    return localBuilder1.a(localRegistrationFailureUpcall);
  }
  
  @Override
  public final AbstractMessageLite$Builder a()
  {
    return f();
  }
  
  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
  {
    return c(paramCodedInputStream, paramExtensionRegistryLite);
  }
  
  public final AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder a(AndroidService$ListenerUpcall$RegistrationFailureUpcall paramRegistrationFailureUpcall)
  {
    if (paramRegistrationFailureUpcall == AndroidService$ListenerUpcall$RegistrationFailureUpcall.d()) {
      return this;
    }
    if (paramRegistrationFailureUpcall.e())
    {
      ClientProtocol$ObjectIdP localObjectIdP1 = paramRegistrationFailureUpcall.f();
      // The incoming value replaces b outright when field 1 is unset here or b is the very
      // instance ClientProtocol$ObjectIdP.d() returns. Otherwise both values go through the
      // builder that ClientProtocol$ObjectIdP.a(b) returns.
      if (((a & 0x1) != 1) || (b == ClientProtocol$ObjectIdP.d()))
      {
        b = localObjectIdP1;
        a |= 0x1;
      }
      else
      {
        ClientProtocol$ObjectIdP localObjectIdP2 = b;
        ClientProtocol$ObjectIdP$Builder localBuilder1 = ClientProtocol$ObjectIdP.a(localObjectIdP2);
        ClientProtocol$ObjectIdP$Builder localBuilder2 = localBuilder1.a(localObjectIdP1);
        b = localBuilder2.d();
        a |= 0x1;
      }
    }
    if (paramRegistrationFailureUpcall.g())
    {
      boolean bool1 = paramRegistrationFailureUpcall.h();
      a(bool1);
    }
    if (paramRegistrationFailureUpcall.i())
    {
      String str = paramRegistrationFailureUpcall.j();
      a(str);
    }
    return this;
  }
  
  public final AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder a(ClientProtocol$ObjectIdP paramObjectIdP)
  {
    if (paramObjectIdP == null) {
      throw new NullPointerException();
    }
    b = paramObjectIdP;
    a |= 0x1;
    return this;
  }
  
  public final AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder a(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    a |= 0x4;
    d = paramString;
    return this;
  }
  
  public final AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder a(boolean paramBoolean)
  {
    a |= 0x2;
    c = paramBoolean;
    return this;
  }
  
  @Override
  public final GeneratedMessageLite$Builder b()
  {
    return f();
  }
  
  @Override
  public final MessageLite$Builder b(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
  {
    return c(paramCodedInputStream, paramExtensionRegistryLite);
  }
  
  public final AndroidService$ListenerUpcall$RegistrationFailureUpcall c()
  {
    AndroidService$ListenerUpcall$RegistrationFailureUpcall localRegistrationFailureUpcall = d();
    boolean bool = localRegistrationFailureUpcall.k();
    if (!bool) {
      throw new UninitializedMessageException();
    }
    return localRegistrationFailureUpcall;
  }
  
  @Override
  public final Object clone()
  {
    return f();
  }
  
  /**
   * Copies all three values whatever the bits say and rebuilds the mask bit by bit. Example: a =
   * 0x5 starts i at 1, keeps it for bit 0x1, skips 0x2 and adds 0x4, giving the message b = 0x5.
   */
  public final AndroidService$ListenerUpcall$RegistrationFailureUpcall d()
  {
    int i = 1;
    AndroidService$ListenerUpcall$RegistrationFailureUpcall localRegistrationFailureUpcall = new AndroidService$ListenerUpcall$RegistrationFailureUpcall(this, (byte) 0);
    int j = a;
    // only the presence bits of fields that were set carry over
    if ((j & 0x1) != 1) {
      i = 0;
    }
    ClientProtocol$ObjectIdP localObjectIdP = b;
    localRegistrationFailureUpcall.c = localObjectIdP;
    if ((j & 0x2) == 2) {
      i |= 0x2;
    }
    boolean bool = c;
    localRegistrationFailureUpcall.d = bool;
    if ((j & 0x4) == 4) {
      i |= 0x4;
    }
    Object localObject = d;
    localRegistrationFailureUpcall.e = localObject;
    localRegistrationFailureUpcall.b = i;
    return localRegistrationFailureUpcall;
  }
}
