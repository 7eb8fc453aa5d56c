// Stand-in for the short-named protobuf lite runtime, a replacement of its own (see ByteString).
// Input that is not a well-formed message.
package com.google.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
  public InvalidProtocolBufferException(String description) {
    super(description);
  }
}
