// Stand-in for the short-named protobuf lite runtime, a replacement of its own (see ByteString).
// Reads the wire format (varints, tags, 64-/32-bit and length-delimited fields) from a stream. The
// builders' merge loops declare no checked exception, so read errors come as UncheckedIOException
// around the InvalidProtocolBufferException (or the stream's IOException); mergeFrom unwraps them.
package com.google.protobuf;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public final class CodedInputStream {
  private final InputStream input;
  private int position;
  private int limit = Integer.MAX_VALUE;
  private int lastTag;

  CodedInputStream(InputStream input) {
    this.input = input;
  }

  private static UncheckedIOException invalid(String description) {
    return new UncheckedIOException(new InvalidProtocolBufferException(description));
  }

  private static UncheckedIOException truncated() {
    return invalid("While parsing a protocol message, the input ended unexpectedly in the middle of a"
        + " field. This could mean either that the input has been truncated or that an embedded"
        + " message misreported its own length.");
  }

  /** Next byte, or -1 at the current limit or the end of the stream. */
  private int read() {
    if (position == limit) {
      return -1;
    }
    try {
      int b = input.read();
      if (b != -1) {
        position++;
      }
      return b;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private int readRawByte() {
    int b = read();
    if (b == -1) {
      throw truncated();
    }
    return b;
  }

  private long readRawVarint64(int firstByte) {
    long result = 0;
    int b = firstByte;
    for (int shift = 0; shift < 64; shift += 7) {
      result |= (long) (b & 0x7F) << shift;
      if ((b & 0x80) == 0) {
        return result;
      }
      b = readRawByte();
    }
    throw invalid("CodedInputStream encountered a malformed varint.");
  }

  private long readRawVarint64() {
    return readRawVarint64(readRawByte());
  }

  private int readRawVarint32() {
    return (int) readRawVarint64();
  }

  /** Checks that a length read from the input fits within the current limit. */
  private int checkSize(int size) {
    if (size < 0) {
      throw invalid("CodedInputStream encountered an embedded string or message which claimed to"
          + " have negative size.");
    }
    if (size > limit - position) {
      throw truncated();
    }
    return size;
  }

  /** The next size bytes; the stream hands them over in chunks, so a false size allocates little. */
  private byte[] readRawBytes(int size) {
    checkSize(size);
    try {
      byte[] bytes = input.readNBytes(size);
      position += bytes.length;
      if (bytes.length < size) {
        throw truncated();
      }
      return bytes;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** The next field's tag, or 0 at the end of the input or the current limit (readTag). */
  public int a() {
    int b = read();
    if (b == -1) {
      lastTag = 0;
      return 0;
    }
    lastTag = (int) readRawVarint64(b);
    if ((lastTag >>> 3) == 0) {
      throw invalid("Protocol message contained an invalid tag (zero).");
    }
    return lastTag;
  }

  /** Throws unless the last tag read was the given one: 0 means the message ended cleanly. */
  void checkLastTagWas(int value) {
    if (lastTag != value) {
      throw invalid("Protocol message end-group tag did not match expected tag.");
    }
  }

  /** readInt64. */
  public long b() {
    return readRawVarint64();
  }

  /** readInt32: negative values come as ten-byte varints and keep their low 32 bits. */
  public int c() {
    return readRawVarint32();
  }

  /** readBool. */
  public boolean d() {
    return readRawVarint64() != 0;
  }

  public ByteString readBytes() {
    int size = readRawVarint32();
    return size == 0 ? ByteString.EMPTY : new ByteString(readRawBytes(size));
  }

  public ByteString e() {
    return readBytes();
  }

  /** readEnum: the number, which the caller maps to a constant. */
  public int f() {
    return readRawVarint32();
  }

  /**
   * Skips the field whose tag was just read. False for an end-group tag, which ends the enclosing
   * group or message; a wire type that does not exist is an error.
   */
  public boolean skipField(int tag) {
    switch (tag & 7) {
      case 0:
        readRawVarint64();
        return true;
      case 1:
        readRawBytes(8);
        return true;
      case 2:
        readRawBytes(readRawVarint32());
        return true;
      case 3:
        while (true) {
          int inner = a();
          if (inner == 0 || !skipField(inner)) {
            break;
          }
        }
        checkLastTagWas((tag & ~7) | 4);
        return true;
      case 4:
        return false;
      case 5:
        readRawBytes(4);
        return true;
      default:
        throw invalid("Protocol message tag had invalid wire type.");
    }
  }

  public boolean b(int tag) {
    return skipField(tag);
  }

  /** Merges a length-delimited sub-message into the builder, within its length. */
  public void readMessage(MessageLite$Builder builder, ExtensionRegistryLite extensionRegistry) {
    int length = checkSize(readRawVarint32());
    int oldLimit = limit;
    limit = position + length;
    builder.b(this, extensionRegistry);
    checkLastTagWas(0);
    if (position != limit) {
      throw truncated();
    }
    limit = oldLimit;
  }

  public void a(MessageLite$Builder builder, ExtensionRegistryLite extensionRegistry) {
    readMessage(builder, extensionRegistry);
  }
}
