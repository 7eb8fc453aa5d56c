// Stand-in for the short-named protobuf lite runtime, a replacement of its own (see ByteString).
package com.google.protobuf;

import java.io.IOException;

public interface MessageLite {
  /** Writes the present fields (writeTo). */
  void a(CodedOutputStream output) throws IOException;

  /** Encoded size in bytes (getSerializedSize). */
  int c();
}
