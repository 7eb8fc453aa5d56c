/*
 * Holds the stored state: an optional client-metadata message and a list of client properties. The
 * builder assigns the package-private fields after construction. The default instance holds the
 * default metadata and an empty list, with no presence bit set. a(CodedOutputStream) handles the
 * metadata as field 1 when present, then each property as field 9 in list order, and c() caches
 * the summed size.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class AndroidState$StoredState extends GeneratedMessageLite
    implements AndroidState$StoredStateOrBuilder {
  int bitField0_;
  AndroidState$ClientMetadata clientMetadata_;
  /**
   * Raw list of AndroidState$ClientProperty; from the builder it is an unmodifiable view or a list
   * shared with another message, and getPropertiesList returns it directly.
   */
  List properties_;

  private AndroidState$StoredState(final AndroidState$StoredState$Builder builder) {
    super((byte) 0);
  }

  // Entry point for the builder's buildPartial().
  AndroidState$StoredState(final AndroidState$StoredState$Builder builder, final byte marker) {
    this(builder);
  }

  private AndroidState$StoredState() {
  }

  private static final AndroidState$StoredState defaultInstance = new AndroidState$StoredState();
  public static final AndroidState$StoredState getDefaultInstance() {
    return defaultInstance;
  }

  static {
    defaultInstance.clientMetadata_ = AndroidState$ClientMetadata.getDefaultInstance();
    defaultInstance.properties_ = Collections.emptyList();
  }

  public final boolean hasClientMetadata() {
    return ((this.bitField0_ & 0x00000001) == 0x00000001);
  }

  public final AndroidState$ClientMetadata getClientMetadata() {
    return this.clientMetadata_;
  }

  public final List getPropertiesList() {
    return this.properties_;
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
    // The size is computed and cached first; each property is cast to MessageLite because the list
    // is raw.
    this.c();
    if ((this.bitField0_ & 0x00000001) == 0x00000001) {
      output.a(1, this.clientMetadata_);
    }
    for (int i = 0; i < this.properties_.size(); i++) {
      output.a(9, (MessageLite) this.properties_.get(i));
    }
  }

  @Override
  public final int c() {
    int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if ((this.bitField0_ & 0x00000001) == 0x00000001) {
      size += CodedOutputStream.b(1, this.clientMetadata_);
    }
    for (int i = 0; i < this.properties_.size(); i++) {
      size += CodedOutputStream.b(9, (MessageLite) this.properties_.get(i));
    }
    return this.memoizedSerializedSize = size;
  }

  public static AndroidState$StoredState parseFrom(final InputStream input) throws InvalidProtocolBufferException {
    return AndroidState$StoredState$Builder.buildParsed((AndroidState$StoredState$Builder)AndroidState$StoredState.newBuilder().a(input));
  }

  public static AndroidState$StoredState$Builder newBuilder() {
    return AndroidState$StoredState$Builder.create();
  }
}
