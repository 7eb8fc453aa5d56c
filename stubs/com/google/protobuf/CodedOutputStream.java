// Stand-in for the short-named protobuf lite runtime, a replacement of its own (see ByteString).
// Writes the wire format straight to a stream, and sizes fields the same way (static methods).
package com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;

public final class CodedOutputStream {
  private final OutputStream output;

  private CodedOutputStream(OutputStream output) {
    this.output = output;
  }

  /** Unbuffered: every byte goes straight to the stream. */
  public static CodedOutputStream newInstance(OutputStream output) {
    return new CodedOutputStream(output);
  }

  private void writeRawVarint64(long value) throws IOException {
    while ((value & ~0x7FL) != 0) {
      output.write((int) (value & 0x7F) | 0x80);
      value >>>= 7;
    }
    output.write((int) value);
  }

  private void writeTag(int fieldNumber, int wireType) throws IOException {
    writeRawVarint64((fieldNumber << 3 | wireType) & 0xFFFFFFFFL);
  }

  private static int computeRawVarint64Size(long value) {
    int size = 1;
    while ((value & ~0x7FL) != 0) {
      size++;
      value >>>= 7;
    }
    return size;
  }

  private static int computeTagSize(int fieldNumber) {
    return computeRawVarint64Size((fieldNumber << 3) & 0xFFFFFFFFL);
  }

  /** writeInt32: a negative value sign-extends to a ten-byte varint. */
  public void a(int fieldNumber, int value) throws IOException {
    writeTag(fieldNumber, 0);
    writeRawVarint64(value);
  }

  /** writeInt64. */
  public void a(int fieldNumber, long value) throws IOException {
    writeTag(fieldNumber, 0);
    writeRawVarint64(value);
  }

  public void writeBool(int fieldNumber, boolean value) throws IOException {
    writeTag(fieldNumber, 0);
    output.write(value ? 1 : 0);
  }

  public void a(int fieldNumber, boolean value) throws IOException {
    writeBool(fieldNumber, value);
  }

  public void writeBytes(int fieldNumber, ByteString value) throws IOException {
    writeTag(fieldNumber, 2);
    writeRawVarint64(value.bytes.length);
    output.write(value.bytes);
  }

  public void a(int fieldNumber, ByteString value) throws IOException {
    writeBytes(fieldNumber, value);
  }

  /** writeMessage: the message's size, then its fields. */
  public void a(int fieldNumber, MessageLite value) throws IOException {
    writeTag(fieldNumber, 2);
    writeRawVarint64(value.c());
    value.a(this);
  }

  /** writeEnum: the constant's number as an int32. */
  public void b(int fieldNumber, int value) throws IOException {
    a(fieldNumber, value);
  }

  /** computeMessageSize. */
  public static int b(int fieldNumber, MessageLite value) {
    int size = value.c();
    return computeTagSize(fieldNumber) + computeRawVarint64Size(size) + size;
  }

  public static int computeBytesSize(int fieldNumber, ByteString value) {
    return computeTagSize(fieldNumber) + computeRawVarint64Size(value.bytes.length) + value.bytes.length;
  }

  public static int b(int fieldNumber, ByteString value) {
    return computeBytesSize(fieldNumber, value);
  }

  /** computeInt64Size. */
  public static int b(int fieldNumber, long value) {
    return computeTagSize(fieldNumber) + computeRawVarint64Size(value);
  }

  public static int computeBoolSize(int fieldNumber, boolean value) {
    return computeTagSize(fieldNumber) + 1;
  }

  public static int b(int fieldNumber, boolean value) {
    return computeBoolSize(fieldNumber, value);
  }

  /** computeInt32Size, the same as for the value widened to a long. */
  public static int c(int fieldNumber, int value) {
    return b(fieldNumber, (long) value);
  }

  /** computeEnumSize. */
  public static int d(int fieldNumber, int value) {
    return c(fieldNumber, value);
  }
}
