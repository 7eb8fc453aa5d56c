/*
 * Builds a StatisticsState, which holds a single repeated list of property records. The list is
 * copy-on-write: addProperty copies a shared list into a private ArrayList before appending.
 * buildPartial hands the message a read-only wrapper and clears the ownership bit, and
 * mergeFrom(message) adopts or appends another message's records. The private tag loop reads each
 * tag 10 as one more record.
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

public final class JavaClient$StatisticsState$Builder extends GeneratedMessageLite$Builder
    implements JavaClient$StatisticsStateOrBuilder {

  /**
   * Package-private; builders come from create or newBuilder.
   */
  JavaClient$StatisticsState$Builder() {}

  // Bit 0x1 marks that the property list is already a private copy.
  private int bits;
  /**
   * Starts as the shared empty list, which must be copied before anything is added to it.
   */
  private List properties =
      Collections.emptyList();


  public final JavaClient$StatisticsState$Builder addProperty(
      ClientProtocol$PropertyRecord value) {
    // A null is rejected before the list is copied or changed.
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePropertiesMutable();
    properties.add(value);

    return this;
  }

  private void ensurePropertiesMutable() {
    // A clear bit means the list may be the empty default, a built message's read-only list or an
    // adopted one, so it is copied first.
    if ((bits & 0x00000001) != 0x00000001) {
      properties = new ArrayList<>(properties);
      bits |= 0x00000001;
     }
  }

    public final JavaClient$StatisticsState$Builder mergeFrom(JavaClient$StatisticsState other) {
      // The check compares references, so only the shared default instance returns early.
      if (other == JavaClient$StatisticsState.getDefaultInstance()) return this;
      if (!other.properties.isEmpty()) {
        // An empty list here adopts other's list without copying and clears the bit, so a later
        // add copies it. Otherwise other's records follow this builder's, e.g. two records merged
        // with three gives five.
        if (properties.isEmpty()) {
          properties = other.properties;
          bits = (bits & ~0x00000001);
        } else {
          ensurePropertiesMutable();
          properties.addAll(other.properties);
        }

      }
      return this;
    }

    // Reads fields until the end tag or a tag that cannot be skipped.
    private JavaClient$StatisticsState$Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      // Runs until a zero tag arrives or input.b returns false for an unlisted tag; records read
      // before that stay in the list.
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!input.b(tag)) {
              return this;
            }
            break;
          }
          // 10 is (1 << 3) | 2, field 1; each occurrence appends one record in input order.
          case 10: {
            ClientProtocol$PropertyRecord$Builder subBuilder = ClientProtocol$PropertyRecord.newBuilder();
            input.a(subBuilder, extensionRegistry);
            addProperty(subBuilder.buildPartial());
            break;
          }
        }
      }
    }

    /**
     * isValid always returns true, so build returns the buildPartial result.
     */
    public final JavaClient$StatisticsState build() {
      JavaClient$StatisticsState result = buildPartial();
      if (!result.isValid()) {
        throw new UninitializedMessageException();
      }
      return result;
    }

    public final JavaClient$StatisticsState buildPartial() {
      JavaClient$StatisticsState result = new JavaClient$StatisticsState(this, (byte) 0);
      int from_bitField0_ = bits;
      // The message has no presence bits, so the only step here is wrapping an owned list
      // read-only and clearing bit 0x1; the next add then copies it.
      if (((bits & 0x00000001) == 0x00000001)) {
        properties = Collections.unmodifiableList(properties);
        bits = (bits & ~0x00000001);
      }
      result.properties = properties;
      return result;
    }

    private JavaClient$StatisticsState$Builder copy() {
      // A new builder is merged from a snapshot and adopts its read-only list, which stays shared
      // until either builder adds.
      return new JavaClient$StatisticsState$Builder().mergeFrom(buildPartial());
    }

  static JavaClient$StatisticsState$Builder create() {
    return new JavaClient$StatisticsState$Builder();
  }

  // Builds a parsed message and reports a missing required field as a parse error.
  static JavaClient$StatisticsState buildParsed(JavaClient$StatisticsState$Builder builder)
      throws InvalidProtocolBufferException {
    // Since isValid always returns true, the buildPartial result is returned as is.
    JavaClient$StatisticsState result = builder.buildPartial();
    if (!result.isValid()) {
      throw new UninitializedMessageException().a();
    }
    return result;
  }

  /**
   * The no-argument overrides and clone return a separate builder from copy; the two-argument
   * overrides lead into the private tag loop.
   */
  @Override
  public final AbstractMessageLite$Builder a() {
    return copy();
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public final GeneratedMessageLite$Builder b() {
    return copy();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public final Object clone() {
    return copy();
  }

}
