/*
 * Parses and merges InitializeMessage values while keeping nothing. Both parse entry points share
 * one loop that skips each field, both merge methods return the builder unchanged, and both d()
 * and buildPartial() return the shared default instance. Copying gives a fresh builder because
 * there is no state to carry over.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLite$Builder;

/**
 * Builder of InitializeMessage, which holds no fields: it skips every field it reads and
 * builds the default instance.
 */
public final class ClientProtocol$InitializeMessage$Builder extends GeneratedMessageLite$Builder {
  ClientProtocol$InitializeMessage$Builder() {
  }

  // Skips fields until the end of the input or a tag that cannot be skipped.
  private ClientProtocol$InitializeMessage$Builder mergeFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    int tag;
    // The loop ends on tag 0, which is the end of input, or when the skip call reports a field it
    // will not skip. Fields that were read are dropped.
    while ((tag = input.a()) != 0 && input.b(tag)) {
    }
    return this;
  }

  public final ClientProtocol$InitializeMessage$Builder a(ClientProtocol$InitializeMessage other) {
    return this;
  }

  public final ClientProtocol$InitializeMessage$Builder mergeFrom(ClientProtocol$InitializeMessage other) {
    // Delegates to a(other), so both merge names behave alike and both ignore the argument.
    return a(other);
  }

  public final ClientProtocol$InitializeMessage d() {
    return ClientProtocol$InitializeMessage.defaultInstance;
  }

  public final ClientProtocol$InitializeMessage buildPartial() {
    // Returns the same shared instance as d(), so builds from different builders give the same
    // reference.
    return ClientProtocol$InitializeMessage.defaultInstance;
  }

  @Override
  public final AbstractMessageLite$Builder a() {
    return new ClientProtocol$InitializeMessage$Builder();
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFields(input, extensionRegistry);
  }

  @Override
  public final GeneratedMessageLite$Builder b() {
    return new ClientProtocol$InitializeMessage$Builder();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFields(input, extensionRegistry);
  }

  @Override
  public final Object clone() {
    // A new builder is as good as a copy, since this one holds nothing.
    return new ClientProtocol$InitializeMessage$Builder();
  }
}
