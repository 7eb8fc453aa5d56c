package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * A sub-message whose fields no file names, so it holds none: every instance encodes as zero
 * bytes, and parsing skips the fields it meets.
 */
public final class ClientProtocol$RegistrationSyncMessage extends GeneratedMessageLite {
  static final ClientProtocol$RegistrationSyncMessage defaultInstance = new ClientProtocol$RegistrationSyncMessage();

  private ClientProtocol$RegistrationSyncMessage() {
  }

  public static ClientProtocol$RegistrationSyncMessage d() {
    return defaultInstance;
  }

  public static ClientProtocol$RegistrationSyncMessage$Builder newBuilder() {
    return new ClientProtocol$RegistrationSyncMessage$Builder();
  }

  public static ClientProtocol$RegistrationSyncMessage$Builder a(ClientProtocol$RegistrationSyncMessage prototype) {
    return newBuilder().a(prototype);
  }

  @Override
  public final void writeTo(CodedOutputStream output) {
  }

  @Override
  public final int getSerializedSize() {
    return 0;
  }
}
