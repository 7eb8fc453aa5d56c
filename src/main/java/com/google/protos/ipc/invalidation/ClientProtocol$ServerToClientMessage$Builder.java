/*
 * Collects a server-to-client message: a header and seven optional sub-messages for token control,
 * invalidation, registration status, registration sync request, config change, info request and
 * error. bitField0 holds one presence bit per field, 1 to 128 in field-number order. The wire
 * reader merges each tagged sub-message into any value already set, and buildPartial copies all
 * eight values and the bits into a new ServerToClientMessage. buildParsed adds the final check
 * used by parsing. Cloning copies a built snapshot into a fresh builder, one set field at a time.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class ClientProtocol$ServerToClientMessage$Builder
    extends GeneratedMessageLite$Builder
    implements ClientProtocol$ServerToClientMessageOrBuilder {

  /**
   * Bits: 1 header, 2 token control, 4 invalidation, 8 registration status, 16 registration sync
   * request, 32 config change, 64 info request, 128 error.
   */
  private int bitField0;
  /**
   * Each field starts at its type's default instance, which buildPartial hands on for any field
   * never set.
   */
  private ClientProtocol$ServerHeader header =
      ClientProtocol$ServerHeader.getDefaultInstance();
  private ClientProtocol$TokenControlMessage tokenControlMessage =
      ClientProtocol$TokenControlMessage.getDefaultInstance();
  private ClientProtocol$InvalidationMessage invalidationMessage =
      ClientProtocol$InvalidationMessage.getDefaultInstance();
  private ClientProtocol$RegistrationStatusMessage registrationStatusMessage =
      ClientProtocol$RegistrationStatusMessage.getDefaultInstance();
  private ClientProtocol$RegistrationSyncRequestMessage registrationSyncRequestMessage =
      ClientProtocol$RegistrationSyncRequestMessage.getDefaultInstance();
  private ClientProtocol$ConfigChangeMessage configChangeMessage =
      ClientProtocol$ConfigChangeMessage.getDefaultInstance();
  private ClientProtocol$InfoRequestMessage infoRequestMessage =
      ClientProtocol$InfoRequestMessage.getDefaultInstance();
  private ClientProtocol$ErrorMessage errorMessage =
      ClientProtocol$ErrorMessage.getDefaultInstance();

  /**
   * Package-private; instances come from create() or cloneBuilder.
   */
  ClientProtocol$ServerToClientMessage$Builder() {
  }

  static ClientProtocol$ServerToClientMessage buildParsed(
      ClientProtocol$ServerToClientMessage$Builder builder) throws InvalidProtocolBufferException {
    ClientProtocol$ServerToClientMessage message = builder.buildPartial();
    // buildPartial checks nothing, so a false u() on the result is turned into an
    // InvalidProtocolBufferException here.
    if (!message.u()) {
      throw new UninitializedMessageException().asInvalidProtocolBufferException();
    }
    return message;
  }

  static ClientProtocol$ServerToClientMessage$Builder create() {
    return new ClientProtocol$ServerToClientMessage$Builder();
  }

  // Reads fields until the end of input or a tag that cannot be skipped.
  private ClientProtocol$ServerToClientMessage$Builder mergeFields(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    while (true) {
      int tag = input.a();
      // Every known tag is a field number times 8 plus wire type 2, length-delimited: 10, 18, 26
      // up to 66 are fields 1 to 8, and 0 ends the input.
      switch (tag) {
        case 0:
          return this;
        case 10:
          ClientProtocol$ServerHeader$Builder subBuilder =
              ClientProtocol$ServerHeader.newBuilder();
          // If a header was already read, the new one is merged onto it, so a header split over
          // two occurrences of field 1 keeps fields from both.
          if ((this.bitField0 & 1) == 1) {
            subBuilder.mergeFrom(this.header);
          }
          input.readMessage(subBuilder, extensionRegistry);
          // buildPartial rather than build is used, so the nested header is stored without its own
          // initialization check.
          ClientProtocol$ServerHeader header = subBuilder.buildPartial();
          if (header == null) {
            throw new NullPointerException();
          }
          this.header = header;
          // The bit is set only after the read succeeds; if readMessage throws, the field keeps
          // its earlier value and bit.
          this.bitField0 |= 1;
          continue;
        case 18:
          ClientProtocol$TokenControlMessage$Builder tokenMsgBuilder =
              ClientProtocol$TokenControlMessage.newBuilder();
          // Token control is the one sub-message whose earlier value is merged with
          // mergeTokenControlMessage; the other seven use mergeFrom.
          if ((this.bitField0 & 2) == 2) {
            tokenMsgBuilder.mergeTokenControlMessage(this.tokenControlMessage);
          }
          // readMessage reads one length-delimited sub-message into the given builder, so the
          // sub-builder sees only that field's bytes.
          input.readMessage(tokenMsgBuilder, extensionRegistry);
          ClientProtocol$TokenControlMessage tokenMsg = tokenMsgBuilder.buildPartial();
          if (tokenMsg == null) {
            throw new NullPointerException();
          }
          this.tokenControlMessage = tokenMsg;
          this.bitField0 |= 2;
          continue;
        // Fields 3 to 8 repeat the same steps: seed from any set value, read, build partially,
        // store, then set the bit.
        case 26:
          ClientProtocol$InvalidationMessage$Builder invalBuilder =
              ClientProtocol$InvalidationMessage.newBuilder();
          if ((this.bitField0 & 4) == 4) {
            invalBuilder.mergeFrom(this.invalidationMessage);
          }
          input.readMessage(invalBuilder, extensionRegistry);
          ClientProtocol$InvalidationMessage inval = invalBuilder.buildPartial();
          if (inval == null) {
            throw new NullPointerException();
          }
          this.invalidationMessage = inval;
          this.bitField0 |= 4;
          continue;
        case 34:
          ClientProtocol$RegistrationStatusMessage$Builder regBuilder =
              ClientProtocol$RegistrationStatusMessage.newBuilder();
          if ((this.bitField0 & 8) == 8) {
            regBuilder.mergeFrom(this.registrationStatusMessage);
          }
          input.readMessage(regBuilder, extensionRegistry);
          ClientProtocol$RegistrationStatusMessage reg = regBuilder.buildPartial();
          if (reg == null) {
            throw new NullPointerException();
          }
          this.registrationStatusMessage = reg;
          this.bitField0 |= 8;
          continue;
        case 42:
          ClientProtocol$RegistrationSyncRequestMessage$Builder syncBuilder =
              ClientProtocol$RegistrationSyncRequestMessage.newBuilder();
          if ((this.bitField0 & 16) == 16) {
            syncBuilder.mergeFrom(this.registrationSyncRequestMessage);
          }
          input.readMessage(syncBuilder, extensionRegistry);
          ClientProtocol$RegistrationSyncRequestMessage sync = syncBuilder.buildPartial();
          if (sync == null) {
            throw new NullPointerException();
          }
          this.registrationSyncRequestMessage = sync;
          this.bitField0 |= 16;
          continue;
        case 50:
          ClientProtocol$ConfigChangeMessage$Builder configBuilder =
              ClientProtocol$ConfigChangeMessage.newBuilder();
          if ((this.bitField0 & 32) == 32) {
            configBuilder.mergeFrom(this.configChangeMessage);
          }
          input.readMessage(configBuilder, extensionRegistry);
          ClientProtocol$ConfigChangeMessage config = configBuilder.buildPartial();
          if (config == null) {
            throw new NullPointerException();
          }
          this.configChangeMessage = config;
          this.bitField0 |= 32;
          continue;
        case 58:
          ClientProtocol$InfoRequestMessage$Builder infoBuilder =
              ClientProtocol$InfoRequestMessage.newBuilder();
          if ((this.bitField0 & 64) == 64) {
            infoBuilder.mergeFrom(this.infoRequestMessage);
          }
          input.readMessage(infoBuilder, extensionRegistry);
          ClientProtocol$InfoRequestMessage info = infoBuilder.buildPartial();
          if (info == null) {
            throw new NullPointerException();
          }
          this.infoRequestMessage = info;
          this.bitField0 |= 64;
          continue;
        case 66:
          ClientProtocol$ErrorMessage$Builder errorBuilder =
              ClientProtocol$ErrorMessage.newBuilder();
          if ((this.bitField0 & 128) == 128) {
            errorBuilder.mergeFrom(this.errorMessage);
          }
          input.readMessage(errorBuilder, extensionRegistry);
          ClientProtocol$ErrorMessage error = errorBuilder.buildPartial();
          if (error == null) {
            throw new NullPointerException();
          }
          this.errorMessage = error;
          // Error is field 8 and takes the highest bit, 128, the last bit buildPartial carries
          // over.
          this.bitField0 |= 128;
          continue;
        default:
          // Unknown fields are skipped and dropped; a false result from skipField, as for an
          // end-group tag, ends reading and returns the builder.
          if (!input.skipField(tag)) {
            return this;
          }
          continue;
      }
    }
  }

  /**
   * Copies by building a snapshot of this builder and transferring each of its set fields into a
   * new builder, so the copy and this builder can change independently afterwards.
   */
  private ClientProtocol$ServerToClientMessage$Builder cloneBuilder() {
    ClientProtocol$ServerToClientMessage$Builder builder = new ClientProtocol$ServerToClientMessage$Builder();
    ClientProtocol$ServerToClientMessage message = buildPartial();
    if (message != ClientProtocol$ServerToClientMessage.d()) {
      if (message.e()) {
        ClientProtocol$ServerHeader value = message.f();
        // Trace: builder is new, so bitField0 is 0 and 0 & 1 is 0, the else branch stores value
        // without merging; the same holds for bits 2 through 128 below.
        if ((builder.bitField0 & 1) == 1 && builder.header != ClientProtocol$ServerHeader.getDefaultInstance()) {
          builder.header = ClientProtocol$ServerHeader
              .toBuilder(builder.header).mergeFrom(value).buildPartial();
        } else {
          builder.header = value;
        }
        // Marks field 1 present in the copy, matching the snapshot's bit.
        builder.bitField0 |= 1;
      }
      if (message.g()) {
        ClientProtocol$TokenControlMessage value = message.h();
        // Token control again merges through mergeTokenControlMessage, but on this fresh builder
        // that branch is not reached.
        if ((builder.bitField0 & 2) == 2 && builder.tokenControlMessage != ClientProtocol$TokenControlMessage.getDefaultInstance()) {
          builder.tokenControlMessage = ClientProtocol$TokenControlMessage
              .toBuilder(builder.tokenControlMessage).mergeTokenControlMessage(value).buildPartial();
        } else {
          builder.tokenControlMessage = value;
        }
        builder.bitField0 |= 2;
      }
      if (message.i()) {
        ClientProtocol$InvalidationMessage value = message.j();
        if ((builder.bitField0 & 4) == 4 && builder.invalidationMessage != ClientProtocol$InvalidationMessage.getDefaultInstance()) {
          builder.invalidationMessage = ClientProtocol$InvalidationMessage
              .toBuilder(builder.invalidationMessage).mergeFrom(value).buildPartial();
        } else {
          builder.invalidationMessage = value;
        }
        builder.bitField0 |= 4;
      }
      if (message.k()) {
        ClientProtocol$RegistrationStatusMessage value = message.l();
        if ((builder.bitField0 & 8) == 8 && builder.registrationStatusMessage != ClientProtocol$RegistrationStatusMessage.getDefaultInstance()) {
          builder.registrationStatusMessage = ClientProtocol$RegistrationStatusMessage
              .toBuilder(builder.registrationStatusMessage).mergeFrom(value).buildPartial();
        } else {
          builder.registrationStatusMessage = value;
        }
        builder.bitField0 |= 8;
      }
      if (message.m()) {
        ClientProtocol$RegistrationSyncRequestMessage value = message.n();
        if ((builder.bitField0 & 16) == 16 && builder.registrationSyncRequestMessage != ClientProtocol$RegistrationSyncRequestMessage.getDefaultInstance()) {
          builder.registrationSyncRequestMessage = ClientProtocol$RegistrationSyncRequestMessage
              .toBuilder(builder.registrationSyncRequestMessage).mergeFrom(value).buildPartial();
        } else {
          builder.registrationSyncRequestMessage = value;
        }
        builder.bitField0 |= 16;
      }
      if (message.o()) {
        ClientProtocol$ConfigChangeMessage value = message.p();
        if ((builder.bitField0 & 32) == 32 && builder.configChangeMessage != ClientProtocol$ConfigChangeMessage.getDefaultInstance()) {
          builder.configChangeMessage = ClientProtocol$ConfigChangeMessage
              .toBuilder(builder.configChangeMessage).mergeFrom(value).buildPartial();
        } else {
          builder.configChangeMessage = value;
        }
        builder.bitField0 |= 32;
      }
      if (message.q()) {
        ClientProtocol$InfoRequestMessage value = message.r();
        if ((builder.bitField0 & 64) == 64 && builder.infoRequestMessage != ClientProtocol$InfoRequestMessage.getDefaultInstance()) {
          builder.infoRequestMessage = ClientProtocol$InfoRequestMessage
              .toBuilder(builder.infoRequestMessage).mergeFrom(value).buildPartial();
        } else {
          builder.infoRequestMessage = value;
        }
        builder.bitField0 |= 64;
      }
      if (message.s()) {
        ClientProtocol$ErrorMessage value = message.t();
        if ((builder.bitField0 & 128) == 128 && builder.errorMessage != ClientProtocol$ErrorMessage.getDefaultInstance()) {
          builder.errorMessage = ClientProtocol$ErrorMessage
              .toBuilder(builder.errorMessage).mergeFrom(value).buildPartial();
        } else {
          builder.errorMessage = value;
        }
        builder.bitField0 |= 128;
      }
    }
    // Fields whose bits were clear keep the new builder's starting defaults.
    return builder;
  }

  /**
   * Every value is copied whatever its bit, so unset fields carry the builder's defaults; only the
   * eight low bits are carried over. The message's fields c to j take them in field-number order
   * and its b the bits.
   */
  final ClientProtocol$ServerToClientMessage buildPartial() {
    // Each call creates a new message; in this class buildParsed and cloneBuilder are its callers.
    ClientProtocol$ServerToClientMessage result = new ClientProtocol$ServerToClientMessage(this, (byte) 0);
    int from_bitField0 = this.bitField0;
    int to_bitField0 = 0;
    if ((from_bitField0 & 1) == 1) {
      to_bitField0 |= 1;
    }
    result.c = this.header;
    if ((from_bitField0 & 2) == 2) {
      to_bitField0 |= 2;
    }
    result.d = this.tokenControlMessage;
    if ((from_bitField0 & 4) == 4) {
      to_bitField0 |= 4;
    }
    result.e = this.invalidationMessage;
    if ((from_bitField0 & 8) == 8) {
      to_bitField0 |= 8;
    }
    result.f = this.registrationStatusMessage;
    if ((from_bitField0 & 16) == 16) {
      to_bitField0 |= 16;
    }
    result.g = this.registrationSyncRequestMessage;
    if ((from_bitField0 & 32) == 32) {
      to_bitField0 |= 32;
    }
    result.h = this.configChangeMessage;
    if ((from_bitField0 & 64) == 64) {
      to_bitField0 |= 64;
    }
    result.i = this.infoRequestMessage;
    if ((from_bitField0 & 128) == 128) {
      to_bitField0 |= 128;
    }
    result.j = this.errorMessage;
    result.b = to_bitField0;
    return result;
  }

  /**
   * Both a() and b() overloads and clone route to cloneBuilder or mergeFields, so a change to
   * copying or parsing reaches every entry point.
   */
  @Override
  public final AbstractMessageLite$Builder a() {
    return cloneBuilder();
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    return mergeFields(input, extensionRegistry);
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

  @Override
  public final Object clone() {
    return cloneBuilder();
  }
}
