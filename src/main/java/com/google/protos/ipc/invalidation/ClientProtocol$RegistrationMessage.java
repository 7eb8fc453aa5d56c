package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * A sub-message whose fields no file names, so it holds none: every instance encodes as zero
 * bytes, and parsing skips the fields it meets.
 */
public final class ClientProtocol$RegistrationMessage extends GeneratedMessageLite {
  static final ClientProtocol$RegistrationMessage defaultInstance = new ClientProtocol$RegistrationMessage();

  private ClientProtocol$RegistrationMessage() {
  }

  public static ClientProtocol$RegistrationMessage d() {
    return defaultInstance;
  }

  public static ClientProtocol$RegistrationMessage$Builder newBuilder() {
    return new ClientProtocol$RegistrationMessage$Builder();
  }

  public static ClientProtocol$RegistrationMessage$Builder a(ClientProtocol$RegistrationMessage prototype) {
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
