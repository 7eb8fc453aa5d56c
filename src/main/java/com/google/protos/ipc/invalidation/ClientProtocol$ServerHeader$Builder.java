/*
 * Collects a server header's five fields (protocol version, token, registration summary, client
 * time and client token) and turns them into ServerHeader messages. bitField0 keeps one presence
 * bit per field, 1 to 16 in field-number order, and the wire reader, mergeFrom and buildPartial
 * each set or carry those bits. A nested message that arrives when one is already set is merged
 * into it instead of replacing it. Parsing ends in buildParsed, which builds the message and
 * refuses one that reports itself uninitialized.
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

public final class ClientProtocol$ServerHeader$Builder extends GeneratedMessageLite$Builder
    implements ClientProtocol$ServerHeaderOrBuilder {
  /**
   * Presence bits: 1 protocol version, 2 token, 4 registration summary, 8 client time, 16 client
   * token; a field whose bit is clear counts as absent even though it holds a default value.
   */
  private int bitField0;
  private ClientProtocol$ProtocolVersion protocolVersion = ClientProtocol$ProtocolVersion.getDefaultInstance();
  private ByteString token = ByteString.EMPTY;
  private ClientProtocol$RegistrationSummary registrationSummary =
      ClientProtocol$RegistrationSummary.getDefaultInstance();
  private long clientTimeMillis;
  /**
   * Holds a String after mergeFrom but a ByteString after reading the wire; buildPartial passes
   * either form to the message unchanged.
   */
  private Object clientToken = "";

  ClientProtocol$ServerHeader$Builder() {
  }

  static ClientProtocol$ServerHeader buildParsed(ClientProtocol$ServerHeader$Builder builder)
      throws InvalidProtocolBufferException {
    // buildPartial performs no check, so an uninitialized result is rejected here and reported as
    // InvalidProtocolBufferException rather than UninitializedMessageException.
    ClientProtocol$ServerHeader result = builder.buildPartial();
    if (!result.isInitialized()) {
      throw new UninitializedMessageException().asInvalidProtocolBufferException();
    }
    return result;
  }

  // Reads fields until the end of input or a tag that cannot be skipped.
  private ClientProtocol$ServerHeader$Builder mergeFields(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    while (true) {
      int tag = input.a();
      // Cases are protobuf tags, field number times 8 plus wire type: 10, 18, 26 and 42 are fields
      // 1, 2, 3 and 5 length-delimited, 32 is field 4 as a varint, and 0 ends the input.
      switch (tag) {
        case 0:
          return this;
        case 10:
          ClientProtocol$ProtocolVersion$Builder subBuilder =
              ClientProtocol$ProtocolVersion.newBuilder();
          // A second occurrence of field 1 is merged onto the version already read, so fields
          // present only in the earlier copy survive.
          if ((this.bitField0 & 1) == 1) {
            subBuilder.mergeFrom(this.protocolVersion);
          }
          input.readMessage(subBuilder, extensionRegistry);
          ClientProtocol$ProtocolVersion version = subBuilder.buildPartial();
          if (version == null) {
            throw new NullPointerException();
          }
          this.protocolVersion = version;
          // The bit is set only after a full read; if readMessage throws, the earlier value and
          // bit stay as they were.
          this.bitField0 |= 1;
          continue;
        case 18:
          // Bytes and scalar fields replace any earlier value, so the last occurrence of field 2
          // wins.
          this.bitField0 |= 2;
          this.token = input.readBytes();
          continue;
        case 26:
          ClientProtocol$RegistrationSummary$Builder subBuilder2 =
              ClientProtocol$RegistrationSummary.newBuilder();
          if ((this.bitField0 & 4) == 4) {
            subBuilder2.mergeFrom(this.registrationSummary);
          }
          input.readMessage(subBuilder2, extensionRegistry);
          ClientProtocol$RegistrationSummary summary = subBuilder2.buildPartial();
          if (summary == null) {
            throw new NullPointerException();
          }
          this.registrationSummary = summary;
          this.bitField0 |= 4;
          continue;
        case 32:
          this.bitField0 |= 8;
          this.clientTimeMillis = input.b();
          continue;
        case 42:
          this.bitField0 |= 16;
          // Stored as raw bytes without UTF-8 decoding; the built message decodes it only when
          // getClientToken is called.
          this.clientToken = input.readBytes();
          continue;
        default:
          // Unknown fields are skipped and discarded; when skipField returns false, as for an
          // end-group tag, reading stops and the builder is returned.
          if (!input.skipField(tag)) {
            return this;
          }
          continue;
      }
    }
  }

  static ClientProtocol$ServerHeader$Builder create() {
    return new ClientProtocol$ServerHeader$Builder();
  }

  /**
   * Builds a snapshot and merges it into a new builder; because mergeFrom consults the
   * has-methods, only fields whose bits are set carry over.
   */
  private ClientProtocol$ServerHeader$Builder cloneBuilder() {
    ClientProtocol$ServerHeader$Builder builder = new ClientProtocol$ServerHeader$Builder();
    return builder.mergeFrom(buildPartial());
  }

  @Override
  public final AbstractMessageLite$Builder a() {
    return cloneBuilder();
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    return mergeFields(input, extensionRegistry);
  }

  public final ClientProtocol$ServerHeader$Builder mergeFrom(
      ClientProtocol$ServerHeader message) {
    // The shared default instance is recognised by identity and adds nothing, so merging it is a
    // no-op.
    if (message != ClientProtocol$ServerHeader.getDefaultInstance()) {
      if (message.hasProtocolVersion()) {
        ClientProtocol$ProtocolVersion value = message.getProtocolVersion();
        // Merges field by field only when this builder already holds a set, non-default version;
        // otherwise, for example on a fresh builder, the incoming value is stored as is.
        if ((this.bitField0 & 1) == 1
            && this.protocolVersion != ClientProtocol$ProtocolVersion.getDefaultInstance()) {
          this.protocolVersion = ClientProtocol$ProtocolVersion
              .toBuilder(this.protocolVersion).mergeFrom(value).buildPartial();
        } else {
          this.protocolVersion = value;
        }
        this.bitField0 |= 1;
      }
      if (message.hasToken()) {
        ByteString value2 = message.getToken();
        if (value2 == null) {
          throw new NullPointerException();
        }
        this.bitField0 |= 2;
        this.token = value2;
      }
      if (message.hasRegistrationSummary()) {
        ClientProtocol$RegistrationSummary value3 = message.getRegistrationSummary();
        if ((this.bitField0 & 4) == 4 && this.registrationSummary
            != ClientProtocol$RegistrationSummary.getDefaultInstance()) {
          this.registrationSummary = ClientProtocol$RegistrationSummary
              .toBuilder(this.registrationSummary).mergeFrom(value3).buildPartial();
        } else {
          this.registrationSummary = value3;
        }
        this.bitField0 |= 4;
      }
      if (message.hasClientTimeMillis()) {
        long value4 = message.getClientTimeMillis();
        this.bitField0 |= 8;
        this.clientTimeMillis = value4;
      }
      if (message.hasClientToken()) {
        String value5 = message.getClientToken();
        if (value5 == null) {
          throw new NullPointerException();
        }
        this.bitField0 |= 16;
        this.clientToken = value5;
      }
    }
    return this;
  }

  @Override
  public final GeneratedMessageLite$Builder b() {
    return cloneBuilder();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    return mergeFields(input, extensionRegistry);
  }

  public final ClientProtocol$ServerHeader buildPartial() {
    // Values are copied whatever their bits, so an unset field passes on the builder's starting
    // default; only the five low bits are carried into the message.
    ClientProtocol$ServerHeader result = new ClientProtocol$ServerHeader(this, (byte) 0);
    int from_bitField0 = this.bitField0;
    int to_bitField0 = 0;
    if ((from_bitField0 & 1) == 1) {
      to_bitField0 |= 1;
    }
    result.protocolVersion = this.protocolVersion;
    if ((from_bitField0 & 2) == 2) {
      to_bitField0 |= 2;
    }
    result.token = this.token;
    if ((from_bitField0 & 4) == 4) {
      to_bitField0 |= 4;
    }
    result.registrationSummary = this.registrationSummary;
    if ((from_bitField0 & 8) == 8) {
      to_bitField0 |= 8;
    }
    result.clientTimeMillis = this.clientTimeMillis;
    if ((from_bitField0 & 16) == 16) {
      to_bitField0 |= 16;
    }
    result.clientToken = this.clientToken;
    result.bitField0 = to_bitField0;
    return result;
  }

  @Override
  public final Object clone() {
    return cloneBuilder();
  }
}
