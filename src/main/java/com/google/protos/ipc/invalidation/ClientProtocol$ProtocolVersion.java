package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * A sub-message whose fields no file names, so it holds none: every instance encodes as zero
 * bytes, and parsing skips the fields it meets.
 */
public final class ClientProtocol$ProtocolVersion extends GeneratedMessageLite {
  static final ClientProtocol$ProtocolVersion defaultInstance = new ClientProtocol$ProtocolVersion();

  private ClientProtocol$ProtocolVersion() {
  }

  public static ClientProtocol$ProtocolVersion d() {
    return defaultInstance;
  }

  public static ClientProtocol$ProtocolVersion getDefaultInstance() {
    return defaultInstance;
  }

  public static ClientProtocol$ProtocolVersion$Builder newBuilder() {
    return new ClientProtocol$ProtocolVersion$Builder();
  }

  public static ClientProtocol$ProtocolVersion$Builder a(ClientProtocol$ProtocolVersion prototype) {
    return newBuilder().a(prototype);
  }

  public static ClientProtocol$ProtocolVersion$Builder toBuilder(ClientProtocol$ProtocolVersion prototype) {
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
