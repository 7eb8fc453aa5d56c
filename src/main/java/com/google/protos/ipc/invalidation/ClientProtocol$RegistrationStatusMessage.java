package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * A sub-message whose fields no file names, so it holds none: every instance encodes as zero
 * bytes, and parsing skips the fields it meets.
 */
public final class ClientProtocol$RegistrationStatusMessage extends GeneratedMessageLite {
  static final ClientProtocol$RegistrationStatusMessage defaultInstance = new ClientProtocol$RegistrationStatusMessage();

  private ClientProtocol$RegistrationStatusMessage() {
  }

  public static ClientProtocol$RegistrationStatusMessage d() {
    return defaultInstance;
  }

  public static ClientProtocol$RegistrationStatusMessage getDefaultInstance() {
    return defaultInstance;
  }

  public static ClientProtocol$RegistrationStatusMessage$Builder newBuilder() {
    return new ClientProtocol$RegistrationStatusMessage$Builder();
  }

  public static ClientProtocol$RegistrationStatusMessage$Builder toBuilder(ClientProtocol$RegistrationStatusMessage prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public final void writeTo(CodedOutputStream output) {
  }

  @Override
  public final int getSerializedSize() {
    return 0;
  }
}
