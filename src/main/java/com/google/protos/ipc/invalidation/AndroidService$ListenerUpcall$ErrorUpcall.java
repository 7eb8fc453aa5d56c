/*
 * A lite protobuf message holding an error code, an error message and a transient flag, each
 * marked present by a bit in bitField. The message text sits in one field that switches between a
 * String and its UTF-8 ByteString, so the getter and the writer share it. writeTo first runs c(),
 * which caches the encoded size, then writes only the fields whose bits are set, in field-number
 * order.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidService$ListenerUpcall$ErrorUpcall extends GeneratedMessageLite
  implements AndroidService$ListenerUpcall$ErrorUpcallOrBuilder
{
  /**
   * Shared instance whose bitField stays 0, so it writes nothing and each has* method returns
   * false.
   */
  private static final AndroidService$ListenerUpcall$ErrorUpcall defaultInstance = new AndroidService$ListenerUpcall$ErrorUpcall();
  private byte memoizedIsInitialized = -1;
  /**
   * Nothing here resets this cache, so a field changed after c() first runs would leave the cached
   * size stale.
   */
  private int memoizedSerializedSize = -1;
  // Presence bits: 1 = errorCode, 2 = errorMessage, 4 = isTransient
  int bitField;
  int errorCode;
  // Holds either a String or its UTF-8 ByteString
  Object errorMessage;
  boolean isTransient;

  static
  {
    // Gives the default instance values of 0, an empty string and false even though no presence
    // bit is set.
    defaultInstance.errorCode = 0;
    defaultInstance.errorMessage = "";
    defaultInstance.isTransient = false;
  }

  private AndroidService$ListenerUpcall$ErrorUpcall()
  {
  }

  private AndroidService$ListenerUpcall$ErrorUpcall(AndroidService$ListenerUpcall$ErrorUpcall$Builder paramBuilder)
  {
    super((byte) 0);
  }

  AndroidService$ListenerUpcall$ErrorUpcall(AndroidService$ListenerUpcall$ErrorUpcall$Builder paramBuilder, byte paramByte)
  {
    this(paramBuilder);
  }

  public static AndroidService$ListenerUpcall$ErrorUpcall$Builder newBuilderFrom(AndroidService$ListenerUpcall$ErrorUpcall paramErrorUpcall)
  {
    return newBuilder().mergeErrorUpcall(paramErrorUpcall);
  }

  public static AndroidService$ListenerUpcall$ErrorUpcall getDefaultInstance()
  {
    return defaultInstance;
  }

  private ByteString getErrorMessageBytes()
  {
    // Converts a String once and stores the ByteString back in errorMessage, so later size and
    // write calls reuse the same bytes.
    Object localObject = this.errorMessage;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.errorMessage = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  public static AndroidService$ListenerUpcall$ErrorUpcall$Builder newBuilder()
  {
    return AndroidService$ListenerUpcall$ErrorUpcall$Builder.access$5700();
  }

  public static AndroidService$ListenerUpcall$ErrorUpcall parseFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return AndroidService$ListenerUpcall$ErrorUpcall$Builder.access$4500((AndroidService$ListenerUpcall$ErrorUpcall$Builder)newBuilder().a(paramInputStream));
  }

  @Override
  public final void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Running c() first caches the size and, through getErrorMessageBytes, turns a String message
    // into bytes before anything is written.
    c();
    if ((0x1 & this.bitField) == 1)
      paramCodedOutputStream.a(1, this.errorCode);
    if ((0x2 & this.bitField) == 2)
      paramCodedOutputStream.writeBytes(2, getErrorMessageBytes());
    if ((0x4 & this.bitField) == 4)
      paramCodedOutputStream.writeBool(3, this.isTransient);
  }

  @Override
  public final int c()
  {
    int i = this.memoizedSerializedSize;
    // E.g. with errorMessage "abc" and isTransient set: 1 tag + 1 length + 3 data bytes = 5, plus
    // 1 tag + 1 bool byte = 2, giving 7.
    if (i == -1)
    {
      i = 0;
      if ((0x1 & this.bitField) == 1)
        i = CodedOutputStream.c(1, this.errorCode) + 0;
      if ((0x2 & this.bitField) == 2)
        i += CodedOutputStream.computeBytesSize(2, getErrorMessageBytes());
      if ((0x4 & this.bitField) == 4)
        i += CodedOutputStream.computeBoolSize(3, this.isTransient);
      this.memoizedSerializedSize = i;
    }
    return i;
  }

  public final boolean hasErrorCode()
  {
    return (0x1 & this.bitField) == 1;
  }

  public final int getErrorCode()
  {
    return this.errorCode;
  }

  public final boolean hasErrorMessage()
  {
    return (0x2 & this.bitField) == 2;
  }

  public final String getErrorMessage()
  {
    // Otherwise takes d() of the stored bytes and caches that String only when
    // Internal.isValidUtf8 accepts them; bytes failing the check stay stored, and d() runs again
    // on every call.
    Object localObject = this.errorMessage;
    if ((localObject instanceof String))
      return (String)localObject;
    ByteString localByteString = (ByteString)localObject;
    String str = localByteString.d();
    if (Internal.isValidUtf8(localByteString))
      this.errorMessage = str;
    return str;
  }

  public final boolean hasIsTransient()
  {
    return (0x4 & this.bitField) == 4;
  }

  public final boolean getIsTransient()
  {
    return this.isTransient;
  }

  public final boolean isInitialized()
  {
    // No field is checked, so this reports true; the cache only ever moves from -1 to 1.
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
