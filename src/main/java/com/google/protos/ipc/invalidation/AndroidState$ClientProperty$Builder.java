/*
 * Builds AndroidState$ClientProperty messages, each pairing a text name with a byte value. Setters
 * and the stream parser store a value and set its bit, 0x01 for the name and 0x02 for the value.
 * buildPartial copies values and bits into a new message. clone, a() and b() rebuild a fresh
 * builder from a buildPartial snapshot, setting only the fields that the snapshot reports present.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class AndroidState$ClientProperty$Builder extends GeneratedMessageLite$Builder implements AndroidState$ClientPropertyOrBuilder {
  private int bitField0_;

  /**
   * Typed Object so it can hold a setter's String or the raw parsed result; the message's getName
   * converts on demand.
   */
  private Object name_ = "";

  private ByteString value_ = ByteString.EMPTY;

  AndroidState$ClientProperty$Builder() {
  }

  static AndroidState$ClientProperty buildParsed(final AndroidState$ClientProperty$Builder builder) throws InvalidProtocolBufferException {
    AndroidState$ClientProperty result = builder.buildPartial();
    if (!result.isValid()) {
      throw new UninitializedMessageException().a();
    }
    return result;
  }

  static AndroidState$ClientProperty$Builder create() {
    return new AndroidState$ClientProperty$Builder();
  }

  public final AndroidState$ClientProperty$Builder setName(final String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0_ |= 0x00000001;
    this.name_ = value;
    return this;
  }

  public final AndroidState$ClientProperty$Builder setValue(final ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0_ |= 0x00000002;
    this.value_ = value;
    return this;
  }

  /**
   * Copies field by field through the has checks, so a value stored without its bit, such as a
   * default, is not carried into the copy.
   */
  private AndroidState$ClientProperty$Builder copyBuilder() {
    final AndroidState$ClientProperty$Builder copyBuilder = new AndroidState$ClientProperty$Builder();
    final AndroidState$ClientProperty other = this.buildPartial();
    if (other == AndroidState$ClientProperty.getDefaultInstance()) return copyBuilder;
    if (other.hasName()) {
      copyBuilder.setName(other.getName());
    }
    if (other.hasValue()) {
      copyBuilder.setValue(other.getValue());
    }
    return copyBuilder;
  }

  /**
   * Tag 10 is field 1 and tag 18 is field 2, both length-delimited (field number shifted left 3,
   * ORed with wire type 2). Reading stops at tag 0 or when skipField returns false, and unknown
   * fields are skipped without being kept.
   */
  private final AndroidState$ClientProperty$Builder mergeFromStream(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
    int tag;
    do {
      tag = input.a();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          this.bitField0_ |= 0x00000001;
          // The raw read result is stored as is and turned into a String only when getName asks
          // for one.
          this.name_ = input.e();
          continue;
        }
        case 18: {
          this.bitField0_ |= 0x00000002;
          this.value_ = input.e();
          continue;
        }
        default: {
          if (!input.skipField(tag)) {
            return this;
          }
          continue;
        }
      }
    } while (true);
  }

  @Override
  public final Object clone() {
    return this.copyBuilder();
  }

  @Override
  public final AbstractMessageLite$Builder a() {
    return this.copyBuilder();
  }

  @Override
  public final AbstractMessageLite$Builder a(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
    return this.mergeFromStream(input, extensionRegistry);
  }

  @Override
  public final GeneratedMessageLite$Builder b() {
    return this.copyBuilder();
  }

  @Override
  public final MessageLite$Builder b(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
    return this.mergeFromStream(input, extensionRegistry);
  }

  public final AndroidState$ClientProperty build() {
    AndroidState$ClientProperty result = this.buildPartial();
    if (!result.isValid()) {
      throw new UninitializedMessageException();
    }
    return result;
  }

  /**
   * Values are copied even when unset, so an unset name reads as "" and an unset value as the
   * empty ByteString; builder and message share these references.
   */
  public final AndroidState$ClientProperty buildPartial() {
    final AndroidState$ClientProperty result = new AndroidState$ClientProperty(this, (byte) 0);
    int fromBitField0_ = this.bitField0_;
    int to_bitField0_ = 0;
    if ((fromBitField0_ & 0x00000001) == 0x00000001) {
      to_bitField0_ |= 0x00000001;
    }
    result.name_ = this.name_;
    if ((fromBitField0_ & 0x00000002) == 0x00000002) {
      to_bitField0_ |= 0x00000002;
    }
    result.value_ = this.value_;
    result.bitField0_ = to_bitField0_;
    return result;
  }
}
