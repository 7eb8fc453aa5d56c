// Stand-in for the short-named protobuf lite runtime, a replacement of its own (see ByteString).
// A message lacks a required field.
package com.google.protobuf;

public class UninitializedMessageException extends RuntimeException {
  public UninitializedMessageException() {
    super("Message was missing required fields.");
  }

  /** The same failure as a parse error, for parse callers. */
  public InvalidProtocolBufferException asInvalidProtocolBufferException() {
    return new InvalidProtocolBufferException(getMessage());
  }

  public InvalidProtocolBufferException a() {
    return asInvalidProtocolBufferException();
  }
}
