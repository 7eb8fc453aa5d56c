// Stand-in for the short-named protobuf lite runtime, a replacement of its own (see ByteString).
package com.google.protobuf;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Collection;

public abstract class AbstractMessageLite$Builder implements MessageLite$Builder {
  /** A copy of this builder (clone). */
  public abstract AbstractMessageLite$Builder a();

  /** Merges fields read from the input (mergeFrom); read errors come as UncheckedIOException. */
  public abstract AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry);

  /** Merges a whole encoded message read to the end of the stream. */
  public AbstractMessageLite$Builder mergeFrom(InputStream input) throws InvalidProtocolBufferException {
    try {
      CodedInputStream codedInput = new CodedInputStream(input);
      a(codedInput, ExtensionRegistryLite.getEmptyRegistry());
      codedInput.checkLastTagWas(0);
      return this;
    } catch (UncheckedIOException e) {
      if (e.getCause() instanceof InvalidProtocolBufferException) {
        throw (InvalidProtocolBufferException) e.getCause();
      }
      throw new InvalidProtocolBufferException(e.getCause().getMessage());
    }
  }

  public AbstractMessageLite$Builder a(InputStream input) throws InvalidProtocolBufferException {
    return mergeFrom(input);
  }

  public AbstractMessageLite$Builder mergeFrom(byte[] data) throws InvalidProtocolBufferException {
    return mergeFrom(new ByteArrayInputStream(data));
  }

  public AbstractMessageLite$Builder a(byte[] data) throws InvalidProtocolBufferException {
    return mergeFrom(data);
  }

  public AbstractMessageLite$Builder a(ByteString data) throws InvalidProtocolBufferException {
    return mergeFrom(data.bytes);
  }

  /** Adds each value to the list, refusing null ones (addAll). */
  protected static void a(Iterable values, Collection list) {
    for (Object value : values) {
      if (value == null) {
        throw new NullPointerException();
      }
      list.add(value);
    }
  }
}
