/*
 * Models a protocol message that carries no fields, so its encoded form is empty and it always
 * counts as initialized. One default instance is created when the class loads. Parsing merges the
 * stream into a builder and lets buildParsed produce the result, and writing emits nothing.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;

public final class ClientProtocol$RegistrationSyncRequestMessage extends GeneratedMessageLite
    implements ClientProtocol$RegistrationSyncRequestMessageOrBuilder {

  private static final ClientProtocol$RegistrationSyncRequestMessage defaultInstance;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  private ClientProtocol$RegistrationSyncRequestMessage() {
  }

  private ClientProtocol$RegistrationSyncRequestMessage(ClientProtocol$RegistrationSyncRequestMessage$Builder builder) {
    super((byte) 0);
  }

  // Lets the builder in this package reach the private constructor.
  ClientProtocol$RegistrationSyncRequestMessage(ClientProtocol$RegistrationSyncRequestMessage$Builder builder,
      byte unused) {
    this(builder);
  }

  /**
   * Copies the given message into a fresh builder, so later builder changes start from its state.
   */
  public static ClientProtocol$RegistrationSyncRequestMessage$Builder toBuilder(
      ClientProtocol$RegistrationSyncRequestMessage message) {
    return newBuilder()
        .mergeFrom(message);
  }

  static {
    defaultInstance = new ClientProtocol$RegistrationSyncRequestMessage();
  }

  public static ClientProtocol$RegistrationSyncRequestMessage getDefaultInstance() {
    return defaultInstance;
  }

  public static ClientProtocol$RegistrationSyncRequestMessage$Builder newBuilder() {
    return ClientProtocol$RegistrationSyncRequestMessage$Builder.create();
  }

  public static ClientProtocol$RegistrationSyncRequestMessage parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    ClientProtocol$RegistrationSyncRequestMessage$Builder builder =
        (ClientProtocol$RegistrationSyncRequestMessage$Builder) newBuilder().mergeFrom(input);
    return ClientProtocol$RegistrationSyncRequestMessage$Builder.buildParsed(builder);
  }

  @Override
  public final void writeTo(CodedOutputStream output) {
    // Only fills the size cache; with no fields there are no bytes to put on output.
    getSerializedSize();
  }

  @Override
  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    // The size is always 0; storing it makes every later call return at the check above.
    size = 0;
    this.memoizedSerializedSize = size;
    return size;
  }

  public final boolean isInitialized() {
    byte initialized = this.memoizedIsInitialized;
    if (initialized != -1) {
      return initialized == 1;
    }
    // No required fields exist, so the result is true and is cached as 1; -1 means not yet
    // computed.
    this.memoizedIsInitialized = (byte) 1;
    return true;
  }
}
