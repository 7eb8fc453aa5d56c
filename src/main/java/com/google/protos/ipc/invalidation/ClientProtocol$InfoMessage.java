package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * A sub-message whose fields no file names, so it holds none: every instance encodes as zero
 * bytes, and parsing skips the fields it meets.
 */
public final class ClientProtocol$InfoMessage extends GeneratedMessageLite {
  static final ClientProtocol$InfoMessage defaultInstance = new ClientProtocol$InfoMessage();

  private ClientProtocol$InfoMessage() {
  }

  public static ClientProtocol$InfoMessage d() {
    return defaultInstance;
  }

  public static ClientProtocol$InfoMessage getDefaultInstance() {
    return defaultInstance;
  }

  public static ClientProtocol$InfoMessage$Builder newBuilder() {
    return new ClientProtocol$InfoMessage$Builder();
  }

  public static ClientProtocol$InfoMessage$Builder a(ClientProtocol$InfoMessage prototype) {
    return newBuilder().a(prototype);
  }

  public static ClientProtocol$InfoMessage$Builder newBuilder(ClientProtocol$InfoMessage prototype) {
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
