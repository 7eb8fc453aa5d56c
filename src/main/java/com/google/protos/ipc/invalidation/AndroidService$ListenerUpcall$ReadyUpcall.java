/*
 * Lite protobuf message with no fields: it serializes to zero bytes and always reports itself
 * initialized. Instances come from the builder's build, or from parseFrom, which runs the
 * builder's parser and then access$4500's initialization check.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;

public final class AndroidService$ListenerUpcall$ReadyUpcall extends GeneratedMessageLite
  implements AndroidService$ListenerUpcall$ReadyUpcallOrBuilder
{
  private static final AndroidService$ListenerUpcall$ReadyUpcall defaultInstance = new AndroidService$ListenerUpcall$ReadyUpcall();
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  private AndroidService$ListenerUpcall$ReadyUpcall()
  {
  }

  private AndroidService$ListenerUpcall$ReadyUpcall(AndroidService$ListenerUpcall$ReadyUpcall$Builder paramBuilder)
  {
    super((byte) 0);
  }

  AndroidService$ListenerUpcall$ReadyUpcall(AndroidService$ListenerUpcall$ReadyUpcall$Builder paramBuilder, byte paramByte)
  {
    this(paramBuilder);
  }

  public static AndroidService$ListenerUpcall$ReadyUpcall$Builder newBuilderFrom(AndroidService$ListenerUpcall$ReadyUpcall paramReadyUpcall)
  {
    return newBuilder().mergeFromUpcall(paramReadyUpcall);
  }

  public static AndroidService$ListenerUpcall$ReadyUpcall getDefaultInstance()
  {
    return defaultInstance;
  }

  public static AndroidService$ListenerUpcall$ReadyUpcall$Builder newBuilder()
  {
    return AndroidService$ListenerUpcall$ReadyUpcall$Builder.access$5700();
  }

  public static AndroidService$ListenerUpcall$ReadyUpcall parseFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return AndroidService$ListenerUpcall$ReadyUpcall$Builder.access$4500((AndroidService$ListenerUpcall$ReadyUpcall$Builder)newBuilder().a(paramInputStream));
  }

  @Override
  public final void writeTo(CodedOutputStream paramCodedOutputStream)
  {
    // Only caches the size; with no fields there is nothing to write.
    c();
  }

  @Override
  public final int c()
  {
    // The size is fixed at 0; the first call stores it so later calls skip this branch.
    int i = this.memoizedSerializedSize;
    if (i == -1)
    {
      this.memoizedSerializedSize = 0;
      i = 0;
    }
    return i;
  }

  public final boolean isInitialized()
  {
    // With nothing to check this returns true; the cache only moves from -1 to 1.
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
