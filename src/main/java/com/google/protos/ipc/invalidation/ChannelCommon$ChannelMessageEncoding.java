/*
 * Message type with no fields: its serialized size is 0, writeTo emits nothing, and parseFrom
 * reads a stream through the builder, which skips whatever fields it finds. getDefaultInstance
 * returns one shared instance.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;

public final class ChannelCommon$ChannelMessageEncoding extends GeneratedMessageLite
  implements ChannelCommon$ChannelMessageEncodingOrBuilder
{
  private static final ChannelCommon$ChannelMessageEncoding defaultInstance = new ChannelCommon$ChannelMessageEncoding();
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  private ChannelCommon$ChannelMessageEncoding()
  {
  }

  private ChannelCommon$ChannelMessageEncoding(ChannelCommon$ChannelMessageEncoding$Builder builder)
  {
    super((byte)0);
  }

  ChannelCommon$ChannelMessageEncoding(ChannelCommon$ChannelMessageEncoding$Builder builder, byte marker)
  {
    this(builder);
  }

  public static ChannelCommon$ChannelMessageEncoding getDefaultInstance()
  {
    return defaultInstance;
  }

  public static ChannelCommon$ChannelMessageEncoding$Builder newBuilder()
  {
    return ChannelCommon$ChannelMessageEncoding$Builder.create();
  }

  public static ChannelCommon$ChannelMessageEncoding parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return ChannelCommon$ChannelMessageEncoding$Builder.buildChecked((ChannelCommon$ChannelMessageEncoding$Builder)newBuilder().mergeFrom(input));
  }

  @Override
  public final void writeTo(CodedOutputStream output)
  {
    // Only fills the size cache; with no fields, nothing is written to the output.
    getSerializedSize();
  }

  @Override
  public final int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    // The first call stores 0, so later calls return the cached 0 without entering this block.
    if (size == -1)
    {
      this.memoizedSerializedSize = 0;
      size = 0;
    }
    return size;
  }

  public final boolean isInitialized()
  {
    // The state is only ever set to 1, so this returns true on every call.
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
