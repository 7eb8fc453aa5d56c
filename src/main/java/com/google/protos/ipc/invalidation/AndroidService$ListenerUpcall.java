/*
 * Immutable envelope for one listener upcall: an optional timestamp (field 1), an optional version
 * (field 2) and six optional nested upcall messages, namely ready, invalidate, registration
 * status, registration failure, reissue registrations and error (fields 3 to 8). Bits 0x01 to 0x80
 * of bitField record which of the eight are present, in the same order as the field numbers. It is
 * parsed from a byte array or stream through a fresh builder. writeTo emits just the present
 * fields in field-number order, after getSerializedSize has filled its cache. Each getter returns
 * the stored value whether or not its presence bit is set.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidService$ListenerUpcall extends GeneratedMessageLite
  implements AndroidService$ListenerUpcallOrBuilder
{
  /**
   * Default instance whose nested fields are filled from each nested type's getDefaultInstance in
   * the static block, while bitField stays 0, so every has method reports false.
   */
  private static final AndroidService$ListenerUpcall defaultInstance = new AndroidService$ListenerUpcall();
  // Presence bits of the optional fields.
  int bitField;
  long timestamp;
  ClientProtocol$Version version;
  AndroidService$ListenerUpcall$ReadyUpcall ready;
  AndroidService$ListenerUpcall$InvalidateUpcall invalidate;
  AndroidService$ListenerUpcall$RegistrationStatusUpcall registrationStatus;
  AndroidService$ListenerUpcall$RegistrationFailureUpcall registrationFailure;
  AndroidService$ListenerUpcall$ReissueRegistrationsUpcall reissueRegistrations;
  AndroidService$ListenerUpcall$ErrorUpcall error;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static
  {
    defaultInstance.timestamp = 0L;
    defaultInstance.version = ClientProtocol$Version.getDefaultInstance();
    defaultInstance.ready = AndroidService$ListenerUpcall$ReadyUpcall.getDefaultInstance();
    defaultInstance.invalidate = AndroidService$ListenerUpcall$InvalidateUpcall.getDefaultInstance();
    defaultInstance.registrationStatus = AndroidService$ListenerUpcall$RegistrationStatusUpcall.getDefaultInstance();
    defaultInstance.registrationFailure = AndroidService$ListenerUpcall$RegistrationFailureUpcall.getDefaultInstance();
    defaultInstance.reissueRegistrations = AndroidService$ListenerUpcall$ReissueRegistrationsUpcall.getDefaultInstance();
    defaultInstance.error = AndroidService$ListenerUpcall$ErrorUpcall.getDefaultInstance();
  }

  private AndroidService$ListenerUpcall()
  {
  }

  /**
   * Fields stay at Java defaults here (zero timestamp, null nested messages, bitField 0) until the
   * code that built the instance assigns them.
   */
  private AndroidService$ListenerUpcall(AndroidService$ListenerUpcall$Builder builder)
  {
    super((byte)0);
  }

  AndroidService$ListenerUpcall(AndroidService$ListenerUpcall$Builder builder, byte marker)
  {
    this(builder);
  }

  /**
   * Parses a whole byte array into a new builder and hands the result to the builder's
   * buildChecked; the cast narrows mergeFrom's result to this message's builder type.
   */
  public static AndroidService$ListenerUpcall parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return AndroidService$ListenerUpcall$Builder.buildChecked((AndroidService$ListenerUpcall$Builder)newBuilder().mergeFrom(data));
  }

  public static AndroidService$ListenerUpcall getDefaultInstance()
  {
    return defaultInstance;
  }

  public static AndroidService$ListenerUpcall$Builder newBuilder()
  {
    return AndroidService$ListenerUpcall$Builder.create();
  }

  public static AndroidService$ListenerUpcall parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return AndroidService$ListenerUpcall$Builder.buildChecked((AndroidService$ListenerUpcall$Builder)newBuilder().mergeFrom(input));
  }

  @Override
  public final void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Called first so that the whole message's size is computed and cached before any field is
    // written.
    getSerializedSize();
    // The checks run from bit 0x01 up to 0x80, so present fields go out in ascending field number;
    // for example, bitField 0x41 writes only the timestamp as field 1 and the
    // reissue-registrations message as field 7.
    if ((this.bitField & 1) == 1)
      output.a(1, this.timestamp);
    if ((this.bitField & 2) == 2)
      output.a(2, this.version);
    if ((this.bitField & 4) == 4)
      output.a(3, this.ready);
    if ((this.bitField & 8) == 8)
      output.a(4, this.invalidate);
    if ((this.bitField & 0x10) == 16)
      output.a(5, this.registrationStatus);
    if ((this.bitField & 0x20) == 32)
      output.a(6, this.registrationFailure);
    if ((this.bitField & 0x40) == 64)
      output.a(7, this.reissueRegistrations);
    if ((this.bitField & 0x80) == 128)
      output.a(8, this.error);
  }

  @Override
  public final int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    // Computed once and cached, summing only present fields, so a message with bitField 0 has size
    // 0; changing a field after the first call would leave the cached size stale.
    if (size == -1)
    {
      size = 0;
      if ((this.bitField & 1) == 1)
        size = CodedOutputStream.b(1, this.timestamp) + 0;
      if ((this.bitField & 2) == 2)
        size += CodedOutputStream.b(2, this.version);
      if ((this.bitField & 4) == 4)
        size += CodedOutputStream.b(3, this.ready);
      if ((this.bitField & 8) == 8)
        size += CodedOutputStream.b(4, this.invalidate);
      if ((this.bitField & 0x10) == 16)
        size += CodedOutputStream.b(5, this.registrationStatus);
      if ((this.bitField & 0x20) == 32)
        size += CodedOutputStream.b(6, this.registrationFailure);
      if ((this.bitField & 0x40) == 64)
        size += CodedOutputStream.b(7, this.reissueRegistrations);
      if ((this.bitField & 0x80) == 128)
        size += CodedOutputStream.b(8, this.error);
      this.memoizedSerializedSize = size;
    }
    return size;
  }

  /**
   * Each has method tests the same bit that writeTo and getSerializedSize use for that field, and
   * the getter beside it returns whatever value is stored, a default when the field is absent.
   */
  public final boolean hasTimestamp()
  {
    return (this.bitField & 1) == 1;
  }

  public final long getTimestamp()
  {
    return this.timestamp;
  }

  public final boolean hasVersion()
  {
    return (this.bitField & 2) == 2;
  }

  public final ClientProtocol$Version getVersion()
  {
    return this.version;
  }

  public final boolean hasReady()
  {
    return (this.bitField & 4) == 4;
  }

  public final AndroidService$ListenerUpcall$ReadyUpcall getReady()
  {
    return this.ready;
  }

  public final boolean hasInvalidate()
  {
    return (this.bitField & 8) == 8;
  }

  public final AndroidService$ListenerUpcall$InvalidateUpcall getInvalidate()
  {
    return this.invalidate;
  }

  public final boolean hasRegistrationStatus()
  {
    return (this.bitField & 0x10) == 16;
  }

  public final AndroidService$ListenerUpcall$RegistrationStatusUpcall getRegistrationStatus()
  {
    return this.registrationStatus;
  }

  public final boolean hasRegistrationFailure()
  {
    return (this.bitField & 0x20) == 32;
  }

  public final AndroidService$ListenerUpcall$RegistrationFailureUpcall getRegistrationFailure()
  {
    return this.registrationFailure;
  }

  public final boolean hasReissueRegistrations()
  {
    return (this.bitField & 0x40) == 64;
  }

  public final AndroidService$ListenerUpcall$ReissueRegistrationsUpcall getReissueRegistrations()
  {
    return this.reissueRegistrations;
  }

  public final boolean hasError()
  {
    return (this.bitField & 0x80) == 128;
  }

  public final AndroidService$ListenerUpcall$ErrorUpcall getError()
  {
    return this.error;
  }

  public final boolean isInitialized()
  {
    boolean initialized = true;
    byte state = this.memoizedIsInitialized;
    // As in the other messages, the state is only ever set to 1, so with no required fields to
    // check this returns true on every call.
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
