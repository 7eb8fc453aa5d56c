package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * A sub-message whose fields no file names, so it holds none: every instance encodes as zero
 * bytes, and parsing skips the fields it meets.
 */
public final class ClientProtocol$InfoRequestMessage extends GeneratedMessageLite {
  static final ClientProtocol$InfoRequestMessage defaultInstance = new ClientProtocol$InfoRequestMessage();

  private ClientProtocol$InfoRequestMessage() {
  }

  public static ClientProtocol$InfoRequestMessage d() {
    return defaultInstance;
  }

  public static ClientProtocol$InfoRequestMessage getDefaultInstance() {
    return defaultInstance;
  }

  public static ClientProtocol$InfoRequestMessage$Builder newBuilder() {
    return new ClientProtocol$InfoRequestMessage$Builder();
  }

  public static ClientProtocol$InfoRequestMessage$Builder toBuilder(ClientProtocol$InfoRequestMessage prototype) {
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
