/*
 * Holds a NetworkStatus message with one optional boolean, online, tracked by bit 0x1 of
 * presenceFlags. The builder's build assigns the package-private fields after construction.
 * parseFrom runs a fresh builder over an InputStream and finishes with buildParsed. Writing emits
 * field 1 only when the bit is set, after the size has been computed and cached.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidService$InternalDowncall$NetworkStatus extends GeneratedMessageLite implements
    AndroidService$InternalDowncall$NetworkStatusOrBuilder {
  /**
   * Its presenceFlags stays 0, so hasOnline is false on it and the builder's mergeFrom returns
   * early for it.
   */
  private static final AndroidService$InternalDowncall$NetworkStatus defaultInstance =
      new AndroidService$InternalDowncall$NetworkStatus();

  // Bit 0x1: online.
  int presenceFlags;

  /**
   * Assigned by the builder's build; getOnline returns it even when the bit is clear.
   */
  boolean online;

  private byte memoizedIsInitialized = -1;

  private int memoizedSerializedSize = -1;

  static {
    defaultInstance.online = false;
  }

  private AndroidService$InternalDowncall$NetworkStatus() {
  }

  /**
   * The builder argument is not read; build fills the fields after this returns.
   */
  private AndroidService$InternalDowncall$NetworkStatus(AndroidService$InternalDowncall$NetworkStatus$Builder builder) {
    super((byte) 0);
  }

  /**
   * Package-private so the separate builder class can reach the private constructor; the marker
   * byte only gives this constructor a distinct signature.
   */
  AndroidService$InternalDowncall$NetworkStatus(AndroidService$InternalDowncall$NetworkStatus$Builder builder, byte marker) {
    this(builder);
  }

  /**
   * Returns a new builder initialized with the contents of {@code prototype}.
   */
  public static AndroidService$InternalDowncall$NetworkStatus$Builder newBuilder(
      AndroidService$InternalDowncall$NetworkStatus prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  public static AndroidService$InternalDowncall$NetworkStatus getDefaultInstance() {
    return defaultInstance;
  }

  public static AndroidService$InternalDowncall$NetworkStatus$Builder newBuilder() {
    return AndroidService$InternalDowncall$NetworkStatus$Builder.create();
  }

  public static AndroidService$InternalDowncall$NetworkStatus parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    // The cast narrows the inherited return type of a(input) back to this builder before
    // buildParsed finishes it.
    return AndroidService$InternalDowncall$NetworkStatus$Builder.buildParsed(
        (AndroidService$InternalDowncall$NetworkStatus$Builder) newBuilder().a(input));
  }

  @Override
  public final void a(CodedOutputStream output) throws IOException {
    // The size is computed and cached before the field is written.
    c();
    if (((presenceFlags & 0x00000001) == 0x00000001)) {
      output.a(1, online);
    }
  }

  @Override
  public final int c() {
    // -1 means not yet computed; with bit 0x1 off the stored size is 0, and the cache is never
    // reset afterwards.
    int size = memoizedSerializedSize;
    if (size != -1)
      return size;

    size = 0;
    if (((presenceFlags & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.b(1, online);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public final boolean hasOnline() {
    return ((presenceFlags & 0x00000001) == 0x00000001);
  }

  public final boolean getOnline() {
    return online;
  }

  /**
   * No field is required, so the first call stores 1 and every call returns true.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1)
      return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }
}
