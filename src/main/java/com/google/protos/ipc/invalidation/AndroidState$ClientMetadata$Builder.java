/*
 * Accumulates the eight fields of a client-metadata record and turns them into
 * AndroidState$ClientMetadata messages. Each setter and each parse case stores a value and sets
 * one bit in bitField0_, from 0x01 up to 0x80 in field order. buildPartial copies both the values
 * and those bits into a new message. mergeFrom folds another message in, and mergeFromStream reads
 * encoded fields until it meets tag 0. clone, a() and b() go through copyBuilder, which takes a
 * buildPartial snapshot and merges it into a fresh builder.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class AndroidState$ClientMetadata$Builder extends GeneratedMessageLite$Builder implements AndroidState$ClientMetadataOrBuilder {
  /**
   * Presence bits: 0x01 protocol version, 0x02 client name, 0x04 API level, 0x08 host name, 0x10
   * session id, 0x20 device id, 0x40 package name, 0x80 user agent. A value whose bit is clear is
   * still copied into built messages, but it reports as absent there.
   */
  private int bitField0_;

  private ClientProtocol$Version protocolVersion_ = ClientProtocol$Version.getDefaultInstance();

  /**
   * The text fields are typed Object because they hold either a String from a setter or the raw
   * read result stored by mergeFromStream; the message's getters handle both forms.
   */
  private Object clientName_ = "";

  private int apiLevel_;

  private Object hostName_ = "";

  private Object sessionId_ = "";

  private Object deviceId_ = "";

  private Object packageName_ = "";

  private Object userAgent_ = "";

  AndroidState$ClientMetadata$Builder() {
  }

  /**
   * Used after parsing: unlike buildPartial, the snapshot must pass isValid or
   * UninitializedMessageException is thrown.
   */
  static AndroidState$ClientMetadata buildParsed(final AndroidState$ClientMetadata$Builder builder) throws InvalidProtocolBufferException {
    AndroidState$ClientMetadata result = builder.buildPartial();
    if (!result.isValid()) {
      throw new UninitializedMessageException().a();
    }
    return result;
  }

  static AndroidState$ClientMetadata$Builder create() {
    return new AndroidState$ClientMetadata$Builder();
  }

  /**
   * Null is rejected up front so a message never receives a null version; the given object
   * replaces any earlier one whole, with no merging.
   */
  public final AndroidState$ClientMetadata$Builder setProtocolVersion(final ClientProtocol$Version value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.protocolVersion_ = value;
    this.bitField0_ |= 0x00000001;
    return this;
  }

  public final AndroidState$ClientMetadata$Builder setClientName(final String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0_ |= 0x00000002;
    this.clientName_ = value;
    return this;
  }

  public final AndroidState$ClientMetadata$Builder setApiLevel(final int value) {
    this.bitField0_ |= 0x00000004;
    this.apiLevel_ = value;
    return this;
  }

  public final AndroidState$ClientMetadata$Builder setHostName(final String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0_ |= 0x00000008;
    this.hostName_ = value;
    return this;
  }

  public final AndroidState$ClientMetadata$Builder setSessionId(final String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0_ |= 0x00000010;
    this.sessionId_ = value;
    return this;
  }

  public final AndroidState$ClientMetadata$Builder setDeviceId(final String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0_ |= 0x00000020;
    this.deviceId_ = value;
    return this;
  }

  public final AndroidState$ClientMetadata$Builder setPackageName(final String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0_ |= 0x00000040;
    this.packageName_ = value;
    return this;
  }

  public final AndroidState$ClientMetadata$Builder setUserAgent(final String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0_ |= 0x00000080;
    this.userAgent_ = value;
    return this;
  }

  /**
   * Merging the default instance changes nothing. A present scalar or text field in other
   * overwrites ours, and an absent one leaves ours untouched.
   */
  public final AndroidState$ClientMetadata$Builder mergeFrom(final AndroidState$ClientMetadata other) {
    if (other == AndroidState$ClientMetadata.getDefaultInstance()) return this;
    if (other.hasProtocolVersion()) {
      final ClientProtocol$Version other2 = other.getProtocolVersion();
      // The nested version is merged field by field only when we already hold a set, non-default
      // one; otherwise other's instance is adopted as is.
      if ((this.bitField0_ & 0x00000001) == 0x00000001 && this.protocolVersion_ != ClientProtocol$Version.getDefaultInstance()) {
        this.protocolVersion_ = ClientProtocol$Version.newBuilderFrom(this.protocolVersion_).mergeFrom(other2).buildPartial();
      } else {
        this.protocolVersion_ = other2;
      }

      this.bitField0_ |= 0x00000001;
    }
    if (other.hasClientName()) {
      this.setClientName(other.getClientName());
    }
    if (other.hasApiLevel()) {
      this.setApiLevel(other.getApiLevel());
    }
    if (other.hasHostName()) {
      this.setHostName(other.getHostName());
    }
    if (other.hasSessionId()) {
      this.setSessionId(other.getSessionId());
    }
    if (other.hasDeviceId()) {
      this.setDeviceId(other.getDeviceId());
    }
    if (other.hasPackageName()) {
      this.setPackageName(other.getPackageName());
    }
    if (other.hasUserAgent()) {
      this.setUserAgent(other.getUserAgent());
    }
    return this;
  }

  /**
   * Because the snapshot's presence bits mirror ours, only fields set here are carried into the
   * copy.
   */
  private AndroidState$ClientMetadata$Builder copyBuilder() {
    return new AndroidState$ClientMetadata$Builder().mergeFrom(this.buildPartial());
  }

  /**
   * Reads until a tag of 0, or until skipField returns false, and returns this builder either way.
   * Each case is a protobuf tag, the field number shifted left three bits ORed with the wire type:
   * 10 is field 1 length-delimited, 24 is field 3 varint (3<<3 = 24, type 0), and 66 is field 8
   * length-delimited.
   */
  private final AndroidState$ClientMetadata$Builder mergeFromStream(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
    int tag;
    do {
      tag = input.a();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          final ClientProtocol$Version$Builder subBuilder = ClientProtocol$Version.newBuilder();
          // Seeding the sub-builder with the current version makes a repeated field 1 merge into
          // it rather than replace it; setProtocolVersion then stores the result and sets bit
          // 0x01.
          if ((this.bitField0_ & 0x00000001) == 0x00000001) {
            subBuilder.mergeFrom(this.protocolVersion_);
          }
          input.readMessage(subBuilder, extensionRegistry);
          this.setProtocolVersion(subBuilder.buildPartial());
          continue;
        }
        case 18: {
          this.bitField0_ |= 0x00000002;
          this.clientName_ = input.e();
          continue;
        }
        case 24: {
          this.bitField0_ |= 0x00000004;
          this.apiLevel_ = input.c();
          continue;
        }
        case 34: {
          this.bitField0_ |= 0x00000008;
          this.hostName_ = input.e();
          continue;
        }
        case 42: {
          this.bitField0_ |= 0x00000010;
          this.sessionId_ = input.e();
          continue;
        }
        case 50: {
          this.bitField0_ |= 0x00000020;
          this.deviceId_ = input.e();
          continue;
        }
        case 58: {
          this.bitField0_ |= 0x00000040;
          this.packageName_ = input.e();
          continue;
        }
        case 66: {
          this.bitField0_ |= 0x00000080;
          this.userAgent_ = input.e();
          continue;
        }
        // Any other tag is skipped and its content is not kept, so unknown fields are lost on a
        // parse followed by reserialization.
        default: {
          if (!input.skipField(tag)) {
            return this;
          }
          continue;
        }
      }
    } while (true);
  }

  /**
   * This and the a() and b() overrides each return an independent builder via copyBuilder; the two
   * stream overloads below both delegate to mergeFromStream.
   */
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

  /**
   * Gives the same snapshot as buildPartial, but throws UninitializedMessageException when isValid
   * fails.
   */
  public final AndroidState$ClientMetadata build() {
    AndroidState$ClientMetadata result = this.buildPartial();
    if (!result.isValid()) {
      throw new UninitializedMessageException();
    }
    return result;
  }

  /**
   * Creates the message and assigns its package-private fields directly. Every value is copied
   * regardless of its bit, so unset fields carry the builder defaults: "" for text, 0 for the API
   * level and the default version. References are shared, so a later setter call replaces this
   * builder's field without touching the returned message.
   */
  public final AndroidState$ClientMetadata buildPartial() {
    final AndroidState$ClientMetadata result = new AndroidState$ClientMetadata(this, (byte) 0);
    int fromBitField0_ = this.bitField0_;
    // Bits are moved across one at a time. With all eight set, to_bitField0_ ends at 0xFF; with
    // only client name and API level set, it ends at 0x02 | 0x04 = 0x06.
    int to_bitField0_ = 0;
    if ((fromBitField0_ & 0x00000001) == 0x00000001) {
      to_bitField0_ |= 0x00000001;
    }
    result.protocolVersion_ = this.protocolVersion_;
    if ((fromBitField0_ & 0x00000002) == 0x00000002) {
      to_bitField0_ |= 0x00000002;
    }
    result.clientName_ = this.clientName_;
    if ((fromBitField0_ & 0x00000004) == 0x00000004) {
      to_bitField0_ |= 0x00000004;
    }
    result.apiLevel_ = this.apiLevel_;
    if ((fromBitField0_ & 0x00000008) == 0x00000008) {
      to_bitField0_ |= 0x00000008;
    }
    result.hostName_ = this.hostName_;
    if ((fromBitField0_ & 0x00000010) == 0x00000010) {
      to_bitField0_ |= 0x00000010;
    }
    result.sessionId_ = this.sessionId_;
    if ((fromBitField0_ & 0x00000020) == 0x00000020) {
      to_bitField0_ |= 0x00000020;
    }
    result.deviceId_ = this.deviceId_;
    if ((fromBitField0_ & 0x00000040) == 0x00000040) {
      to_bitField0_ |= 0x00000040;
    }
    result.packageName_ = this.packageName_;
    if ((fromBitField0_ & 0x00000080) == 0x00000080) {
      to_bitField0_ |= 0x00000080;
    }
    result.userAgent_ = this.userAgent_;
    result.bitField0_ = to_bitField0_;
    return result;
  }
}
