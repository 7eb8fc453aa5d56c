package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * A sub-message whose fields no file names, so it holds none: every instance encodes as zero
 * bytes, and parsing skips the fields it meets.
 */
public final class ClientProtocol$ErrorMessage extends GeneratedMessageLite {
  static final ClientProtocol$ErrorMessage defaultInstance = new ClientProtocol$ErrorMessage();

  private ClientProtocol$ErrorMessage() {
  }

  public static ClientProtocol$ErrorMessage d() {
    return defaultInstance;
  }

  public static ClientProtocol$ErrorMessage getDefaultInstance() {
    return defaultInstance;
  }

  public static ClientProtocol$ErrorMessage$Builder newBuilder() {
    return new ClientProtocol$ErrorMessage$Builder();
  }

  public static ClientProtocol$ErrorMessage$Builder toBuilder(ClientProtocol$ErrorMessage prototype) {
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
