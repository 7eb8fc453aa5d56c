/*
 * Holds an endpoint id: up to four name strings and a nested ClientProtocol$Version, each guarded
 * by a presence bit that the builder copies over in buildPartial. Serialization writes the set
 * fields in ascending field number, 2 through 6, after getSerializedSize has computed and cached
 * the total. Each name is stored as either a String or a ByteString, and its paired get and Bytes
 * methods switch it to whichever form the last caller needed. The default instance has no bits
 * set, empty names and the default Version.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidChannel$EndpointId extends GeneratedMessageLite implements AndroidChannel$EndpointIdOrBuilder {
  private static final AndroidChannel$EndpointId DEFAULT_INSTANCE = new AndroidChannel$EndpointId();
  /**
   * Bits match the builder: 0x1 client name, 0x2 app name, 0x4 device name, 0x8 version, 0x10
   * instance name.
   */
  int bitField0;
  /**
   * Each Object name field holds a String or a ByteString; read it only through its getter or its
   * Bytes helper, which handle both forms.
   */
  Object clientName;
  Object appName;
  Object deviceName;
  ClientProtocol$Version version;
  Object instanceName;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static {
    DEFAULT_INSTANCE.clientName = "";
    DEFAULT_INSTANCE.appName = "";
    DEFAULT_INSTANCE.deviceName = "";
    DEFAULT_INSTANCE.version = ClientProtocol$Version.getDefaultInstance();
    DEFAULT_INSTANCE.instanceName = "";
  }

  private AndroidChannel$EndpointId() {
  }

  private AndroidChannel$EndpointId(AndroidChannel$EndpointId$Builder builder) {
    super((byte) 0);
  }

  AndroidChannel$EndpointId(AndroidChannel$EndpointId$Builder builder, byte b) {
    this(builder);
  }

  public static AndroidChannel$EndpointId getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AndroidChannel$EndpointId$Builder newBuilder() {
    return AndroidChannel$EndpointId$Builder.newBuilderInstance();
  }

  public static AndroidChannel$EndpointId parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return AndroidChannel$EndpointId$Builder.buildParsed(
        (AndroidChannel$EndpointId$Builder) newBuilder().mergeFrom(input));
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Runs the size pass first, which also converts every set name to its UTF-8 ByteString, so
    // both passes encode the same bytes.
    getSerializedSize();
    if ((bitField0 & 0x00000001) == 0x00000001) {
      output.a(2, getClientNameBytes());
    }
    if ((bitField0 & 0x00000002) == 0x00000002) {
      output.a(3, getAppNameBytes());
    }
    if ((bitField0 & 0x00000004) == 0x00000004) {
      output.a(4, getDeviceNameBytes());
    }
    // The nested version is written as field 5, a length-delimited message; the device name above
    // is still written even though its accessors are deprecated.
    if ((bitField0 & 0x00000008) == 0x00000008) {
      output.a(5, version);
    }
    if ((bitField0 & 0x00000010) == 0x00000010) {
      output.a(6, getInstanceNameBytes());
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed; once cached, the count is reused, so the fields must not change
    // after the first call.
    if (size != -1) return size;

    size = 0;
    if ((bitField0 & 0x00000001) == 0x00000001) {
      size += CodedOutputStream.b(2, getClientNameBytes());
    }
    if ((bitField0 & 0x00000002) == 0x00000002) {
      size += CodedOutputStream.b(3, getAppNameBytes());
    }
    if ((bitField0 & 0x00000004) == 0x00000004) {
      size += CodedOutputStream.b(4, getDeviceNameBytes());
    }
    if ((bitField0 & 0x00000008) == 0x00000008) {
      size += CodedOutputStream.b(5, version);
    }
    if ((bitField0 & 0x00000010) == 0x00000010) {
      size += CodedOutputStream.b(6, getInstanceNameBytes());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public final boolean hasClientName() {
    return (bitField0 & 0x00000001) == 0x00000001;
  }

  /**
   * Returns the String form; decoded bytes replace the ByteString only when they are valid UTF-8,
   * so invalid input is still re-serialized byte for byte.
   */
  public final String getClientName() {
    Object ref = clientName;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;

      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        clientName = s;
      }
      return s;
    }
  }

  public final boolean hasAppName() {
    return (bitField0 & 0x00000002) == 0x00000002;
  }

  public final String getAppName() {
    Object ref = appName;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;

      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        appName = s;
      }
      return s;
    }
  }

  public final boolean hasVersion() {
    return (bitField0 & 0x00000008) == 0x00000008;
  }

  public final ClientProtocol$Version getVersion() {
    return version;
  }

  public final boolean hasInstanceName() {
    return (bitField0 & 0x00000010) == 0x00000010;
  }

  public final String getInstanceName() {
    Object ref = instanceName;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        instanceName = s;
      }
      return s;
    }
  }

  /**
   * Nothing is checked, so the first call caches 1 and each call returns true.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Encodes a String name to UTF-8 once and caches the ByteString, so repeated size and write
   * passes skip re-encoding. For example, a client name set by setClientName stays a String until
   * the first getSerializedSize, then stays a ByteString until getClientName turns valid bytes
   * back into a String.
   */
  private ByteString getClientNameBytes() {
    Object ref = clientName;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      clientName = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private ByteString getAppNameBytes() {
    Object ref = appName;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      appName = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Deprecated, but still backed by bit 0x4, which writeTo and getSerializedSize both honour.
   */
  @Deprecated
  public final boolean hasDeviceName() {
    return (bitField0 & 0x00000004) == 0x00000004;
  }

  private ByteString getDeviceNameBytes() {
    Object ref = deviceName;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      deviceName = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  @Deprecated
  public final String getDeviceName() {
    Object ref = deviceName;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        deviceName = s;
      }
      return s;
    }
  }

  private ByteString getInstanceNameBytes() {
    Object ref = instanceName;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      instanceName = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
}
