/*
 * Holds the built ObjectIdP and boolean of a two-field message, set by the builder's d() through
 * the package-visible fields b, c and d. a(CodedOutputStream) first calls c(), which sums and
 * caches the encoded size in f. It then writes field 1 and field 2 only where b has bit 0x1 or
 * 0x2. parseFrom reads through a new builder and finishes with its checked build.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidService$ListenerUpcall$RegistrationStatusUpcall extends GeneratedMessageLite implements AndroidService$ListenerUpcall$RegistrationStatusUpcallOrBuilder
{
  /**
   * Default instance with values from the static block. Its b is never assigned, so it reports no
   * field and sizes to 0.
   */
  private static final AndroidService$ListenerUpcall$RegistrationStatusUpcall a = new AndroidService$ListenerUpcall$RegistrationStatusUpcall();
  int b;
  ClientProtocol$ObjectIdP c;
  boolean d;
  private byte e = -1;
  /**
   * Cached result of c(), which is -1 until first computed.
   */
  private int f = -1;
  
  static
  {
    a.c = ClientProtocol$ObjectIdP.d();
    a.d = false;
  }
  
  private AndroidService$ListenerUpcall$RegistrationStatusUpcall() {}
  
  private AndroidService$ListenerUpcall$RegistrationStatusUpcall(AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder paramBuilder)
  {
    super((byte) 0);
  }
  
  /**
   * Constructor the builder calls. The byte only separates it from the private constructor it
   * delegates to.
   */
  AndroidService$ListenerUpcall$RegistrationStatusUpcall(AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder paramBuilder, byte paramByte)
  {
    this(paramBuilder);
  }
  
  public static AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder a(AndroidService$ListenerUpcall$RegistrationStatusUpcall paramRegistrationStatusUpcall)
  {
    return newBuilder().a(paramRegistrationStatusUpcall);
  }
  
  public static AndroidService$ListenerUpcall$RegistrationStatusUpcall d()
  {
    return a;
  }
  
  public static AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder newBuilder()
  {
    return AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder.access$5700();
  }
  
  /**
   * Finishes through access$4500, so a result that fails i() throws from there.
   */
  public static AndroidService$ListenerUpcall$RegistrationStatusUpcall parseFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder localBuilder = (AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder)newBuilder().a(paramInputStream);
    return AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder.access$4500(localBuilder);
  }
  
  @Override
  public final void a(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    c();
    int i = b;
    if ((i & 0x1) == 1)
    {
      ClientProtocol$ObjectIdP localObjectIdP = c;
      paramCodedOutputStream.a(1, localObjectIdP);
    }
    i = b;
    if ((i & 0x2) == 2)
    {
      boolean bool1 = d;
      paramCodedOutputStream.a(2, bool1);
    }
  }
  
  @Override
  public final int c()
  {
    // Example: b = 0x2 skips field 1 and returns only field 2's size, which is then cached in f.
    int i = 0;
    int j = f;
    if (j != -1) {
      return j;
    }
    j = b;
    if ((j & 0x1) == 1)
    {
      ClientProtocol$ObjectIdP localObjectIdP = c;
      j = CodedOutputStream.b(1, localObjectIdP);
      i = 0 + j;
    }
    j = b;
    if ((j & 0x2) == 2)
    {
      boolean bool1 = d;
      j = CodedOutputStream.b(2, bool1);
      i += j;
    }
    f = i;
    return i;
  }
  
  public final boolean e()
  {
    return (b & 0x1) == 1;
  }
  
  public final ClientProtocol$ObjectIdP f()
  {
    return c;
  }
  
  public final boolean g()
  {
    return (b & 0x2) == 2;
  }
  
  public final boolean h()
  {
    return d;
  }
  
  // memoized; -1 means not yet computed
  public final boolean i()
  {
    // The first call stores 1 and returns true. After that the answer is true only when e is 1.
    boolean bool = true;
    int j = e;
    if (j != -1)
    {
      if (j != 1) {
        bool = false;
      }
    }
    else {
      e = 1;
    }
    return bool;
  }

  public static AndroidService$ListenerUpcall$RegistrationStatusUpcall getDefaultInstance()
  {
    return a;
  }
}
