/*
 * Holds a ServerMessage message with one optional ByteString payload, tracked by bit 0x1 of
 * presenceFlags. The builder's buildPartial assigns the package-private fields after construction.
 * parseFrom runs a fresh builder over an InputStream and finishes with buildParsed. Writing emits
 * field 1 only when the bit is set, after the size has been computed and cached.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidService$InternalDowncall$ServerMessage
 extends GeneratedMessageLite
 implements
    AndroidService$InternalDowncall$ServerMessageOrBuilder {

  /**
   * Its presenceFlags stays 0, so hasPayload is false on it and the builder's mergeFrom returns
   * early for it.
   */
  private static final AndroidService$InternalDowncall$ServerMessage defaultInstance =
      new AndroidService$InternalDowncall$ServerMessage();

  // Bit 0x1: payload.
  int presenceFlags;

  /**
   * Assigned by reference in buildPartial, so the builder and the message share the same
   * ByteString.
   */
  ByteString payload;

  private byte memoizedIsInitialized = -1;

  private int memoizedSerializedSize = -1;

  static {
    defaultInstance.payload = ByteString.a;
  }

  private AndroidService$InternalDowncall$ServerMessage() {}

  /**
   * The builder argument is not read; buildPartial fills the fields after this returns.
   */
  private AndroidService$InternalDowncall$ServerMessage(AndroidService$InternalDowncall$ServerMessage$Builder builder) {
    super((byte) 0);
  }

  /**
   * Package-private so the separate builder class can reach the private constructor; the marker
   * byte only gives this constructor a distinct signature.
   */
  AndroidService$InternalDowncall$ServerMessage(AndroidService$InternalDowncall$ServerMessage$Builder builder, byte marker) {
    this(builder);
  }

  /**
   * Returns a new builder initialized with the contents of {@code prototype}.
   */
  public static AndroidService$InternalDowncall$ServerMessage$Builder newBuilder(
      AndroidService$InternalDowncall$ServerMessage prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  public static AndroidService$InternalDowncall$ServerMessage getDefaultInstance() {
    return defaultInstance;
  }

  public static AndroidService$InternalDowncall$ServerMessage$Builder newBuilder() {
    return AndroidService$InternalDowncall$ServerMessage$Builder.create();
  }

  public static AndroidService$InternalDowncall$ServerMessage parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    // The cast narrows the inherited return type of a(input) back to this builder before
    // buildParsed finishes it.
    return AndroidService$InternalDowncall$ServerMessage$Builder.buildParsed(
        (AndroidService$InternalDowncall$ServerMessage$Builder) newBuilder().a(input));
  }

  @Override
  public final void a(CodedOutputStream output)
                      throws IOException {
    // The size is computed and cached before the payload is written.
    c();
    if (((presenceFlags & 0x00000001) == 0x00000001)) {
      output.a(1, payload);
    }
  }

  @Override
  public final int c() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed; with bit 0x1 off the stored size is 0, and the cache is never
    // reset afterwards.
    if (size != -1) return size;

    size = 0;
    if (((presenceFlags & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .b(1, payload);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public final boolean hasPayload() {
    return ((presenceFlags & 0x00000001) == 0x00000001);
  }

  public final ByteString getPayload() {
    return payload;
  }

  /**
   * No field is required, so the first call stores 1 and every call returns true.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }
}
