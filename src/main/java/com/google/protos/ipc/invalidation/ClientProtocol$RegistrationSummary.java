/*
 * The summary message with no fields has one shared default instance, returned by d() and
 * getDefaultInstance(). Its builders ignore their prototype, so every path yields a message that
 * encodes to zero bytes.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * A sub-message whose fields no file names, so it holds none: every instance encodes as zero
 * bytes, and parsing skips the fields it meets.
 */
public final class ClientProtocol$RegistrationSummary extends GeneratedMessageLite {
  /**
   * Created once when the class initializes; the private constructor keeps it the only instance
   * the class makes.
   */
  static final ClientProtocol$RegistrationSummary defaultInstance = new ClientProtocol$RegistrationSummary();

  private ClientProtocol$RegistrationSummary() {
  }

  public static ClientProtocol$RegistrationSummary d() {
    return defaultInstance;
  }

  public static ClientProtocol$RegistrationSummary getDefaultInstance() {
    return defaultInstance;
  }

  public static ClientProtocol$RegistrationSummary$Builder newBuilder() {
    return new ClientProtocol$RegistrationSummary$Builder();
  }

  /**
   * a, newBuilder(prototype) and toBuilder all call the builder's a(prototype), which ignores the
   * prototype, so each returns the same as newBuilder().
   */
  public static ClientProtocol$RegistrationSummary$Builder a(ClientProtocol$RegistrationSummary prototype) {
    return newBuilder().a(prototype);
  }

  public static ClientProtocol$RegistrationSummary$Builder newBuilder(ClientProtocol$RegistrationSummary prototype) {
    return newBuilder().a(prototype);
  }

  public static ClientProtocol$RegistrationSummary$Builder toBuilder(ClientProtocol$RegistrationSummary prototype) {
    return newBuilder().a(prototype);
  }

  @Override
  public final void writeTo(CodedOutputStream output) {
  }

  /**
   * Zero matches writeTo, which emits nothing.
   */
  @Override
  public final int getSerializedSize() {
    return 0;
  }
}
