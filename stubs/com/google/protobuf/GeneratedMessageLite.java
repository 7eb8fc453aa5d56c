// Stand-in for the short-named protobuf lite runtime, a replacement of its own (see ByteString).
// It declares no other short-named instance methods: the messages use those names for their own
// statics and accessors.
package com.google.protobuf;

import java.io.IOException;

public abstract class GeneratedMessageLite implements MessageLite {
  protected GeneratedMessageLite() {}

  /** Stands for the builder constructor; the builder assigns the fields afterwards. */
  protected GeneratedMessageLite(byte unused) {}

  /** Each message overrides one of a/writeTo and one of c/getSerializedSize; each pair hands on. */
  @Override
  public void a(CodedOutputStream output) throws IOException {
    writeTo(output);
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    a(output);
  }

  @Override
  public int c() {
    return getSerializedSize();
  }

  public int getSerializedSize() {
    return c();
  }
}
