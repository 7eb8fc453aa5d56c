/*
 * Builds CreateClient messages, which carry four optional fields: a client type number, an
 * application name, a client config and a restart flag. Values arrive through the setters, through
 * mergeFrom from another message, or through mergeFromStream, which dispatches on wire tags, and
 * every one of these paths sets the matching bit in presenceFlags. buildPartial copies the values
 * and the bits into a new message. build and buildParsed add an initialization test on top of it,
 * and the clone paths rebuild a fresh builder from a partial snapshot.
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

/**
 * Builder for {@link AndroidService$InternalDowncall$CreateClient}.
 */
public final class AndroidService$InternalDowncall$CreateClient$Builder
    extends GeneratedMessageLite$Builder
    implements AndroidService$InternalDowncall$CreateClientOrBuilder {

  // Bits: 0x1 clientType, 0x2 applicationName, 0x4 clientConfig, 0x8 restart.
  private int presenceFlags;

  /**
   * Each field value starts at its default and counts as set only while its presenceFlags bit is
   * on; no method here clears a bit, so once set it stays set.
   */
  private int clientType;

  private boolean restart;

  private ByteString applicationName = ByteString.a;

  private ClientProtocol$ClientConfigP clientConfig = ClientProtocol$ClientConfigP.getDefaultInstance();

  AndroidService$InternalDowncall$CreateClient$Builder() {}

  /**
   * Called by the message's parseFrom once the stream has been merged in; it applies the same
   * initialization test as build on the partial result.
   */
  static AndroidService$InternalDowncall$CreateClient buildParsed(
      AndroidService$InternalDowncall$CreateClient$Builder builder)
      throws InvalidProtocolBufferException {
    AndroidService$InternalDowncall$CreateClient result = builder.buildPartial();
    if (!result.isInitialized()) {
      throw new UninitializedMessageException().a();
    }
    return result;
  }

  /**
   * Reads tagged fields from {@code input} until the end of input or a tag that cannot be skipped.
   */
  private AndroidService$InternalDowncall$CreateClient$Builder mergeFromStream(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    // Each case matches a whole wire tag, which is the field number shifted left by three plus the
    // wire type: 8 is field 1 type 0, 18 is (2 << 3) | 2, 26 is (3 << 3) | 2 and 32 is (4 << 3) |
    // 0, so the field with number 4 answers to tag 32, not 4.
    while (true) {
      int tag = input.a();
      switch (tag) {
        // Tag 0 ends the loop, since no field is numbered zero.
        case 0:
          return this;
        default: {
          if (!input.b(tag)) {
            return this;
          }
          break;
        }
        // For the scalar fields, a value seen twice keeps the last occurrence because each case
        // simply overwrites.
        case 8: {
          presenceFlags |= 0x00000001;
          this.clientType = input.c();
          break;
        }
        case 18: {
          presenceFlags |= 0x00000002;
          this.applicationName = input.e();
          break;
        }
        case 26: {
          // Field 3 is merged rather than overwritten: when bit 0x4 is already on, the sub-builder
          // is seeded with the held config, so an earlier occurrence is combined with the new
          // bytes instead of being discarded.
          ClientProtocol$ClientConfigP$Builder subBuilder = ClientProtocol$ClientConfigP.newBuilder();
          if ((presenceFlags & 0x00000004) == 0x00000004) {
            subBuilder.mergeFrom(clientConfig);
          }
          input.a(subBuilder, extensionRegistry);
          // setClientConfig stores the partial build and sets bit 0x4, which is why this case does
          // not set the flag itself.
          setClientConfig(subBuilder.buildPartial());
          break;
        }
        case 32: {
          presenceFlags |= 0x00000008;
          this.restart = input.d();
          break;
        }
      }
    }
  }

  static AndroidService$InternalDowncall$CreateClient$Builder create() {
    return new AndroidService$InternalDowncall$CreateClient$Builder();
  }

  /**
   * Snapshots the current state with buildPartial and merges it into a new builder, so the copy
   * gets the same values and bits and shares the same ByteString and config objects. The snapshot
   * is a new instance, so mergeFrom's default-instance shortcut never skips it.
   */
  private AndroidService$InternalDowncall$CreateClient$Builder cloneBuilder() {
    return new AndroidService$InternalDowncall$CreateClient$Builder().mergeFrom(buildPartial());
  }

  @Override
  public final AbstractMessageLite$Builder a() {
    return cloneBuilder();
  }

  /**
   * Both stream overloads, this one and b, go to the same mergeFromStream.
   */
  @Override
  public final AbstractMessageLite$Builder a(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public final AndroidService$InternalDowncall$CreateClient$Builder setClientType(int value) {
    presenceFlags |= 0x00000001;
    this.clientType = value;
    return this;
  }

  /**
   * Copies only the fields whose presence bit is set in other and leaves this builder's remaining
   * fields untouched. The identity check skips the default instance, which has no bits set anyway.
   */
  public final AndroidService$InternalDowncall$CreateClient$Builder mergeFrom(
      AndroidService$InternalDowncall$CreateClient other) {
    if (other == AndroidService$InternalDowncall$CreateClient.getDefaultInstance()) {
      return this;
    }
    if (other.hasClientType()) {
      setClientType(other.getClientType());
    }
    if (other.hasApplicationName()) {
      setApplicationName(other.getApplicationName());
    }
    if (other.hasClientConfig()) {
      ClientProtocol$ClientConfigP value = other.getClientConfig();
      // A held config that is flagged and not the default instance is combined with value through
      // a builder. Otherwise value replaces it by reference: for example, with bit 0x4 off, value
      // is stored as is.
      if (((presenceFlags & 0x00000004) == 0x00000004) &&
          clientConfig != ClientProtocol$ClientConfigP.getDefaultInstance()) {
        this.clientConfig =
          ClientProtocol$ClientConfigP.toBuilder(this.clientConfig).mergeFrom(value).buildPartial();
      } else {
        this.clientConfig = value;
      }
      // Set after either branch, unlike the scalar fields, which get their bits through the
      // setters.
      presenceFlags |= 0x00000004;
    }
    if (other.hasRestart()) {
      setRestart(other.isRestart());
    }
    return this;
  }

  public final AndroidService$InternalDowncall$CreateClient$Builder setClientConfig(ClientProtocol$ClientConfigP value) {
    // Rejects null before touching the bit, so a failed call leaves the builder unchanged.
    if (value == null) { throw new NullPointerException(); }
    this.clientConfig = value;
    presenceFlags |= 0x00000004;
    return this;
  }

  public final AndroidService$InternalDowncall$CreateClient$Builder setRestart(boolean value) {
    presenceFlags |= 0x00000008;
    this.restart = value;
    return this;
  }

  @Override
  public final GeneratedMessageLite$Builder b() {
    return cloneBuilder();
  }

  @Override
  public final MessageLite$Builder b(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public final AndroidService$InternalDowncall$CreateClient$Builder setApplicationName(ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    presenceFlags |= 0x00000002;
    this.applicationName = value;
    return this;
  }

  /**
   * buildPartial plus the initialization test, which throws UninitializedMessageException when it
   * fails.
   */
  public final AndroidService$InternalDowncall$CreateClient build() {
    AndroidService$InternalDowncall$CreateClient result = buildPartial();
    if (!result.isInitialized()) {
      throw new UninitializedMessageException();
    }
    return result;
  }

  @Override
  public final Object clone() {
    return cloneBuilder();
  }

  /**
   * Every value is copied whether or not its bit is set, but only the set bits reach the result.
   * For example, presenceFlags 0x5 yields result flags 0x5, so hasClientType and hasClientConfig
   * are true and hasApplicationName is false even though applicationName was copied. References
   * are assigned directly, so the message and the builder share objects.
   */
  public final AndroidService$InternalDowncall$CreateClient buildPartial() {
    AndroidService$InternalDowncall$CreateClient result =
        new AndroidService$InternalDowncall$CreateClient(this, (byte) 0);
    int from_presenceFlags = presenceFlags;
    int to_presenceFlags = 0;
    if (((from_presenceFlags & 0x00000001) == 0x00000001)) {
      to_presenceFlags |= 0x00000001;
    }
    result.clientType = clientType;
    if (((from_presenceFlags & 0x00000002) == 0x00000002)) {
      to_presenceFlags |= 0x00000002;
    }
    result.applicationName = applicationName;
    if (((from_presenceFlags & 0x00000004) == 0x00000004)) {
      to_presenceFlags |= 0x00000004;
    }
    result.clientConfig = clientConfig;
    if (((from_presenceFlags & 0x00000008) == 0x00000008)) {
      to_presenceFlags |= 0x00000008;
    }
    result.restart = restart;
    result.presenceFlags = to_presenceFlags;
    return result;
  }
}
