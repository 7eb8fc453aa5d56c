// Stand-in for the short-named protobuf lite runtime bundled with the invalidation messages: a small
// replacement of its own that does the wire format itself (smaller than relocating protobuf-java,
// whose classes share these names). Only the members the messages call.
package com.google.protobuf;

import java.nio.charset.StandardCharsets;

/** An immutable run of bytes. */
public final class ByteString {
  public static final ByteString EMPTY = new ByteString(new byte[0]);
  /** Short name of {@link #EMPTY}. */
  public static final ByteString a = EMPTY;

  final byte[] bytes;

  ByteString(byte[] bytes) {
    this.bytes = bytes;
  }

  public static ByteString copyFromUtf8(String text) {
    return new ByteString(text.getBytes(StandardCharsets.UTF_8));
  }

  public static ByteString a(String text) {
    return copyFromUtf8(text);
  }

  public String toStringUtf8() {
    return new String(bytes, StandardCharsets.UTF_8);
  }

  public String d() {
    return toStringUtf8();
  }
}
