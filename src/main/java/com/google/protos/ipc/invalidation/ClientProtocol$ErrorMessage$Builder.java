package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLite$Builder;

/**
 * Builder of ErrorMessage, which holds no fields: it skips every field it reads and
 * builds the default instance.
 */
public final class ClientProtocol$ErrorMessage$Builder extends GeneratedMessageLite$Builder {
  ClientProtocol$ErrorMessage$Builder() {
  }

  // Skips fields until the end of the input or a tag that cannot be skipped.
  private ClientProtocol$ErrorMessage$Builder mergeFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    int tag;
    while ((tag = input.a()) != 0 && input.b(tag)) {
    }
    return this;
  }

  public final ClientProtocol$ErrorMessage$Builder mergeFrom(ClientProtocol$ErrorMessage other) {
    return this;
  }

  public final ClientProtocol$ErrorMessage buildPartial() {
    return ClientProtocol$ErrorMessage.defaultInstance;
  }

  @Override
  public final AbstractMessageLite$Builder a() {
    return new ClientProtocol$ErrorMessage$Builder();
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFields(input, extensionRegistry);
  }

  @Override
  public final GeneratedMessageLite$Builder b() {
    return new ClientProtocol$ErrorMessage$Builder();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFields(input, extensionRegistry);
  }

  @Override
  public final Object clone() {
    return new ClientProtocol$ErrorMessage$Builder();
  }
}
