/*
 * Accumulates an error upcall with three optional fields (an int code, a message and a boolean
 * flag), tracked by bits 0x1, 0x2 and 0x4 of a. Values arrive through the setters, through merging
 * another error upcall, or through the wire parser c. d() builds a message from the current state
 * without checks, while c() and access$4500 reject one that isInitialized() refuses.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class AndroidService$ListenerUpcall$ErrorUpcall$Builder extends GeneratedMessageLite$Builder
  implements AndroidService$ListenerUpcall$ErrorUpcallOrBuilder
{
  // Bit flags marking which fields are set.
  private int a;
  private int b;
  /**
   * Typed Object because parsing stores whatever input.e() returns, while a(String) stores a
   * String.
   */
  private Object c = "";
  private boolean d;

  AndroidService$ListenerUpcall$ErrorUpcall$Builder()
  {
  }

  static AndroidService$ListenerUpcall$ErrorUpcall access$4500(AndroidService$ListenerUpcall$ErrorUpcall$Builder builder)
    throws InvalidProtocolBufferException
  {
    // Parsing-path twin of c(): the uninitialized error is passed through a() before being thrown,
    // to fit the declared InvalidProtocolBufferException.
    AndroidService$ListenerUpcall$ErrorUpcall upcall = builder.d();
    if (!upcall.isInitialized())
      throw new UninitializedMessageException().a();
    return upcall;
  }

  // Reads tagged fields until the end of input or a tag that cannot be skipped.
  private AndroidService$ListenerUpcall$ErrorUpcall$Builder c(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    while (true)
    {
      // Tags follow number * 8 + wire type: 8 is the varint code, 18 the length-delimited message,
      // and 24 the varint flag. A later occurrence of a field overwrites the earlier one.
      int tag = input.a();
      switch (tag)
      {
      case 0:
        return this;
      case 8:
        this.a |= 1;
        this.b = input.c();
        break;
      case 18:
        this.a |= 2;
        this.c = input.e();
        break;
      case 24:
        this.a |= 4;
        this.d = input.d();
        break;
      default:
        if (!input.b(tag))
          return this;
        break;
      }
    }
  }

  static AndroidService$ListenerUpcall$ErrorUpcall$Builder access$5700()
  {
    return new AndroidService$ListenerUpcall$ErrorUpcall$Builder();
  }

  private AndroidService$ListenerUpcall$ErrorUpcall$Builder f()
  {
    // Building with d() and merging with a(upcall) means only fields whose bits are set are
    // carried into the copy.
    return new AndroidService$ListenerUpcall$ErrorUpcall$Builder().a(d());
  }

  @Override
  public final AbstractMessageLite$Builder a()
  {
    return f();
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return c(input, extensionRegistry);
  }

  public final AndroidService$ListenerUpcall$ErrorUpcall$Builder a(int code)
  {
    this.a |= 1;
    this.b = code;
    return this;
  }

  public final AndroidService$ListenerUpcall$ErrorUpcall$Builder a(AndroidService$ListenerUpcall$ErrorUpcall upcall)
  {
    // Merging the default instance changes nothing. Otherwise each field the source reports as
    // present goes through its setter, which overwrites the value here and sets its bit; absent
    // fields leave this builder untouched.
    if (upcall != AndroidService$ListenerUpcall$ErrorUpcall.getDefaultInstance())
    {
      if (upcall.hasErrorCode())
        a(upcall.getErrorCode());
      if (upcall.hasErrorMessage())
        a(upcall.getErrorMessage());
      if (upcall.hasIsTransient())
        a(upcall.getIsTransient());
    }
    return this;
  }

  public final AndroidService$ListenerUpcall$ErrorUpcall$Builder mergeErrorUpcall(AndroidService$ListenerUpcall$ErrorUpcall upcall)
  {
    return a(upcall);
  }

  public final AndroidService$ListenerUpcall$ErrorUpcall$Builder a(String message)
  {
    if (message == null)
      throw new NullPointerException();
    this.a |= 2;
    this.c = message;
    return this;
  }

  public final AndroidService$ListenerUpcall$ErrorUpcall$Builder a(boolean flag)
  {
    this.a |= 4;
    this.d = flag;
    return this;
  }

  @Override
  public final GeneratedMessageLite$Builder b()
  {
    return f();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return c(input, extensionRegistry);
  }

  public final AndroidService$ListenerUpcall$ErrorUpcall c()
  {
    AndroidService$ListenerUpcall$ErrorUpcall upcall = d();
    if (!upcall.isInitialized())
      throw new UninitializedMessageException();
    return upcall;
  }

  @Override
  public final Object clone()
  {
    return f();
  }

  public final AndroidService$ListenerUpcall$ErrorUpcall d()
  {
    AndroidService$ListenerUpcall$ErrorUpcall upcall = new AndroidService$ListenerUpcall$ErrorUpcall(this, (byte) 0);
    int fromBits = this.a;
    // Same mapping as in the listener builder: for example, a = 0x6 gives message bits 0x6. The
    // message and flag then count as set, while errorCode holds b but reads as absent.
    int toBits = 1;
    if ((fromBits & 0x1) != 1)
      toBits = 0;
    upcall.errorCode = this.b;
    if ((fromBits & 0x2) == 2)
      toBits |= 2;
    upcall.errorMessage = this.c;
    if ((fromBits & 0x4) == 4)
      toBits |= 4;
    upcall.isTransient = this.d;
    upcall.bitField = toBits;
    return upcall;
  }
}
