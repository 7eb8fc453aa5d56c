/*
 * Immutable message holding two optional fields, a byte string prefix as field 1 and an integer
 * length as field 2, whose presence is tracked by bits 1 and 2 of bitField. Instances come from
 * its builder or from parseFrom. writeTo first has getSerializedSize compute and cache the total
 * size, then emits only the fields whose bit is set. The has methods read the presence bits, while
 * the get methods return the stored value even when a field is unset, so callers must check has
 * first to tell a default from a sent value.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidService$ListenerUpcall$ReissueRegistrationsUpcall extends GeneratedMessageLite implements AndroidService$ListenerUpcall$ReissueRegistrationsUpcallOrBuilder
{
  /**
   * Shared empty instance. The static block gives it EMPTY and 0 as field values while bitField
   * stays 0, so neither has method reports a field.
   */
  private static final AndroidService$ListenerUpcall$ReissueRegistrationsUpcall defaultInstance = new AndroidService$ListenerUpcall$ReissueRegistrationsUpcall();
  // Presence bits of the optional fields.
  int bitField;
  ByteString prefix;
  int length;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static
  {
    defaultInstance.prefix = ByteString.EMPTY;
    defaultInstance.length = 0;
  }

  private AndroidService$ListenerUpcall$ReissueRegistrationsUpcall()
  {
  }

  /**
   * Leaves every field at its Java default (null prefix, zero length, zero bitField), so whoever
   * creates the instance must assign the fields afterwards.
   */
  private AndroidService$ListenerUpcall$ReissueRegistrationsUpcall(AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder builder)
  {
    super((byte)0);
  }

  AndroidService$ListenerUpcall$ReissueRegistrationsUpcall(AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder builder, byte marker)
  {
    this(builder);
  }

  public static AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder toBuilder(AndroidService$ListenerUpcall$ReissueRegistrationsUpcall prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }

  public static AndroidService$ListenerUpcall$ReissueRegistrationsUpcall getDefaultInstance()
  {
    return defaultInstance;
  }

  public static AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder newBuilder()
  {
    return AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder.create();
  }

  public static AndroidService$ListenerUpcall$ReissueRegistrationsUpcall parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder.buildChecked((AndroidService$ListenerUpcall$ReissueRegistrationsUpcall$Builder)newBuilder().mergeFrom(input));
  }

  @Override
  public final void writeTo(CodedOutputStream output)
    throws IOException
  {
    getSerializedSize();
    // Bit 1 guards the prefix and bit 2 the length; for example, bitField 3 writes field 1 then
    // field 2, while bitField 2 writes only field 2.
    if ((this.bitField & 1) == 1)
      output.writeBytes(1, this.prefix);
    if ((this.bitField & 2) == 2)
      output.a(2, this.length);
  }

  @Override
  public final int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    // -1 marks the size as not yet computed. Once stored, the value is reused, which assumes the
    // fields are not changed after the first call.
    if (size == -1)
    {
      size = 0;
      if ((this.bitField & 1) == 1)
        size = CodedOutputStream.computeBytesSize(1, this.prefix) + 0;
      if ((this.bitField & 2) == 2)
        size += CodedOutputStream.c(2, this.length);
      this.memoizedSerializedSize = size;
    }
    return size;
  }

  public final boolean hasPrefix()
  {
    return (this.bitField & 1) == 1;
  }

  public final ByteString getPrefix()
  {
    return this.prefix;
  }

  public final boolean hasLength()
  {
    return (this.bitField & 2) == 2;
  }

  public final int getLength()
  {
    return this.length;
  }

  public final boolean isInitialized()
  {
    boolean initialized = true;
    // The cached state starts at -1 and is only ever set to 1 here, since there are no required
    // fields to check, so every call returns true.
    byte state = this.memoizedIsInitialized;
    if (state != -1)
    {
      if (state != 1)
        initialized = false;
    }
    else
      this.memoizedIsInitialized = 1;
    return initialized;
  }
}
