/*
 * Holds an immutable batch of addressed messages and serializes it as repeated field 1, one
 * length-delimited entry per element in list order. The list comes from the builder's
 * buildPartial, and the default instance uses the empty list, which writes zero bytes.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class AndroidChannel$AddressedAndroidMessageBatch extends GeneratedMessageLite implements
    AndroidChannel$AddressedAndroidMessageBatchOrBuilder {
  private static final AndroidChannel$AddressedAndroidMessageBatch DEFAULT_INSTANCE =
      new AndroidChannel$AddressedAndroidMessageBatch();
  /**
   * Raw list whose elements are AndroidChannel$AddressedAndroidMessage instances, cast to
   * MessageLite when encoded; it is shared with the builder, which copies it before any later add.
   */
  List messages;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static {
    DEFAULT_INSTANCE.messages = Collections.emptyList();
  }

  private AndroidChannel$AddressedAndroidMessageBatch() {
  }

  private AndroidChannel$AddressedAndroidMessageBatch(AndroidChannel$AddressedAndroidMessageBatch$Builder builder) {
    super((byte) 0);
  }

  AndroidChannel$AddressedAndroidMessageBatch(AndroidChannel$AddressedAndroidMessageBatch$Builder builder, byte b) {
    this(builder);
  }

  public static AndroidChannel$AddressedAndroidMessageBatch getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AndroidChannel$AddressedAndroidMessageBatch$Builder newBuilder() {
    return AndroidChannel$AddressedAndroidMessageBatch$Builder.newBuilderInstance();
  }

  public static AndroidChannel$AddressedAndroidMessageBatch parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return AndroidChannel$AddressedAndroidMessageBatch$Builder.buildParsed(
        (AndroidChannel$AddressedAndroidMessageBatch$Builder) newBuilder().mergeFrom(input));
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fills the cached size first; with an empty list the loop below writes nothing.
    getSerializedSize();
    for (int i = 0; i < messages.size(); i++) {
      output.a(1, (MessageLite) messages.get(i));
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Sums the field-1 encoded size of each element; for example, two entries give the sum of both
    // per-entry sizes, and the total is cached so later calls skip the loop.
    for (int i = 0; i < messages.size(); i++) {
      size += CodedOutputStream.b(1, (MessageLite) messages.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * The cached flag is only ever set to 1, so each call returns true and buildParsed accepts any
   * parsed batch.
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
