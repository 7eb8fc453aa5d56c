/*
 * Holds one client-metadata record: a nested protocol version, an integer API level and six text
 * fields, each with a presence bit. Instances come from two places. The builder writes the
 * package-private fields straight after construction, and the shared default instance gets its
 * fields from a static block with all bits clear. Text fields hold either a String or a
 * ByteString, and the getters convert lazily in each direction, caching the converted form in the
 * field. c() computes and caches the encoded size, and a(CodedOutputStream) handles only the
 * fields whose bit is set, in field-number order.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidState$ClientMetadata extends GeneratedMessageLite
    implements AndroidState$ClientMetadataOrBuilder {
  /**
   * Same bit layout as the builder, one bit per field in declaration order: 0x01 for the protocol
   * version up to 0x80 for the user agent.
   */
  int bitField0_;
  ClientProtocol$Version protocolVersion_;
  /**
   * Holds a String or a ByteString; the getters switch the stored form to whichever form was last
   * requested.
   */
  Object clientName_;
  int apiLevel_;
  Object hostName_;
  Object sessionId_;
  Object deviceId_;
  Object packageName_;
  Object userAgent_;

  /**
   * Fields are not copied here; the builder's buildPartial assigns them after this returns.
   */
  private AndroidState$ClientMetadata(final AndroidState$ClientMetadata$Builder builder) {
    super((byte) 0);
  }

  // Entry point for the builder's buildPartial().
  AndroidState$ClientMetadata(final AndroidState$ClientMetadata$Builder builder, final byte marker) {
    this(builder);
  }

  private AndroidState$ClientMetadata() {
  }

  /**
   * Must stay above the static block below: static initializers run in textual order, so with the
   * block first defaultInstance would still be null and its assignments would throw
   * NullPointerException.
   */
  private static final AndroidState$ClientMetadata defaultInstance = new AndroidState$ClientMetadata();
  public static final AndroidState$ClientMetadata getDefaultInstance() {
    return defaultInstance;
  }

  static {
    // The no-arg constructor leaves every field null, so these values are what the getters return
    // on the shared instance. Its bitField0_ stays 0, so every has method reports false.
    defaultInstance.protocolVersion_ = ClientProtocol$Version.getDefaultInstance();
    defaultInstance.clientName_ = "";
    defaultInstance.apiLevel_ = 0;
    defaultInstance.hostName_ = "";
    defaultInstance.sessionId_ = "";
    defaultInstance.deviceId_ = "";
    defaultInstance.packageName_ = "";
    defaultInstance.userAgent_ = "";
  }

  public final boolean hasProtocolVersion() {
    return ((this.bitField0_ & 0x00000001) == 0x00000001);
  }

  public final ClientProtocol$Version getProtocolVersion() {
    return this.protocolVersion_;
  }

  public final boolean hasClientName() {
    return ((this.bitField0_ & 0x00000002) == 0x00000002);
  }

  /**
   * Returns a stored String directly; otherwise it returns the String that bs.d() yields. That
   * String is cached back only when the bytes are valid UTF-8, so invalid bytes stay stored and
   * are converted again on every call.
   */
  public final String getClientName() {
    Object ref = this.clientName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      final String s = bs.d();
      if (Internal.isValidUtf8(bs)) {
        this.clientName_ = s;
      }
      return s;
    }
  }

  /**
   * Used on the encoding path: a stored String is turned into UTF-8 bytes, and the ByteString
   * replaces it so repeated size and write calls convert only once. A later getClientName call
   * converts back and may swap the String in again.
   */
  private ByteString getClientNameBytes() {
    Object ref = this.clientName_;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      this.clientName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public final boolean hasApiLevel() {
    return ((this.bitField0_ & 0x00000004) == 0x00000004);
  }

  public final int getApiLevel() {
    return this.apiLevel_;
  }

  public final boolean hasHostName() {
    return ((this.bitField0_ & 0x00000008) == 0x00000008);
  }

  /**
   * Same lazy String/ByteString caching as getClientName; the session id, device id, package name
   * and user agent accessors below repeat it, each on its own field.
   */
  public final String getHostName() {
    Object ref = this.hostName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      final String s = bs.d();
      if (Internal.isValidUtf8(bs)) {
        this.hostName_ = s;
      }
      return s;
    }
  }

  private ByteString getHostNameBytes() {
    Object ref = this.hostName_;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      this.hostName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public final boolean hasSessionId() {
    return ((this.bitField0_ & 0x00000010) == 0x00000010);
  }

  public final String getSessionId() {
    Object ref = this.sessionId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      final String s = bs.d();
      if (Internal.isValidUtf8(bs)) {
        this.sessionId_ = s;
      }
      return s;
    }
  }

  private ByteString getSessionIdBytes() {
    Object ref = this.sessionId_;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      this.sessionId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public final boolean hasDeviceId() {
    return ((this.bitField0_ & 0x00000020) == 0x00000020);
  }

  public final String getDeviceId() {
    Object ref = this.deviceId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      final String s = bs.d();
      if (Internal.isValidUtf8(bs)) {
        this.deviceId_ = s;
      }
      return s;
    }
  }

  private ByteString getDeviceIdBytes() {
    Object ref = this.deviceId_;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      this.deviceId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public final boolean hasPackageName() {
    return ((this.bitField0_ & 0x00000040) == 0x00000040);
  }

  public final String getPackageName() {
    Object ref = this.packageName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      final String s = bs.d();
      if (Internal.isValidUtf8(bs)) {
        this.packageName_ = s;
      }
      return s;
    }
  }

  private ByteString getPackageNameBytes() {
    Object ref = this.packageName_;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      this.packageName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public final boolean hasUserAgent() {
    return ((this.bitField0_ & 0x00000080) == 0x00000080);
  }

  public final String getUserAgent() {
    Object ref = this.userAgent_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      final String s = bs.d();
      if (Internal.isValidUtf8(bs)) {
        this.userAgent_ = s;
      }
      return s;
    }
  }

  private ByteString getUserAgentBytes() {
    Object ref = this.userAgent_;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      this.userAgent_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * -1 means "not yet computed" for both caches. isValid can only ever store 1 here, and c()
   * stores the summed size.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  /**
   * No field is required, so this always ends up true; the memo just lets later calls return
   * early.
   */
  public final boolean isValid() {
    final byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void a(final CodedOutputStream output) throws IOException {
    this.c();
    if ((this.bitField0_ & 0x00000001) == 0x00000001) {
      output.a(1, protocolVersion_);
    }
    if ((this.bitField0_ & 0x00000002) == 0x00000002) {
      output.a(2, this.getClientNameBytes());
    }
    if ((this.bitField0_ & 0x00000004) == 0x00000004) {
      output.a(3, apiLevel_);
    }
    if ((this.bitField0_ & 0x00000008) == 0x00000008) {
      output.a(4, this.getHostNameBytes());
    }
    if ((this.bitField0_ & 0x00000010) == 0x00000010) {
      output.a(5, this.getSessionIdBytes());
    }
    if ((this.bitField0_ & 0x00000020) == 0x00000020) {
      output.a(6, this.getDeviceIdBytes());
    }
    if ((this.bitField0_ & 0x00000040) == 0x00000040) {
      output.a(7, this.getPackageNameBytes());
    }
    if ((this.bitField0_ & 0x00000080) == 0x00000080) {
      output.a(8, this.getUserAgentBytes());
    }
  }

  @Override
  public final int c() {
    final int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    // This local shadows the field, which is written only once, with the final total.
    int memoizedSerializedSize = 0;
    if ((this.bitField0_ & 0x00000001) == 0x00000001) {
      memoizedSerializedSize += CodedOutputStream.b(1, protocolVersion_);
    }
    if ((this.bitField0_ & 0x00000002) == 0x00000002) {
      memoizedSerializedSize += CodedOutputStream.b(2, this.getClientNameBytes());
    }
    if ((this.bitField0_ & 0x00000004) == 0x00000004) {
      memoizedSerializedSize += CodedOutputStream.c(3, apiLevel_);
    }
    if ((this.bitField0_ & 0x00000008) == 0x00000008) {
      memoizedSerializedSize += CodedOutputStream.b(4, this.getHostNameBytes());
    }
    if ((this.bitField0_ & 0x00000010) == 0x00000010) {
      memoizedSerializedSize += CodedOutputStream.b(5, this.getSessionIdBytes());
    }
    if ((this.bitField0_ & 0x00000020) == 0x00000020) {
      memoizedSerializedSize += CodedOutputStream.b(6, this.getDeviceIdBytes());
    }
    if ((this.bitField0_ & 0x00000040) == 0x00000040) {
      memoizedSerializedSize += CodedOutputStream.b(7, this.getPackageNameBytes());
    }
    if ((this.bitField0_ & 0x00000080) == 0x00000080) {
      memoizedSerializedSize += CodedOutputStream.b(8, this.getUserAgentBytes());
    }
    this.memoizedSerializedSize = memoizedSerializedSize;
    return memoizedSerializedSize;
  }

  /**
   * Feeds the stream through a fresh builder, then passes the builder to buildParsed, which checks
   * isValid on the result.
   */
  public static AndroidState$ClientMetadata parseFrom(final InputStream input) throws InvalidProtocolBufferException {
    return AndroidState$ClientMetadata$Builder.buildParsed((AndroidState$ClientMetadata$Builder) AndroidState$ClientMetadata.newBuilder().a(input));
  }

  public static AndroidState$ClientMetadata$Builder newBuilder() {
    return AndroidState$ClientMetadata$Builder.create();
  }

  /**
   * Starts a builder already holding the prototype's set fields; the StoredState builder uses this
   * to merge one metadata record into another.
   */
  public static AndroidState$ClientMetadata$Builder newBuilderFrom(final AndroidState$ClientMetadata prototype) {
    return AndroidState$ClientMetadata.newBuilder().mergeFrom(prototype);
  }
}
