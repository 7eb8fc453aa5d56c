/*
 * Accumulates the eight fields of a listener upcall: one timestamp and seven message fields,
 * tracked by bits 0x1 through 0x80 of a in field-number order. Fields are filled by the
 * null-rejecting setters, by the wire parser c, or by copying in e. f() turns the current values
 * and bits into a new upcall without checks, while c() and buildChecked reject a result that
 * isInitialized() refuses. When a message field arrives more than once on the wire, the parser
 * merges the new bytes into the value already held instead of replacing it.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class AndroidService$ListenerUpcall$Builder extends GeneratedMessageLite$Builder
  implements AndroidService$ListenerUpcallOrBuilder
{
  // Bit flags marking which fields are set.
  private int a;
  private long b;
  /**
   * Message fields start as default instances and the setters reject null, so f() never receives a
   * null value from them.
   */
  private ClientProtocol$Version c = ClientProtocol$Version.d();
  private AndroidService$ListenerUpcall$ReadyUpcall d = AndroidService$ListenerUpcall$ReadyUpcall.getDefaultInstance();
  private AndroidService$ListenerUpcall$InvalidateUpcall e = AndroidService$ListenerUpcall$InvalidateUpcall.getDefaultInstance();
  private AndroidService$ListenerUpcall$RegistrationStatusUpcall f = AndroidService$ListenerUpcall$RegistrationStatusUpcall.d();
  private AndroidService$ListenerUpcall$RegistrationFailureUpcall g = AndroidService$ListenerUpcall$RegistrationFailureUpcall.d();
  private AndroidService$ListenerUpcall$ReissueRegistrationsUpcall h = AndroidService$ListenerUpcall$ReissueRegistrationsUpcall.getDefaultInstance();
  private AndroidService$ListenerUpcall$ErrorUpcall i = AndroidService$ListenerUpcall$ErrorUpcall.getDefaultInstance();

  AndroidService$ListenerUpcall$Builder()
  {
  }

  /**
   * Used on the parsing path. It throws when isInitialized() rejects the built message, and so
   * differs from c() only in the declared exception.
   */
  static AndroidService$ListenerUpcall buildChecked(AndroidService$ListenerUpcall$Builder builder)
    throws InvalidProtocolBufferException
  {
    AndroidService$ListenerUpcall upcall = builder.f();
    if (!upcall.isInitialized())
      throw new UninitializedMessageException().a();
    return upcall;
  }

  // Reads tagged fields until the end of input or a tag that cannot be skipped.
  private AndroidService$ListenerUpcall$Builder c(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    while (true)
    {
      // Each tag packs field number and wire type as number * 8 + type. 8 is field 1 as a varint,
      // 18 is field 2 length-delimited (2 * 8 + 2), and so on up to 66 for field 8; tag 0 ends the
      // loop.
      int tag = input.a();
      switch (tag)
      {
      case 0:
        return this;
      case 8:
        // A repeated field 1 simply overwrites the earlier timestamp.
        this.a |= 1;
        this.b = input.b();
        break;
      case 18:
      {
        ClientProtocol$Version$Builder builder = ClientProtocol$Version.newBuilder();
        // If a version is already set, it is loaded into the fresh builder first so the bytes read
        // next merge into it; with the bit clear, parsing starts from an empty builder. The result
        // goes through the setter, which also sets bit 0x2, and the cases below follow the same
        // pattern with their own bits.
        if ((0x2 & this.a) == 2)
          builder.a(this.c);
        input.a(builder, extensionRegistry);
        a(builder.d());
        break;
      }
      case 26:
      {
        AndroidService$ListenerUpcall$ReadyUpcall$Builder builder = AndroidService$ListenerUpcall$ReadyUpcall.newBuilder();
        if ((0x4 & this.a) == 4)
          builder.mergeFromUpcall(this.d);
        input.a(builder, extensionRegistry);
        a(builder.build());
        break;
      }
      case 34:
      {
        AndroidService$ListenerUpcall$InvalidateUpcall$Builder builder = AndroidService$ListenerUpcall$InvalidateUpcall.newBuilder();
        if ((0x8 & this.a) == 8)
          builder.mergeFromUpcall(this.e);
        input.a(builder, extensionRegistry);
        a(builder.buildPartial());
        break;
      }
      case 42:
      {
        AndroidService$ListenerUpcall$RegistrationStatusUpcall$Builder builder = AndroidService$ListenerUpcall$RegistrationStatusUpcall.newBuilder();
        if ((0x10 & this.a) == 16)
          builder.a(this.f);
        input.a(builder, extensionRegistry);
        a(builder.d());
        break;
      }
      case 50:
      {
        AndroidService$ListenerUpcall$RegistrationFailureUpcall$Builder builder = AndroidService$ListenerUpcall$RegistrationFailureUpcall.newBuilder();
        if ((0x20 & this.a) == 32)
          builder.a(this.g);
        input.a(builder, extensionRegistry);
        a(builder.d());
        break;
      }
      case 58:
      {
        AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder builder = AndroidService$ListenerUpcall$ReissueRegistrationsUpcall.newBuilder();
        if ((0x40 & this.a) == 64)
          builder.a(this.h);
        input.a(builder, extensionRegistry);
        a(builder.d());
        break;
      }
      case 66:
      {
        AndroidService$ListenerUpcall$ErrorUpcall$Builder builder = AndroidService$ListenerUpcall$ErrorUpcall.newBuilder();
        if ((0x80 & this.a) == 128)
          builder.a(this.i);
        input.a(builder, extensionRegistry);
        a(builder.d());
        break;
      }
      default:
        // Any other tag, including field numbers this builder does not know, goes to input.b(tag).
        // Parsing continues while that returns true; when it returns false, parsing stops and
        // keeps everything read so far.
        if (!input.b(tag))
          return this;
        break;
      }
    }
  }

  /**
   * Package-level factory; the new builder has no bits set and every message field at its default
   * instance.
   */
  static AndroidService$ListenerUpcall$Builder create()
  {
    return new AndroidService$ListenerUpcall$Builder();
  }

  // Copies the current state into a fresh builder.
  private AndroidService$ListenerUpcall$Builder e()
  {
    AndroidService$ListenerUpcall$Builder builder = new AndroidService$ListenerUpcall$Builder();
    // The current state is first built into a message with f(). Then each field that message
    // reports as present is copied into the new builder and its bit set.
    AndroidService$ListenerUpcall upcall = f();
    if (upcall != AndroidService$ListenerUpcall.getDefaultInstance())
    {
      if (upcall.hasTimestamp())
      {
        long value = upcall.getTimestamp();
        builder.a |= 1;
        builder.b = value;
      }
      if (upcall.hasVersion())
      {
        ClientProtocol$Version version = upcall.getVersion();
        // The target builder is new and each bit is set only after its own test, so these merge
        // branches do not run here. Each value is assigned by reference, and the clone shares
        // sub-message objects with this builder.
        if ((0x2 & builder.a) == 2 && builder.c != ClientProtocol$Version.d())
          builder.c = ClientProtocol$Version.a(builder.c).a(version).d();
        else
          builder.c = version;
        builder.a |= 2;
      }
      if (upcall.hasReady())
      {
        AndroidService$ListenerUpcall$ReadyUpcall ready = upcall.getReady();
        if ((0x4 & builder.a) == 4 && builder.d != AndroidService$ListenerUpcall$ReadyUpcall.getDefaultInstance())
          builder.d = AndroidService$ListenerUpcall$ReadyUpcall.newBuilderFrom(builder.d).mergeFromUpcall(ready).build();
        else
          builder.d = ready;
        builder.a |= 4;
      }
      if (upcall.hasInvalidate())
      {
        AndroidService$ListenerUpcall$InvalidateUpcall invalidate = upcall.getInvalidate();
        if ((0x8 & builder.a) == 8 && builder.e != AndroidService$ListenerUpcall$InvalidateUpcall.getDefaultInstance())
          builder.e = AndroidService$ListenerUpcall$InvalidateUpcall.newBuilderFrom(builder.e).mergeFromUpcall(invalidate).buildPartial();
        else
          builder.e = invalidate;
        builder.a |= 8;
      }
      if (upcall.hasRegistrationStatus())
      {
        AndroidService$ListenerUpcall$RegistrationStatusUpcall registrationStatus = upcall.getRegistrationStatus();
        if ((0x10 & builder.a) == 16 && builder.f != AndroidService$ListenerUpcall$RegistrationStatusUpcall.d())
          builder.f = AndroidService$ListenerUpcall$RegistrationStatusUpcall.a(builder.f).a(registrationStatus).d();
        else
          builder.f = registrationStatus;
        builder.a |= 0x10;
      }
      if (upcall.hasRegistrationFailure())
      {
        AndroidService$ListenerUpcall$RegistrationFailureUpcall registrationFailure = upcall.getRegistrationFailure();
        if ((0x20 & builder.a) == 32 && builder.g != AndroidService$ListenerUpcall$RegistrationFailureUpcall.d())
          builder.g = AndroidService$ListenerUpcall$RegistrationFailureUpcall.a(builder.g).a(registrationFailure).d();
        else
          builder.g = registrationFailure;
        builder.a |= 0x20;
      }
      if (upcall.hasReissueRegistrations())
      {
        AndroidService$ListenerUpcall$ReissueRegistrationsUpcall reissueRegistrations = upcall.getReissueRegistrations();
        if ((0x40 & builder.a) == 64 && builder.h != AndroidService$ListenerUpcall$ReissueRegistrationsUpcall.getDefaultInstance())
          builder.h = AndroidService$ListenerUpcall$ReissueRegistrationsUpcall.toBuilder(builder.h).a(reissueRegistrations).d();
        else
          builder.h = reissueRegistrations;
        builder.a |= 0x40;
      }
      if (upcall.hasError())
      {
        AndroidService$ListenerUpcall$ErrorUpcall error = upcall.getError();
        if ((0x80 & builder.a) == 128 && builder.i != AndroidService$ListenerUpcall$ErrorUpcall.getDefaultInstance())
          builder.i = AndroidService$ListenerUpcall$ErrorUpcall.newBuilderFrom(builder.i).a(error).d();
        else
          builder.i = error;
        builder.a |= 0x80;
      }
    }
    return builder;
  }

  final AndroidService$ListenerUpcall f()
  {
    // No initialization check is made, and every value is copied even when its field is unset;
    // only the presence bits decide what counts as set. Example: a = 0x0A gives message bits 0x0A,
    // so version and invalidate are present while timestamp, ready and the rest carry their
    // default values.
    AndroidService$ListenerUpcall upcall = new AndroidService$ListenerUpcall(this, (byte) 0);
    int fromBits = this.a;
    // Starts at 1 and drops to 0 when the timestamp bit is absent; each later bit is ORed in only
    // when it is set in a.
    int toBits = 1;
    if ((fromBits & 0x1) != 1)
      toBits = 0;
    upcall.timestamp = this.b;
    if ((fromBits & 0x2) == 2)
      toBits |= 2;
    upcall.version = this.c;
    if ((fromBits & 0x4) == 4)
      toBits |= 4;
    upcall.ready = this.d;
    if ((fromBits & 0x8) == 8)
      toBits |= 8;
    upcall.invalidate = this.e;
    if ((fromBits & 0x10) == 16)
      toBits |= 0x10;
    upcall.registrationStatus = this.f;
    if ((fromBits & 0x20) == 32)
      toBits |= 0x20;
    upcall.registrationFailure = this.g;
    if ((fromBits & 0x40) == 64)
      toBits |= 0x40;
    upcall.reissueRegistrations = this.h;
    if ((fromBits & 0x80) == 128)
      toBits |= 0x80;
    upcall.error = this.i;
    upcall.bitField = toBits;
    return upcall;
  }

  @Override
  public final AbstractMessageLite$Builder a()
  {
    // a(), b() and clone() all return the copy made by e().
    return e();
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    // Both parsing entry points, this one and b(input, extensionRegistry), delegate to c.
    return c(input, extensionRegistry);
  }

  public final AndroidService$ListenerUpcall$Builder a(AndroidService$ListenerUpcall$ErrorUpcall error)
  {
    // Each setter throws NullPointerException on null before touching any state, so a rejected
    // call leaves values and bits unchanged. Otherwise it replaces the value, sets its bit, and
    // returns this for chaining.
    if (error == null)
      throw new NullPointerException();
    this.i = error;
    this.a |= 0x80;
    return this;
  }

  public final AndroidService$ListenerUpcall$Builder a(AndroidService$ListenerUpcall$InvalidateUpcall invalidate)
  {
    if (invalidate == null)
      throw new NullPointerException();
    this.e = invalidate;
    this.a |= 8;
    return this;
  }

  public final AndroidService$ListenerUpcall$Builder a(AndroidService$ListenerUpcall$ReadyUpcall ready)
  {
    if (ready == null)
      throw new NullPointerException();
    this.d = ready;
    this.a |= 4;
    return this;
  }

  public final AndroidService$ListenerUpcall$Builder a(AndroidService$ListenerUpcall$RegistrationFailureUpcall registrationFailure)
  {
    if (registrationFailure == null)
      throw new NullPointerException();
    this.g = registrationFailure;
    this.a |= 0x20;
    return this;
  }

  public final AndroidService$ListenerUpcall$Builder a(AndroidService$ListenerUpcall$RegistrationStatusUpcall registrationStatus)
  {
    if (registrationStatus == null)
      throw new NullPointerException();
    this.f = registrationStatus;
    this.a |= 0x10;
    return this;
  }

  public final AndroidService$ListenerUpcall$Builder a(AndroidService$ListenerUpcall$ReissueRegistrationsUpcall reissueRegistrations)
  {
    if (reissueRegistrations == null)
      throw new NullPointerException();
    this.h = reissueRegistrations;
    this.a |= 0x40;
    return this;
  }

  public final AndroidService$ListenerUpcall$Builder a(ClientProtocol$Version version)
  {
    if (version == null)
      throw new NullPointerException();
    this.c = version;
    this.a |= 2;
    return this;
  }

  @Override
  public final GeneratedMessageLite$Builder b()
  {
    return e();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return c(input, extensionRegistry);
  }

  /**
   * Builds and throws UninitializedMessageException if isInitialized() rejects the result.
   */
  public final AndroidService$ListenerUpcall c()
  {
    AndroidService$ListenerUpcall upcall = f();
    if (!upcall.isInitialized())
      throw new UninitializedMessageException();
    return upcall;
  }

  @Override
  public final Object clone()
  {
    return e();
  }
}
