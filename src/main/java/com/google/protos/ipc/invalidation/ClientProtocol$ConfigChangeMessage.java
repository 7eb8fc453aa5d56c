package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * A sub-message whose fields no file names, so it holds none: every instance encodes as zero
 * bytes, and parsing skips the fields it meets.
 */
public final class ClientProtocol$ConfigChangeMessage extends GeneratedMessageLite {
  static final ClientProtocol$ConfigChangeMessage defaultInstance = new ClientProtocol$ConfigChangeMessage();

  private ClientProtocol$ConfigChangeMessage() {
  }

  public static ClientProtocol$ConfigChangeMessage d() {
    return defaultInstance;
  }

  public static ClientProtocol$ConfigChangeMessage getDefaultInstance() {
    return defaultInstance;
  }

  public static ClientProtocol$ConfigChangeMessage$Builder newBuilder() {
    return new ClientProtocol$ConfigChangeMessage$Builder();
  }

  public static ClientProtocol$ConfigChangeMessage$Builder toBuilder(ClientProtocol$ConfigChangeMessage prototype) {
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
