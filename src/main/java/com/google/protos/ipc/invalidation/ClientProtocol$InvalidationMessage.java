/*
 * Stands for InvalidationMessage as a single shared instance created at class load, which d() and
 * getDefaultInstance() both return. The builder factories create a new builder and merge the
 * prototype into it, and that merge ignores it. writeTo emits nothing and the size is always 0.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * A sub-message whose fields no file names, so it holds none: every instance encodes as zero
 * bytes, and parsing skips the fields it meets.
 */
public final class ClientProtocol$InvalidationMessage extends GeneratedMessageLite {
  static final ClientProtocol$InvalidationMessage defaultInstance = new ClientProtocol$InvalidationMessage();

  private ClientProtocol$InvalidationMessage() {
  }

  public static ClientProtocol$InvalidationMessage d() {
    return defaultInstance;
  }

  public static ClientProtocol$InvalidationMessage getDefaultInstance() {
    return defaultInstance;
  }

  public static ClientProtocol$InvalidationMessage$Builder newBuilder() {
    return new ClientProtocol$InvalidationMessage$Builder();
  }

  public static ClientProtocol$InvalidationMessage$Builder a(ClientProtocol$InvalidationMessage prototype) {
    return newBuilder().a(prototype);
  }

  /**
   * Same as a(prototype): the prototype is accepted but contributes nothing.
   */
  public static ClientProtocol$InvalidationMessage$Builder toBuilder(ClientProtocol$InvalidationMessage prototype) {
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
