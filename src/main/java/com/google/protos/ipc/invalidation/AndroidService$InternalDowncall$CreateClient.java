/*
 * Holds one CreateClient message: four optional fields, each with a presence bit, read through
 * has/get pairs. The builder assigns the package-private fields right after construction, so the
 * constructors take no values. parseFrom runs a fresh builder over an InputStream and finishes
 * with buildParsed. Serialization writes only the flagged fields, in field-number order 1 to 4,
 * after computing and caching the size.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidService$InternalDowncall$CreateClient
 extends GeneratedMessageLite
 implements AndroidService$InternalDowncall$CreateClientOrBuilder {
  /**
   * Created by the no-arg constructor and filled by the static block; its presenceFlags stays 0,
   * so every has method returns false on it and mergeFrom treats it as empty.
   */
  private static final AndroidService$InternalDowncall$CreateClient defaultInstance =
      new AndroidService$InternalDowncall$CreateClient();

  // Bits: 0x1 clientType, 0x2 applicationName, 0x4 clientConfig, 0x8 restart.
  int presenceFlags;
  /**
   * Package-private so the builder's buildPartial can assign them; the getters return these values
   * even when the presence bit is clear.
   */
  int clientType;
  ByteString applicationName;
  ClientProtocol$ClientConfigP clientConfig;
  boolean restart;
  /**
   * For both memo fields, -1 means not yet computed; for the initialized memo, 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static {
    defaultInstance.clientType = 0;
    defaultInstance.applicationName = ByteString.a;
    defaultInstance.clientConfig = ClientProtocol$ClientConfigP.getDefaultInstance();
    defaultInstance.restart = false;
  }

  private AndroidService$InternalDowncall$CreateClient() {}

  /**
   * The builder argument is not read here; the values arrive when buildPartial assigns the fields
   * after this constructor returns.
   */
  private AndroidService$InternalDowncall$CreateClient(AndroidService$InternalDowncall$CreateClient$Builder builder) {
    super((byte) 0);
  }

  /**
   * Package-private entry point for the builder, a separate class that cannot call the private
   * constructor; the marker byte only gives this constructor a distinct signature.
   */
  AndroidService$InternalDowncall$CreateClient(AndroidService$InternalDowncall$CreateClient$Builder builder, byte marker) {
    this(builder);
  }

  /**
   * Returns a new builder initialized with the contents of {@code prototype}.
   */
  public static AndroidService$InternalDowncall$CreateClient$Builder newBuilder(
      AndroidService$InternalDowncall$CreateClient prototype) {
    // Only the prototype's flagged fields are copied into the new builder.
    return newBuilder().mergeFrom(prototype);
  }

  public static AndroidService$InternalDowncall$CreateClient getDefaultInstance() {
    return defaultInstance;
  }

  public static AndroidService$InternalDowncall$CreateClient$Builder newBuilder() {
    return AndroidService$InternalDowncall$CreateClient$Builder.create();
  }

  public static AndroidService$InternalDowncall$CreateClient parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    // The cast narrows the inherited return type of a(input) back to this builder before
    // buildParsed finishes it.
    return AndroidService$InternalDowncall$CreateClient$Builder.buildParsed(
        (AndroidService$InternalDowncall$CreateClient$Builder) newBuilder().a(input));
  }

  @Override
  public final void a(CodedOutputStream output)
                      throws IOException {
    // Calling c() first computes and caches the size before any field is written.
    c();
    if (((presenceFlags & 0x00000001) == 0x00000001)) {
      output.a(1, clientType);
    }
    if (((presenceFlags & 0x00000002) == 0x00000002)) {
      output.a(2, applicationName);
    }
    if (((presenceFlags & 0x00000004) == 0x00000004)) {
      output.a(3, clientConfig);
    }
    if (((presenceFlags & 0x00000008) == 0x00000008)) {
      output.a(4, restart);
    }
  }

  @Override
  public final int c() {
    // The cached size is never reset, so the fields must not change after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // An unflagged field adds nothing to the size; for example, the default instance, with flags
    // 0, has size 0.
    if (((presenceFlags & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .c(1, clientType);
    }
    if (((presenceFlags & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .b(2, applicationName);
    }
    if (((presenceFlags & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .b(3, clientConfig);
    }
    if (((presenceFlags & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .b(4, restart);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public final boolean hasClientType() {
    return ((presenceFlags & 0x00000001) == 0x00000001);
  }

  public final int getClientType() {
    return clientType;
  }

  public final boolean hasApplicationName() {
    return ((presenceFlags & 0x00000002) == 0x00000002);
  }

  public final ByteString getApplicationName() {
    return applicationName;
  }

  public final boolean hasClientConfig() {
    return ((presenceFlags & 0x00000004) == 0x00000004);
  }

  public final ClientProtocol$ClientConfigP getClientConfig() {
    return clientConfig;
  }

  public final boolean hasRestart() {
    return ((presenceFlags & 0x00000008) == 0x00000008);
  }

  public final boolean isRestart() {
    return restart;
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
