// Stand-in for the short-named protobuf lite runtime, a replacement of its own (see ByteString).
package com.google.protobuf;

public interface MessageLite$Builder extends Cloneable {
  /** Merges fields read from the input up to its end or limit (mergeFrom). */
  MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry);
}
