/*
 * Collects an ObjectIdP and a boolean, with presence bits 0x1 and 0x2 in a, and turns them into an
 * AndroidService$ListenerUpcall$RegistrationStatusUpcall. Values come from the setters, from
 * merging a built message in a(RegistrationStatusUpcall), or from the stream loop c(...), which
 * both inherited stream overloads call. d() builds without a check, and c() and access$4500 add
 * the i() check, differing only in what they throw. f(), behind a(), b() and clone(), copies the
 * builder by building and merging.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder extends GeneratedMessageLite$Builder implements AndroidService$ListenerUpcall$RegistrationStatusUpcallOrBuilder {
  /**
   * Presence bits are 0x1 for b and 0x2 for c. They are only ever ORed in.
   */
  private int a;
  private ClientProtocol$ObjectIdP b = ClientProtocol$ObjectIdP.d();
  private boolean c;
  
  AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder() {}
  
  /**
   * Used by the message's parseFrom. On a failed i() check it throws what a() returns on a new
   * UninitializedMessageException.
   */
  static AndroidService$ListenerUpcall$RegistrationStatusUpcall access$4500(AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder paramBuilder)
    throws InvalidProtocolBufferException
  {
    AndroidService$ListenerUpcall$RegistrationStatusUpcall localRegistrationStatusUpcall = paramBuilder.d();
    boolean bool = localRegistrationStatusUpcall.i();
    if (!bool) {
      throw new UninitializedMessageException().a();
    }
    return localRegistrationStatusUpcall;
  }
  
  /**
   * Runs until a() gives 0 or b(i) returns false for an unmatched value. By the rule field times 8
   * plus wire type, 10 is length-delimited field 1 and 16 is varint field 2, and any other value,
   * such as field 3's 26, falls to default.
   */
  private AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder c(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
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
        // An existing field 1 seeds the nested builder, so a second field 1 in the stream is read
        // into a builder already holding b.
        if ((a & 0x1) == 1) {
          localBuilder.a(b);
        }
        paramCodedInputStream.a(localBuilder, paramExtensionRegistryLite);
        a(localBuilder.d());
        break;
      case 16: 
        a |= 0x2;
        c = paramCodedInputStream.d();
      }
    }
  }
  
  static AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder access$5700()
  {
    return new AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder();
  }
  
  /**
   * d() keeps the bits and the merge copies every set field, so the new builder ends up with the
   * same bits and values.
   */
  private AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder f()
  {
    AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder localBuilder1 = new AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder();
    AndroidService$ListenerUpcall$RegistrationStatusUpcall localRegistrationStatusUpcall = d();
    return localBuilder1.a(localRegistrationStatusUpcall);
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
  
  public final AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder a(AndroidService$ListenerUpcall$RegistrationStatusUpcall paramRegistrationStatusUpcall)
  {
    if (paramRegistrationStatusUpcall == AndroidService$ListenerUpcall$RegistrationStatusUpcall.d()) {
      return this;
    }
    if (paramRegistrationStatusUpcall.e())
    {
      ClientProtocol$ObjectIdP localObjectIdP1 = paramRegistrationStatusUpcall.f();
      // The incoming value replaces b when field 1 is unset here or b is the exact instance
      // ClientProtocol$ObjectIdP.d() returns. Otherwise both go through the builder from
      // ClientProtocol$ObjectIdP.a(b).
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
    if (paramRegistrationStatusUpcall.g())
    {
      boolean bool1 = paramRegistrationStatusUpcall.h();
      a(bool1);
    }
    return this;
  }
  
  public final AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder a(ClientProtocol$ObjectIdP paramObjectIdP)
  {
    if (paramObjectIdP == null) {
      throw new NullPointerException();
    }
    b = paramObjectIdP;
    a |= 0x1;
    return this;
  }
  
  public final AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder a(boolean paramBoolean)
  {
    // Marks field 2 present for false as well as true.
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
  
  public final AndroidService$ListenerUpcall$RegistrationStatusUpcall c()
  {
    AndroidService$ListenerUpcall$RegistrationStatusUpcall localRegistrationStatusUpcall = d();
    boolean bool = localRegistrationStatusUpcall.i();
    if (!bool) {
      throw new UninitializedMessageException();
    }
    return localRegistrationStatusUpcall;
  }
  
  @Override
  public final Object clone()
  {
    return f();
  }
  
  /**
   * Copies both values regardless of bits. Example: a = 0x2 starts i at 1, drops it to 0 because
   * bit 0x1 is clear, then adds 0x2, so the message gets b = 0x2.
   */
  public final AndroidService$ListenerUpcall$RegistrationStatusUpcall d()
  {
    int i = 1;
    AndroidService$ListenerUpcall$RegistrationStatusUpcall localRegistrationStatusUpcall = new AndroidService$ListenerUpcall$RegistrationStatusUpcall(this, (byte) 0);
    int j = a;
    // only the presence bits of fields that were set carry over
    if ((j & 0x1) != 1) {
      i = 0;
    }
    ClientProtocol$ObjectIdP localObjectIdP = b;
    localRegistrationStatusUpcall.c = localObjectIdP;
    if ((j & 0x2) == 2) {
      i |= 0x2;
    }
    boolean bool = c;
    localRegistrationStatusUpcall.d = bool;
    localRegistrationStatusUpcall.b = i;
    return localRegistrationStatusUpcall;
  }
}
