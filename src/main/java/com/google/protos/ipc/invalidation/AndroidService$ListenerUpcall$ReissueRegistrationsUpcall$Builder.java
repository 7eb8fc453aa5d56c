/*
 * Collects a ByteString and an int, with presence bits 0x1 and 0x2 in a, and builds them into an
 * AndroidService$ListenerUpcall$ReissueRegistrationsUpcall. Values come from the setters
 * b(ByteString) and a(int), from merging a built message through a(...) or its alias mergeFrom, or
 * from the stream loop c(...), which both inherited stream overloads call. d() builds without a
 * check, and c() and buildChecked add an isInitialized() check. f(), behind a(), b() and clone(),
 * copies the builder by building and then merging into a fresh one.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder extends GeneratedMessageLite$Builder implements AndroidService$ListenerUpcall$ReissueRegistrationsUpcallOrBuilder {
  /**
   * Presence bits are 0x1 for b and 0x2 for c. They are only ever ORed in, never cleared.
   */
  private int a;
  private ByteString b = ByteString.a;
  private int c;
  
  AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder() {}
  
  /**
   * Used by parseFrom. Unlike c(), a failed isInitialized() check throws what the exception's a() returns.
   */
  static AndroidService$ListenerUpcall$ReissueRegistrationsUpcall buildChecked(AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder paramBuilder)
    throws InvalidProtocolBufferException
  {
    AndroidService$ListenerUpcall$ReissueRegistrationsUpcall localReissueRegistrationsUpcall = paramBuilder.d();
    boolean bool = localReissueRegistrationsUpcall.isInitialized();
    if (!bool) {
      throw new UninitializedMessageException().a();
    }
    return localReissueRegistrationsUpcall;
  }
  
  /**
   * Reads until a() gives 0 or b(i) returns false for an unmatched value. By the rule field times
   * 8 plus wire type, 10 is length-delimited field 1 and 16 is varint field 2, which the stream's
   * c() turns into the int c.
   */
  private AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder c(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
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
        // Field 1 stays as the bytes e() returns, with no decoding step.
        a |= 0x1;
        b = paramCodedInputStream.e();
        break;
      case 16: 
        a |= 0x2;
        c = paramCodedInputStream.c();
      }
    }
  }
  
  /**
   * Fresh builder with no bits set.
   */
  static AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder create()
  {
    return new AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder();
  }
  
  /**
   * d() carries the bits over and the merge copies every set field, so the copy has the same bits.
   * Unset fields keep the new builder's defaults.
   */
  private AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder f()
  {
    AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder localBuilder1 = new AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder();
    AndroidService$ListenerUpcall$ReissueRegistrationsUpcall localReissueRegistrationsUpcall = d();
    return localBuilder1.a(localReissueRegistrationsUpcall);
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
  
  /**
   * Marks field 2 present for any int, so a length of 0 set here still reads as set after d().
   */
  public final AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder a(int paramInt)
  {
    a |= 0x2;
    c = paramInt;
    return this;
  }
  
  /**
   * Each field set in the argument overwrites this builder's value. The shared default instance adds
   * nothing.
   */
  public final AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder a(AndroidService$ListenerUpcall$ReissueRegistrationsUpcall paramReissueRegistrationsUpcall)
  {
    if (paramReissueRegistrationsUpcall == AndroidService$ListenerUpcall$ReissueRegistrationsUpcall.getDefaultInstance()) {
      return this;
    }
    if (paramReissueRegistrationsUpcall.hasPrefix())
    {
      ByteString localByteString = paramReissueRegistrationsUpcall.getPrefix();
      b(localByteString);
    }
    if (paramReissueRegistrationsUpcall.hasLength())
    {
      int i = paramReissueRegistrationsUpcall.getLength();
      a(i);
    }
    return this;
  }
  
  /**
   * Public name for the same merge, and it only forwards to it.
   */
  public final AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder mergeFrom(AndroidService$ListenerUpcall$ReissueRegistrationsUpcall paramReissueRegistrationsUpcall)
  {
    return a(paramReissueRegistrationsUpcall);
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
  
  /**
   * Null is rejected before the bit is set, so a failed call changes nothing.
   */
  public final AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder b(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    a |= 0x1;
    b = paramByteString;
    return this;
  }
  
  /**
   * Checked build: throws UninitializedMessageException when isInitialized() fails on the result.
   */
  public final AndroidService$ListenerUpcall$ReissueRegistrationsUpcall c()
  {
    AndroidService$ListenerUpcall$ReissueRegistrationsUpcall localReissueRegistrationsUpcall = d();
    boolean bool = localReissueRegistrationsUpcall.isInitialized();
    if (!bool) {
      throw new UninitializedMessageException();
    }
    return localReissueRegistrationsUpcall;
  }
  
  @Override
  public final Object clone()
  {
    return f();
  }
  
  /**
   * Partial build with no check. Both values are copied regardless of bits. Example: a = 0x1 gives
   * bitField = 0x1, so field 2 reads as unset even though length holds c.
   */
  public final AndroidService$ListenerUpcall$ReissueRegistrationsUpcall d()
  {
    int i = 1;
    AndroidService$ListenerUpcall$ReissueRegistrationsUpcall localReissueRegistrationsUpcall = new AndroidService$ListenerUpcall$ReissueRegistrationsUpcall(this, (byte) 0);
    int j = a;
    // only the presence bits of fields that were set carry over
    if ((j & 0x1) != 1) {
      i = 0;
    }
    ByteString localByteString = b;
    localReissueRegistrationsUpcall.prefix = localByteString;
    if ((j & 0x2) == 2) {
      i |= 0x2;
    }
    int k = c;
    localReissueRegistrationsUpcall.length = k;
    localReissueRegistrationsUpcall.bitField = i;
    return localReissueRegistrationsUpcall;
  }
}
