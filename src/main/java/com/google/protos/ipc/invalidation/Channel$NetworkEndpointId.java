/*
 * Immutable message with an optional network address enum (field 1) and an optional identifier
 * byte string (field 2), counted as present when bits 1 and 2 of bitField are set. Instances come
 * from the builder, whose buildPartial assigns the fields after construction, or from parseFrom.
 * writeTo emits the enum by its wire number and the identifier as bytes.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class Channel$NetworkEndpointId extends GeneratedMessageLite
  implements Channel$NetworkEndpointIdOrBuilder
{
  /**
   * Default instance holding TEST and EMPTY as values, with no presence bits set.
   */
  private static final Channel$NetworkEndpointId defaultInstance = new Channel$NetworkEndpointId();
  // Presence bits of the optional fields.
  int bitField;
  Channel$NetworkEndpointId$NetworkAddress networkAddress;
  ByteString identifier;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static
  {
    defaultInstance.networkAddress = Channel$NetworkEndpointId$NetworkAddress.TEST;
    defaultInstance.identifier = ByteString.EMPTY;
  }

  private Channel$NetworkEndpointId()
  {
  }

  private Channel$NetworkEndpointId(Channel$NetworkEndpointId$Builder builder)
  {
    super((byte)0);
  }

  Channel$NetworkEndpointId(Channel$NetworkEndpointId$Builder builder, byte marker)
  {
    this(builder);
  }

  public static Channel$NetworkEndpointId getDefaultInstance()
  {
    return defaultInstance;
  }

  public static Channel$NetworkEndpointId$Builder newBuilder()
  {
    return Channel$NetworkEndpointId$Builder.create();
  }

  public static Channel$NetworkEndpointId parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return Channel$NetworkEndpointId$Builder.buildChecked((Channel$NetworkEndpointId$Builder)newBuilder().mergeFrom(input));
  }

  @Override
  public final void writeTo(CodedOutputStream output)
    throws IOException
  {
    getSerializedSize();
    // The enum is written through getNumber, so ANDROID goes out as 113 and LCS as 114. Both
    // setNetworkAddress and the parser set bit 1 only together with a non-null address.
    if ((this.bitField & 1) == 1)
      output.b(1, this.networkAddress.getNumber());
    if ((this.bitField & 2) == 2)
      output.writeBytes(2, this.identifier);
  }

  @Override
  public final int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    // Computed once, with -1 meaning not yet computed, and cached; a bitField of 0 yields 0.
    if (size == -1)
    {
      size = 0;
      if ((this.bitField & 1) == 1)
        size = CodedOutputStream.d(1, this.networkAddress.getNumber()) + 0;
      if ((this.bitField & 2) == 2)
        size += CodedOutputStream.computeBytesSize(2, this.identifier);
      this.memoizedSerializedSize = size;
    }
    return size;
  }

  public final boolean hasNetworkAddress()
  {
    return (this.bitField & 1) == 1;
  }

  public final Channel$NetworkEndpointId$NetworkAddress getNetworkAddress()
  {
    return this.networkAddress;
  }

  public final boolean hasIdentifier()
  {
    return (this.bitField & 2) == 2;
  }

  public final ByteString getIdentifier()
  {
    return this.identifier;
  }

  public final boolean isInitialized()
  {
    // The state only ever becomes 1, so with no required fields to check every call returns true.
    boolean initialized = true;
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
