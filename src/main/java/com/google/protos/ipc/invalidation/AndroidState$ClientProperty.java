/*
 * Carries one name/value property: a text name stored as a String or a ByteString, and a
 * ByteString value, with presence bits 0x01 and 0x02. The builder fills the package-private fields
 * after construction. The shared default instance gets "" and ByteString.EMPTY from the static
 * block and reports neither field present. c() caches the encoded size, and a(CodedOutputStream)
 * handles the present fields as field 1 and field 2.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidState$ClientProperty extends GeneratedMessageLite
    implements AndroidState$ClientPropertyOrBuilder {
  int bitField0_;

  private AndroidState$ClientProperty(final AndroidState$ClientProperty$Builder builder) {
    super((byte) 0);
  }

  // Entry point for the builder's buildPartial().
  AndroidState$ClientProperty(final AndroidState$ClientProperty$Builder builder, final byte marker) {
    this(builder);
  }

  private AndroidState$ClientProperty() {}

  private static final AndroidState$ClientProperty defaultInstance = new AndroidState$ClientProperty();
  public static final AndroidState$ClientProperty getDefaultInstance() {
    return defaultInstance;
  }

  static {
    // Runs after defaultInstance is created above, so the instance already exists when these
    // assignments execute.
    defaultInstance.name_ = "";
    defaultInstance.value_ = ByteString.EMPTY;
  }

  Object name_;
  ByteString value_;

  public final boolean hasName() {
    return ((this.bitField0_ & 0x00000001) == 0x00000001);
  }

  /**
   * Bytes are turned into a String, which is cached back only when the bytes are valid UTF-8;
   * invalid bytes are converted again on each call.
   */
  public final String getName() {
    Object ref = this.name_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      final String s = bs.d();
      if (Internal.isValidUtf8(bs)) {
        this.name_ = s;
      }
      return s;
    }
  }

  /**
   * Encoding path: a String name is converted to UTF-8 bytes once and stored in place of the
   * String.
   */
  private ByteString getNameBytes() {
    Object ref = this.name_;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      this.name_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public final boolean hasValue() {
    return ((this.bitField0_ & 0x00000002) == 0x00000002);
  }

  public final ByteString getValue() {
    return this.value_;
  }

  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  /**
   * There are no required fields, so this always returns true.
   */
  public final boolean isValid() {
    final byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void a(final CodedOutputStream output) throws IOException {
    // Computing the size first caches it and switches the name to bytes before anything is
    // written.
    this.c();
    if ((this.bitField0_ & 0x00000001) == 0x00000001) {
      output.a(1, this.getNameBytes());
    }
    if ((this.bitField0_ & 0x00000002) == 0x00000002) {
      output.a(2, this.value_);
    }
  }

  @Override
  public final int c() {
    int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if ((this.bitField0_ & 0x00000001) == 0x00000001) {
      size += CodedOutputStream.b(1, this.getNameBytes());
    }
    if ((this.bitField0_ & 0x00000002) == 0x00000002) {
      size += CodedOutputStream.b(2, this.value_);
    }
    return this.memoizedSerializedSize = size;
  }

  public static AndroidState$ClientProperty parseFrom(final InputStream input) throws InvalidProtocolBufferException {
    return AndroidState$ClientProperty$Builder.buildParsed((AndroidState$ClientProperty$Builder)AndroidState$ClientProperty.newBuilder().a(input));
  }

  public static AndroidState$ClientProperty$Builder newBuilder() {
    return AndroidState$ClientProperty$Builder.create();
  }
}
