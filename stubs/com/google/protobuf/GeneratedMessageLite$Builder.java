// Stand-in for the short-named protobuf lite runtime, a replacement of its own (see ByteString).
package com.google.protobuf;

public abstract class GeneratedMessageLite$Builder extends AbstractMessageLite$Builder {
  protected GeneratedMessageLite$Builder() {}

  /** A copy of this builder (clone). */
  public abstract GeneratedMessageLite$Builder b();
}
