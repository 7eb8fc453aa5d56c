/*
 * Accepts ProtocolVersion input and merges but stores none of it. Both stream entry points feed
 * one loop that skips every field, the merge methods return the builder unchanged, and d() and
 * buildPartial() give back the class's shared default instance. The copy methods just make a fresh
 * builder, since no state exists to duplicate.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLite$Builder;

/**
 * Builder of ProtocolVersion, which holds no fields: it skips every field it reads and
 * builds the default instance.
 */
public final class ClientProtocol$ProtocolVersion$Builder extends GeneratedMessageLite$Builder {
  ClientProtocol$ProtocolVersion$Builder() {
  }

  // Skips fields until the end of the input or a tag that cannot be skipped.
  private ClientProtocol$ProtocolVersion$Builder mergeFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    int tag;
    // Reading stops at tag 0, the end of input, or when the skip call declines a field. Everything
    // read is discarded.
    while ((tag = input.a()) != 0 && input.b(tag)) {
    }
    return this;
  }

  public final ClientProtocol$ProtocolVersion$Builder a(ClientProtocol$ProtocolVersion other) {
    return this;
  }

  public final ClientProtocol$ProtocolVersion$Builder mergeFrom(ClientProtocol$ProtocolVersion other) {
    // Forwards to a(other), so both names ignore their argument alike.
    return a(other);
  }

  public final ClientProtocol$ProtocolVersion d() {
    return ClientProtocol$ProtocolVersion.defaultInstance;
  }

  public final ClientProtocol$ProtocolVersion buildPartial() {
    // Same reference as d(), so there is no difference between a checked and an unchecked result
    // here.
    return ClientProtocol$ProtocolVersion.defaultInstance;
  }

  @Override
  public final AbstractMessageLite$Builder a() {
    return new ClientProtocol$ProtocolVersion$Builder();
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFields(input, extensionRegistry);
  }

  @Override
  public final GeneratedMessageLite$Builder b() {
    return new ClientProtocol$ProtocolVersion$Builder();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFields(input, extensionRegistry);
  }

  @Override
  public final Object clone() {
    // Nothing is lost by not copying, because the builder has no fields.
    return new ClientProtocol$ProtocolVersion$Builder();
  }
}
