// Stand-in for the short-named protobuf lite runtime, a replacement of its own (see ByteString).
// UTF-8 check of string fields.
package com.google.protobuf;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

public final class Internal {
  private Internal() {}

  /** Whether the bytes are well-formed UTF-8 (no overlong forms, surrogates or stray bytes). */
  public static boolean isValidUtf8(ByteString byteString) {
    try {
      StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(byteString.bytes));
      return true;
    } catch (CharacterCodingException e) {
      return false;
    }
  }

  public static boolean a(ByteString byteString) {
    return isValidUtf8(byteString);
  }
}
