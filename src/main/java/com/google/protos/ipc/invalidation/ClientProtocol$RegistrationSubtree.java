package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * A sub-message whose fields no file names, so it holds none: every instance encodes as zero
 * bytes, and parsing skips the fields it meets.
 */
public final class ClientProtocol$RegistrationSubtree extends GeneratedMessageLite {
  static final ClientProtocol$RegistrationSubtree defaultInstance = new ClientProtocol$RegistrationSubtree();

  private ClientProtocol$RegistrationSubtree() {
  }

  public static ClientProtocol$RegistrationSubtree$Builder newBuilder() {
    return new ClientProtocol$RegistrationSubtree$Builder();
  }

  @Override
  public final void writeTo(CodedOutputStream output) {
  }

  @Override
  public final int getSerializedSize() {
    return 0;
  }
}
