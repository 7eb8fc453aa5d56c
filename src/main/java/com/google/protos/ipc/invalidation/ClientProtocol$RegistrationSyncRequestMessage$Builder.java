/*
 * Builds the fieldless sync-request message. create() is where builders are made for a(), b() and
 * clone(). Parsing via a(input, registry) or b(input, registry) runs mergeFields, and buildParsed
 * then turns a builder into a message and checks it. buildPartial constructs a new message from
 * this builder on each call.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

/**
 * Builder of a message with no fields: parsing skips every field it meets.
 */
public final class ClientProtocol$RegistrationSyncRequestMessage$Builder extends GeneratedMessageLite$Builder
    implements ClientProtocol$RegistrationSyncRequestMessageOrBuilder {

  ClientProtocol$RegistrationSyncRequestMessage$Builder() {
  }

  /**
   * Static factory; a(), b() and clone() each call it, so all three give a new empty builder.
   */
  static ClientProtocol$RegistrationSyncRequestMessage$Builder create() {
    return new ClientProtocol$RegistrationSyncRequestMessage$Builder();
  }

  /**
   * buildPartial runs first and the check second, so a result that reports itself uninitialized is
   * never returned. The failure surfaces as the checked InvalidProtocolBufferException through
   * asInvalidProtocolBufferException.
   */
  static ClientProtocol$RegistrationSyncRequestMessage buildParsed(
      ClientProtocol$RegistrationSyncRequestMessage$Builder builder) throws InvalidProtocolBufferException {
    ClientProtocol$RegistrationSyncRequestMessage result = builder.buildPartial();
    if (!result.isInitialized()) {
      throw new UninitializedMessageException().asInvalidProtocolBufferException();
    }
    return result;
  }

  // Skips fields until the end of the input or a tag that cannot be skipped.
  private ClientProtocol$RegistrationSyncRequestMessage$Builder mergeFields(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    int tag;
    // The registry is never read; the body is empty because the condition does all the work.
    while ((tag = input.a()) != 0 && input.b(tag)) {
    }
    return this;
  }

  public final ClientProtocol$RegistrationSyncRequestMessage$Builder mergeFrom(
      ClientProtocol$RegistrationSyncRequestMessage other) {
    return this;
  }

  public final ClientProtocol$RegistrationSyncRequestMessage buildPartial() {
    // Each call yields a distinct object built from this builder and the byte marker 0, so the
    // results of two builds are not ==.
    return new ClientProtocol$RegistrationSyncRequestMessage(this, (byte) 0);
  }

  @Override
  public final AbstractMessageLite$Builder a() {
    return create();
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFields(input, extensionRegistry);
  }

  @Override
  public final GeneratedMessageLite$Builder b() {
    return create();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFields(input, extensionRegistry);
  }

  @Override
  public final Object clone() {
    return create();
  }
}
