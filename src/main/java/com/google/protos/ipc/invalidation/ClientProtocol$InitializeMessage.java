package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * A sub-message whose fields no file names, so it holds none: every instance encodes as zero
 * bytes, and parsing skips the fields it meets.
 */
public final class ClientProtocol$InitializeMessage extends GeneratedMessageLite {
  static final ClientProtocol$InitializeMessage defaultInstance = new ClientProtocol$InitializeMessage();

  private ClientProtocol$InitializeMessage() {
  }

  public static ClientProtocol$InitializeMessage d() {
    return defaultInstance;
  }

  public static ClientProtocol$InitializeMessage getDefaultInstance() {
    return defaultInstance;
  }

  public static ClientProtocol$InitializeMessage$Builder newBuilder() {
    return new ClientProtocol$InitializeMessage$Builder();
  }

  public static ClientProtocol$InitializeMessage$Builder a(ClientProtocol$InitializeMessage prototype) {
    return newBuilder().a(prototype);
  }

  public static ClientProtocol$InitializeMessage$Builder newBuilder(ClientProtocol$InitializeMessage prototype) {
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
