package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLite$Builder;

/**
 * Builder of RateLimitP, which holds no fields: it skips every field it reads and
 * builds the default instance.
 */
public final class ClientProtocol$RateLimitP$Builder extends GeneratedMessageLite$Builder {
  ClientProtocol$RateLimitP$Builder() {
  }

  // Skips fields until the end of the input or a tag that cannot be skipped.
  private ClientProtocol$RateLimitP$Builder mergeFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    int tag;
    while ((tag = input.a()) != 0 && input.b(tag)) {
    }
    return this;
  }

  public final ClientProtocol$RateLimitP d() {
    return ClientProtocol$RateLimitP.defaultInstance;
  }

  @Override
  public final AbstractMessageLite$Builder a() {
    return new ClientProtocol$RateLimitP$Builder();
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFields(input, extensionRegistry);
  }

  @Override
  public final GeneratedMessageLite$Builder b() {
    return new ClientProtocol$RateLimitP$Builder();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFields(input, extensionRegistry);
  }

  @Override
  public final Object clone() {
    return new ClientProtocol$RateLimitP$Builder();
  }
}
