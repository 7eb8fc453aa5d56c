/*
 * Holds an addressed message made of an optional recipient string and optional payload bytes, each
 * guarded by a presence bit that the builder sets. Serialization first computes and caches the
 * size, then writes the set fields as fields 1 and 2. The recipient is stored as either a String
 * or a ByteString and switches to whichever form was last needed. The default instance has no bits
 * set and empty values, and parseFrom sends input through a fresh builder and buildParsed.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidChannel$AddressedAndroidMessage extends GeneratedMessageLite implements
    AndroidChannel$AddressedAndroidMessageOrBuilder {
  private static final AndroidChannel$AddressedAndroidMessage DEFAULT_INSTANCE =
      new AndroidChannel$AddressedAndroidMessage();
  /**
   * Filled by the builder's buildPartial: bit 0x1 for recipient and 0x2 for payload; the has
   * methods test these bits.
   */
  int bitField0;
  Object recipient;
  ByteString payload;
  /**
   * Both caches use -1 for not yet computed; after the first call the stored value is returned
   * without recomputing, so fields must not change once a size has been taken.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static {
    DEFAULT_INSTANCE.recipient = "";
    DEFAULT_INSTANCE.payload = ByteString.EMPTY;
  }

  private AndroidChannel$AddressedAndroidMessage() {
  }

  /**
   * Leaves all fields unset; the builder's buildPartial assigns them right after construction.
   */
  private AndroidChannel$AddressedAndroidMessage(AndroidChannel$AddressedAndroidMessage$Builder builder) {
    super((byte) 0);
  }

  /**
   * Package-private route from the builder to the private constructor; the byte argument only
   * selects this overload.
   */
  AndroidChannel$AddressedAndroidMessage(AndroidChannel$AddressedAndroidMessage$Builder builder, byte b) {
    this(builder);
  }

  public static AndroidChannel$AddressedAndroidMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AndroidChannel$AddressedAndroidMessage$Builder newBuilder() {
    return AndroidChannel$AddressedAndroidMessage$Builder.newBuilderInstance();
  }

  // Caches the UTF-8 encoding of the recipient in place of the string.
  private ByteString getRecipientBytes() {
    Object ref = recipient;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      recipient = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Parses into a fresh builder, then buildParsed rejects an uninitialized result with
   * InvalidProtocolBufferException.
   */
  public static AndroidChannel$AddressedAndroidMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return AndroidChannel$AddressedAndroidMessage$Builder.buildParsed(
        (AndroidChannel$AddressedAndroidMessage$Builder) newBuilder().mergeFrom(data));
  }

  public static AndroidChannel$AddressedAndroidMessage parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return AndroidChannel$AddressedAndroidMessage$Builder.buildParsed(
        (AndroidChannel$AddressedAndroidMessage$Builder) newBuilder().mergeFrom(input));
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Runs the size pass first so that the recipient's UTF-8 ByteString and the cached size both
    // exist before writing; both passes then encode the same bytes.
    getSerializedSize();
    if ((bitField0 & 0x00000001) == 0x00000001) {
      output.a(1, getRecipientBytes());
    }
    if ((bitField0 & 0x00000002) == 0x00000002) {
      output.a(2, payload);
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if ((bitField0 & 0x00000001) == 0x00000001) {
      size += CodedOutputStream.b(1, getRecipientBytes());
    }
    if ((bitField0 & 0x00000002) == 0x00000002) {
      size += CodedOutputStream.b(2, payload);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public final boolean hasRecipient() {
    return (bitField0 & 0x00000001) == 0x00000001;
  }

  // Decodes the recipient and keeps the string if the bytes are valid UTF-8.
  public final String getRecipient() {
    Object ref = recipient;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;

      String s = bs.toStringUtf8();
      // Invalid UTF-8 leaves the ByteString in the field, so later serialization still writes the
      // original bytes rather than a lossy re-encoding of s.
      if (Internal.isValidUtf8(bs)) {
        recipient = s;
      }
      return s;
    }
  }

  public final boolean hasPayload() {
    return (bitField0 & 0x00000002) == 0x00000002;
  }

  public final ByteString getPayload() {
    return payload;
  }

  /**
   * No fields are checked, so the first call caches 1 and every call returns true.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    memoizedIsInitialized = 1;
    return true;
  }

}
