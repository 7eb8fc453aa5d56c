/*
 * Assembles a stored-state record from one client-metadata message and a list of client
 * properties. Once a non-default metadata message is held, further metadata is merged into it
 * rather than replacing it, whether it comes from mergeClientMetadata or from repeated field-1
 * entries in the stream. The property list is copy-on-write. Bit 0x02 of bitField0_ means the
 * builder owns a private ArrayList it may append to. buildPartial hands an unmodifiable view of
 * that list to the message and clears the bit, so the next add copies first.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AndroidState$StoredState$Builder extends GeneratedMessageLite$Builder implements AndroidState$StoredStateOrBuilder {
  /**
   * Bit 0x01 records that client metadata was set. Bit 0x02 is not a presence bit: it marks
   * properties_ as a mutable list owned by this builder.
   */
  private int bitField0_;

  private AndroidState$ClientMetadata clientMetadata_ = AndroidState$ClientMetadata.getDefaultInstance();

  /**
   * Starts as the shared immutable empty list; ensurePropertiesIsMutable replaces it before the
   * first add.
   */
  private List properties_ = Collections.emptyList();

  AndroidState$StoredState$Builder() {
  }

  static AndroidState$StoredState buildParsed(final AndroidState$StoredState$Builder builder) throws InvalidProtocolBufferException {
    AndroidState$StoredState result = builder.buildPartial();
    if (!result.isValid()) {
      throw new UninitializedMessageException().a();
    }
    return result;
  }

  static AndroidState$StoredState$Builder create() {
    return new AndroidState$StoredState$Builder();
  }

  /**
   * Merges into the held metadata only when it is set and not the default instance; otherwise
   * other replaces it. Example: held clientName "a" with apiLevel 3, merged with an other that has
   * only apiLevel 5 set, gives clientName "a" and apiLevel 5.
   */
  public final AndroidState$StoredState$Builder mergeClientMetadata(final AndroidState$ClientMetadata other) {
    if ((this.bitField0_ & 0x00000001) == 0x00000001 && this.clientMetadata_ != AndroidState$ClientMetadata.getDefaultInstance()) {
      this.clientMetadata_ = AndroidState$ClientMetadata.newBuilderFrom(this.clientMetadata_).mergeFrom(other).buildPartial();
    } else {
      this.clientMetadata_ = other;
    }

    this.bitField0_ |= 0x00000001;
    return this;
  }

  /**
   * Null is rejected so the list never holds one, and the list is copied first if the builder does
   * not own it.
   */
  public final AndroidState$StoredState$Builder addProperties(final AndroidState$ClientProperty value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.ensurePropertiesIsMutable();
    this.properties_.add(value);
    return this;
  }

  private final AndroidState$StoredState$Builder mergeFromStream(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
    int tag;
    do {
      tag = input.a();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, length-delimited; the sub-builder is seeded with the held metadata so
        // each further occurrence merges into it.
        case 10: {
          final AndroidState$ClientMetadata$Builder subBuilder = AndroidState$ClientMetadata.newBuilder();
          if ((this.bitField0_ & 0x00000001) == 0x00000001) {
            subBuilder.mergeFrom(this.clientMetadata_);
          }
          input.readMessage(subBuilder, extensionRegistry);
          final AndroidState$ClientMetadata metadata = subBuilder.buildPartial();
          if (metadata == null) {
            throw new NullPointerException();
          }
          this.clientMetadata_ = metadata;
          this.bitField0_ |= 0x00000001;
          continue;
        }
        // Tag 74 is field 9 (9 shifted left 3 is 72, plus wire type 2). Each occurrence is parsed
        // into a new property and appended, so the stream order is kept.
        case 74: {
          final AndroidState$ClientProperty$Builder subBuilder = AndroidState$ClientProperty.newBuilder();
          input.readMessage(subBuilder, extensionRegistry);
          this.addProperties(subBuilder.buildPartial());
          continue;
        }
        // Other tags are skipped and not kept; a false result from skipField ends the read.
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
   * Copies whatever list is held, whether the empty list or one shared with a built message, into
   * a new ArrayList once, then marks it owned so later adds reuse it.
   */
  private final void ensurePropertiesIsMutable() {
    if ((this.bitField0_ & 0x00000002) != 0x00000002) {
      this.properties_ = new ArrayList(this.properties_);
      this.bitField0_ |= 0x00000002;
    }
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

  /**
   * Takes a snapshot through buildPartial, which also makes this builder's list unmodifiable and
   * shared. When the copy's list is empty, as it is for this fresh builder, the copy adopts the
   * snapshot's list and clears its ownership bit. Both builders and the message then share one
   * read-only list until one of them adds.
   */
  private AndroidState$StoredState$Builder copyBuilder() {
    AndroidState$StoredState$Builder copyBuilder = new AndroidState$StoredState$Builder();
    AndroidState$StoredState other = this.buildPartial();
    if (other == AndroidState$StoredState.getDefaultInstance()) return copyBuilder;
    if (other.hasClientMetadata()) {
      copyBuilder.mergeClientMetadata(other.getClientMetadata());
    }
    if (!other.properties_.isEmpty()) {
      if (copyBuilder.properties_.isEmpty()) {
        copyBuilder.properties_ = other.properties_;
        copyBuilder.bitField0_ &= ~0x00000002;
      } else {
        copyBuilder.ensurePropertiesIsMutable();
        copyBuilder.properties_.addAll(other.properties_);
      }
    }
    return copyBuilder;
  }

  @Override
  public final MessageLite$Builder b(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
    return this.mergeFromStream(input, extensionRegistry);
  }

  /**
   * Only bit 0x01 reaches the message. The list is wrapped only while the builder owns it, so two
   * buildPartial calls with no add in between hand both messages the same view.
   */
  final AndroidState$StoredState buildPartial() {
    final AndroidState$StoredState result = new AndroidState$StoredState(this, (byte) 0);
    int fromBitField0_ = this.bitField0_;
    int to_bitField0_ = 0;
    if ((fromBitField0_ & 0x00000001) == 0x00000001) {
      to_bitField0_ |= 0x00000001;
    }
    result.clientMetadata_ = this.clientMetadata_;
    if ((fromBitField0_ & 0x00000002) == 0x00000002) {
      this.properties_ = Collections.unmodifiableList(this.properties_);
      this.bitField0_ &= ~0x00000002;
    }
    result.properties_ = this.properties_;
    result.bitField0_ = to_bitField0_;
    return result;
  }

  public final AndroidState$StoredState build() {
    AndroidState$StoredState result = this.buildPartial();
    if (!result.isValid()) {
      throw new UninitializedMessageException();
    }
    return result;
  }
}
