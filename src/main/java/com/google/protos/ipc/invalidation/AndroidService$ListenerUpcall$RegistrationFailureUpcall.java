/*
 * Holds the built values of a three-field message, which the builder's d() fills through the
 * package-visible fields b, c, d and e. a(CodedOutputStream) first calls c(), which sums and
 * caches the encoded size in g, then writes fields 1 to 3 only where the matching bit in b is set.
 * The string field e moves between String and ByteString: l() keeps the encoded form and j() keeps
 * the decoded one. Reading starts at parseFrom, which goes through a new builder.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidService$ListenerUpcall$RegistrationFailureUpcall extends GeneratedMessageLite implements AndroidService$ListenerUpcall$RegistrationFailureUpcallOrBuilder
{
  /**
   * Shared default instance with its values set in the static block. Its b is never assigned, so
   * it stays 0, reports no field set, and c() sizes it at 0.
   */
  private static final AndroidService$ListenerUpcall$RegistrationFailureUpcall a = new AndroidService$ListenerUpcall$RegistrationFailureUpcall();
  int b;
  ClientProtocol$ObjectIdP c;
  boolean d;
  Object e;
  private byte f = -1;
  /**
   * Cached result of c(), which is -1 until first computed.
   */
  private int g = -1;
  
  static
  {
    a.c = ClientProtocol$ObjectIdP.d();
    a.d = false;
    a.e = "";
  }
  
  private AndroidService$ListenerUpcall$RegistrationFailureUpcall() {}
  
  private AndroidService$ListenerUpcall$RegistrationFailureUpcall(AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder paramBuilder)
  {
    super((byte) 0);
  }
  
  /**
   * Constructor the builder's d() calls. The extra byte only gives it a signature distinct from
   * the private constructor it delegates to.
   */
  AndroidService$ListenerUpcall$RegistrationFailureUpcall(AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder paramBuilder, byte paramByte)
  {
    this(paramBuilder);
  }
  
  public static AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder a(AndroidService$ListenerUpcall$RegistrationFailureUpcall paramRegistrationFailureUpcall)
  {
    return newBuilder().a(paramRegistrationFailureUpcall);
  }
  
  public static AndroidService$ListenerUpcall$RegistrationFailureUpcall d()
  {
    return a;
  }
  
  // caches the encoded bytes in place of the string
  private ByteString l()
  {
    Object localObject1 = e;
    if ((localObject1 instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject1);
      e = localByteString;
      return localByteString;
    }
    return (ByteString)localObject1;
  }
  
  public static AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder newBuilder()
  {
    return AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder.access$5700();
  }
  
  /**
   * Finishes through access$4500, so a result that fails k() ends in the exception that method
   * throws.
   */
  public static AndroidService$ListenerUpcall$RegistrationFailureUpcall parseFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder localBuilder = (AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder)newBuilder().a(paramInputStream);
    return AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder.access$4500(localBuilder);
  }
  
  @Override
  public final void a(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Run first so that g holds the total and any String in e has been turned into a ByteString by
    // l() before writing begins.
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
    i = b;
    if ((i & 0x4) == 4)
    {
      ByteString localByteString = l();
      paramCodedOutputStream.a(3, localByteString);
    }
  }
  
  @Override
  public final int c()
  {
    // Example: b = 0x3 adds the size of field 1 and the size of field 2 and skips field 3. The sum
    // goes into g, and later calls return it directly.
    int i = 0;
    int j = g;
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
    j = b;
    if ((j & 0x4) == 4)
    {
      ByteString localByteString = l();
      j = CodedOutputStream.b(3, localByteString);
      i += j;
    }
    g = i;
    j = g;
    return j;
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
  
  public final boolean i()
  {
    return (b & 0x4) == 4;
  }
  
  // caches the decoded string when Internal.a accepts the bytes
  public final String j()
  {
    Object localObject1 = e;
    if ((localObject1 instanceof String)) {
      return (String)localObject1;
    }
    Object localObject2 = (ByteString)localObject1;
    String str = ((ByteString)localObject2).d();
    // When Internal.a rejects the bytes, the decoded string is still returned but e keeps the
    // ByteString, so each later call decodes again.
    boolean bool = Internal.a((ByteString)localObject2);
    if (bool) {
      e = str;
    }
    return str;
  }
  
  // memoized; -1 means not yet computed
  public final boolean k()
  {
    // The first call stores 1 in f and returns true. Later calls return true only when f is 1.
    boolean bool = true;
    int j = f;
    if (j != -1)
    {
      if (j != 1) {
        bool = false;
      }
    }
    else {
      f = 1;
    }
    return bool;
  }

  public static AndroidService$ListenerUpcall$RegistrationFailureUpcall getDefaultInstance()
  {
    return a;
  }
}
