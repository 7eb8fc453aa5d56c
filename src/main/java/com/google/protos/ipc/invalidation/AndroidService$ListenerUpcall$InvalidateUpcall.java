/*
 * Lite protobuf message for an invalidate upcall, holding an ack handle, a nested invalidation, a
 * nested object id and a transient flag behind presence bits. Its package-private fields are
 * filled by the builder's buildPartial. Readers use the has* and get* pairs, and getters return
 * default values when a bit is clear. writeTo calls c() to cache the encoded size, then writes
 * only the set fields in field-number order.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidService$ListenerUpcall$InvalidateUpcall extends GeneratedMessageLite
  implements AndroidService$ListenerUpcall$InvalidateUpcallOrBuilder
{
  /**
   * Its bitField is 0; the builder's mergeFromUpcall compares against it by identity and skips it.
   */
  private static final AndroidService$ListenerUpcall$InvalidateUpcall defaultInstance = new AndroidService$ListenerUpcall$InvalidateUpcall();
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  ByteString ackHandle;
  // Presence bits: 1 = ackHandle, 2 = invalidation, 4 = objectId, 8 = isTransient
  int bitField;
  ClientProtocol$InvalidationP invalidation;
  boolean isTransient;
  ClientProtocol$ObjectIdP objectId;

  static
  {
    // Gives the default instance non-null empty values, the same ones a new builder starts with.
    defaultInstance.ackHandle = ByteString.EMPTY;
    defaultInstance.invalidation = ClientProtocol$InvalidationP.getDefaultInstance();
    defaultInstance.objectId = ClientProtocol$ObjectIdP.getDefaultInstance();
    defaultInstance.isTransient = false;
  }

  private AndroidService$ListenerUpcall$InvalidateUpcall()
  {
  }

  private AndroidService$ListenerUpcall$InvalidateUpcall(AndroidService$ListenerUpcall$InvalidateUpcall$Builder paramBuilder)
  {
    super((byte) 0);
  }

  AndroidService$ListenerUpcall$InvalidateUpcall(AndroidService$ListenerUpcall$InvalidateUpcall$Builder paramBuilder, byte paramByte)
  {
    this(paramBuilder);
  }

  public static AndroidService$ListenerUpcall$InvalidateUpcall$Builder newBuilderFrom(AndroidService$ListenerUpcall$InvalidateUpcall paramInvalidateUpcall)
  {
    return newBuilder().mergeFromUpcall(paramInvalidateUpcall);
  }

  public static AndroidService$ListenerUpcall$InvalidateUpcall getDefaultInstance()
  {
    return defaultInstance;
  }

  public static AndroidService$ListenerUpcall$InvalidateUpcall$Builder newBuilder()
  {
    return AndroidService$ListenerUpcall$InvalidateUpcall$Builder.access$5700();
  }

  public static AndroidService$ListenerUpcall$InvalidateUpcall parseFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return AndroidService$ListenerUpcall$InvalidateUpcall$Builder.access$4500((AndroidService$ListenerUpcall$InvalidateUpcall$Builder)newBuilder().a(paramInputStream));
  }

  @Override
  public final void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // The size is cached before any bytes are written.
    c();
    if ((0x1 & this.bitField) == 1)
      paramCodedOutputStream.writeBytes(1, this.ackHandle);
    if ((0x2 & this.bitField) == 2)
      paramCodedOutputStream.a(2, this.invalidation);
    if ((0x4 & this.bitField) == 4)
      paramCodedOutputStream.a(3, this.objectId);
    if ((0x8 & this.bitField) == 8)
      paramCodedOutputStream.writeBool(4, this.isTransient);
  }

  @Override
  public final int c()
  {
    int i = this.memoizedSerializedSize;
    // Computed once and cached in memoizedSerializedSize. E.g. a 3-byte ackHandle plus isTransient
    // gives 5 (tag, length, three bytes) + 2 (tag, bool byte) = 7; nested fields add whatever
    // CodedOutputStream.b returns.
    if (i == -1)
    {
      i = 0;
      if ((0x1 & this.bitField) == 1)
        i = CodedOutputStream.computeBytesSize(1, this.ackHandle) + 0;
      if ((0x2 & this.bitField) == 2)
        i += CodedOutputStream.b(2, this.invalidation);
      if ((0x4 & this.bitField) == 4)
        i += CodedOutputStream.b(3, this.objectId);
      if ((0x8 & this.bitField) == 8)
        i += CodedOutputStream.computeBoolSize(4, this.isTransient);
      this.memoizedSerializedSize = i;
    }
    return i;
  }

  public final boolean hasAckHandle()
  {
    return (0x1 & this.bitField) == 1;
  }

  /**
   * When bit 1 is clear this is ByteString.EMPTY, taken from the builder or the default instance.
   */
  public final ByteString getAckHandle()
  {
    return this.ackHandle;
  }

  public final boolean hasInvalidation()
  {
    return (0x2 & this.bitField) == 2;
  }

  public final ClientProtocol$InvalidationP getInvalidation()
  {
    return this.invalidation;
  }

  public final boolean hasObjectId()
  {
    return (0x4 & this.bitField) == 4;
  }

  public final ClientProtocol$ObjectIdP getObjectId()
  {
    return this.objectId;
  }

  public final boolean hasIsTransient()
  {
    return (0x8 & this.bitField) == 8;
  }

  public final boolean getIsTransient()
  {
    return this.isTransient;
  }

  public final boolean isInitialized()
  {
    // Nested messages are not checked, so this reports true; the cache only moves from -1 to 1.
    boolean bool = true;
    byte b = this.memoizedIsInitialized;
    if (b != -1)
    {
      if (b != 1)
        bool = false;
    }
    else
    {
      this.memoizedIsInitialized = 1;
    }
    return bool;
  }
}
