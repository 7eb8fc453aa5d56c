/*
 * Collects the fields of an endpoint id (client, app, device and instance names plus a nested
 * ClientProtocol$Version) before they are frozen into an AndroidChannel$EndpointId. mergeFrom
 * fills fields from encoded input and the setters fill them directly; both set a presence bit per
 * field in bitField0. buildPartial copies the field references and those bits into a new message.
 * build and buildParsed add the initialization check and differ only in the exception type they
 * throw.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class AndroidChannel$EndpointId$Builder extends GeneratedMessageLite$Builder
    implements AndroidChannel$EndpointIdOrBuilder {
  /**
   * Presence bits: 0x1 client name, 0x2 app name, 0x4 device name, 0x8 version, 0x10 instance
   * name.
   */
  private int bitField0;
  /**
   * Name fields hold a String from a setter or default, or the raw ByteString from parsing.
   */
  private Object clientName = "";
  private Object appName = "";
  private Object deviceName = "";
  /**
   * Starts at the shared default Version with its bit clear; the merge logic in mergeFrom and copy
   * uses that bit to tell an unset version from a set one.
   */
  private ClientProtocol$Version version = ClientProtocol$Version.getDefaultInstance();
  private Object instanceName = "";

  AndroidChannel$EndpointId$Builder() {
  }

  // Builds a parsed endpoint id and rejects it if it is not fully initialized.
  static AndroidChannel$EndpointId buildParsed(AndroidChannel$EndpointId$Builder builder)
      throws InvalidProtocolBufferException {
    AndroidChannel$EndpointId result = builder.buildPartial();
    if (!result.isInitialized()) {
      throw new UninitializedMessageException().asInvalidProtocolBufferException();
    }
    return result;
  }

  // Reads fields until the end of input or a tag that cannot be skipped.
  private AndroidChannel$EndpointId$Builder mergeFrom(CodedInputStream codedInput,
      ExtensionRegistryLite extensionRegistry) {
    boolean done = false;
    while (!done) {
      int tag = codedInput.a();
      switch (tag) {
        case 0: {
          done = true;
          break;
        }
        // Tags follow field << 3 | 2 for the length-delimited fields 2 through 6: 18 client name,
        // 26 app name, 34 device name, 42 version, 50 instance name; tag 10 for field 1 is not
        // matched and goes to the default skip.
        case 18: {
          bitField0 |= 0x00000001;
          clientName = codedInput.readBytes();
          break;
        }
        case 26: {
          bitField0 |= 0x00000002;
          appName = codedInput.readBytes();
          break;
        }
        case 34: {
          bitField0 |= 0x00000004;
          deviceName = codedInput.readBytes();
          break;
        }
        case 42: {
          ClientProtocol$Version$Builder subBuilder =
              ClientProtocol$Version.newBuilder();
          // A second version field merges into the first instead of replacing it, because the
          // sub-builder is seeded with the current version whenever its bit is set.
          if (((bitField0 & 0x00000008) == 0x00000008)) {
            subBuilder.mergeVersion(version);
          }
          codedInput.readMessage(subBuilder, extensionRegistry);
          // setVersion stores the merged result and sets bit 0x8.
          setVersion(subBuilder.buildPartial());
          break;
        }
        case 50: {
          bitField0 |= 0x00000010;
          instanceName = codedInput.readBytes();
          break;
        }
        // Unknown fields are skipped and not kept; a false result from skipField also ends the
        // loop.
        default: {
          if (!codedInput.skipField(tag)) {
            done = true;
          }
          break;
        }
      }
    }
    return this;
  }

  static AndroidChannel$EndpointId$Builder newBuilderInstance() {
    return new AndroidChannel$EndpointId$Builder();
  }

  /**
   * Rebuilds a fresh builder from a partial build so that only fields whose bits are set are
   * copied; names pass through the getters, so the copy may hold decoded Strings.
   */
  private AndroidChannel$EndpointId$Builder copy() {
    AndroidChannel$EndpointId$Builder builder = new AndroidChannel$EndpointId$Builder();
    AndroidChannel$EndpointId built = buildPartial();
    if (built != AndroidChannel$EndpointId.getDefaultInstance()) {
      if (built.hasClientName()) {
        builder.setClientName(built.getClientName());
      }
      if (built.hasAppName()) {
        builder.setAppName(built.getAppName());
      }
      // The device name goes straight into the field and bit 0x4, with the same null check the
      // setters apply.
      if (built.hasDeviceName()) {
        String other = built.getDeviceName();
        if (other == null) {
          throw new NullPointerException();
        }
        builder.bitField0 |= 0x00000004;
        builder.deviceName = other;
      }
      if (built.hasVersion()) {
        ClientProtocol$Version other = built.getVersion();
        // In the fresh builder the version bit is still clear, so the built version is taken as
        // is; the merge branch runs only when a version is already present.
        if (((builder.bitField0 & 0x00000008) == 0x00000008) &&
            builder.version != ClientProtocol$Version.getDefaultInstance()) {
          builder.version = ClientProtocol$Version.newBuilder(builder.version).mergeVersion(other).buildPartial();
        } else {
          builder.version = other;
        }
        builder.bitField0 |= 0x00000008;
      }
      if (built.hasInstanceName()) {
        builder.setInstanceName(built.getInstanceName());
      }
    }
    return builder;
  }

  @Override
  public final AbstractMessageLite$Builder a() {
    return copy();
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensions) {
    return mergeFrom(input, extensions);
  }

  /**
   * Replaces any earlier version rather than merging with it; null is rejected before any state
   * changes.
   */
  public final AndroidChannel$EndpointId$Builder setVersion(ClientProtocol$Version value) {
    if (value == null) {
      throw new NullPointerException();
    }
    version = value;
    bitField0 |= 0x00000008;
    return this;
  }

  /**
   * Rejects null with NullPointerException before touching state, then sets the field's presence
   * bit and returns this for chaining, like the other name setters.
   */
  public final AndroidChannel$EndpointId$Builder setClientName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0 |= 0x00000001;
    clientName = value;
    return this;
  }

  @Override
  public final GeneratedMessageLite$Builder b() {
    return copy();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensions) {
    return mergeFrom(input, extensions);
  }

  public final AndroidChannel$EndpointId$Builder setAppName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0 |= 0x00000002;
    appName = value;
    return this;
  }

  public final AndroidChannel$EndpointId$Builder setInstanceName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0 |= 0x00000010;
    instanceName = value;
    return this;
  }

  /**
   * Unlike buildParsed, a failure here throws the unchecked UninitializedMessageException
   * directly.
   */
  public final AndroidChannel$EndpointId build() {
    AndroidChannel$EndpointId result = buildPartial();
    if (!result.isInitialized()) {
      throw new UninitializedMessageException();
    }
    return result;
  }

  /**
   * The message shares the builder's field references, and unset fields still carry their
   * defaults, so getters on an unset field return the empty string or the default Version.
   */
  final AndroidChannel$EndpointId buildPartial() {
    AndroidChannel$EndpointId result = new AndroidChannel$EndpointId(this, (byte) 0);
    // Example: if only setAppName was called, bitField0 is 0x2, so the message gets 0x2,
    // hasClientName is false and getClientName returns the empty string.
    int from_bitField0 = bitField0;
    int to_bitField0 = 0;
    if ((from_bitField0 & 0x00000001) == 0x00000001) {
      to_bitField0 |= 0x00000001;
    }
    result.clientName = clientName;
    if ((from_bitField0 & 0x00000002) == 0x00000002) {
      to_bitField0 |= 0x00000002;
    }
    result.appName = appName;
    if ((from_bitField0 & 0x00000004) == 0x00000004) {
      to_bitField0 |= 0x00000004;
    }
    result.deviceName = deviceName;
    if ((from_bitField0 & 0x00000008) == 0x00000008) {
      to_bitField0 |= 0x00000008;
    }
    result.version = version;
    if ((from_bitField0 & 0x00000010) == 0x00000010) {
      to_bitField0 |= 0x00000010;
    }
    result.instanceName = instanceName;
    result.bitField0 = to_bitField0;
    return result;
  }

  @Override
  public final Object clone() {
    return copy();
  }
}
