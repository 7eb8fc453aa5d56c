/*
 * Collects a repeated list of AndroidChannel$AddressedAndroidMessage entries for a batch.
 * mergeFrom parses each field-1 entry through a nested message builder and appends it, and
 * buildPartial freezes the list and shares it with the built batch. A single ownership bit decides
 * whether the list may be changed in place, so ensureMessagesIsMutable must run before every add.
 * The no-argument a, b and clone return copies made by copy.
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

public final class AndroidChannel$AddressedAndroidMessageBatch$Builder extends
    GeneratedMessageLite$Builder
    implements AndroidChannel$AddressedAndroidMessageBatchOrBuilder {
  /**
   * Bit 0x1 set means messages is a private ArrayList that this builder may mutate; when it is
   * clear, the list may be shared, either the empty list or a frozen list handed to a batch.
   */
  private int bitField0;
  /**
   * Starts as the shared immutable empty list, so nothing may be added until
   * ensureMessagesIsMutable replaces it.
   */
  private List messages = Collections.emptyList();

  AndroidChannel$AddressedAndroidMessageBatch$Builder() {
  }

  // Builds a parsed batch and rejects it if it is not fully initialized.
  static AndroidChannel$AddressedAndroidMessageBatch buildParsed(
      AndroidChannel$AddressedAndroidMessageBatch$Builder builder)
      throws InvalidProtocolBufferException {
    AndroidChannel$AddressedAndroidMessageBatch result = builder.buildPartial();
    if (!result.isInitialized()) {
      throw new UninitializedMessageException().asInvalidProtocolBufferException();
    }
    return result;
  }

  static AndroidChannel$AddressedAndroidMessageBatch$Builder newBuilderInstance() {
    return new AndroidChannel$AddressedAndroidMessageBatch$Builder();
  }

  // Reads fields until the end of input or a tag that cannot be skipped.
  private AndroidChannel$AddressedAndroidMessageBatch$Builder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensions) {
    boolean done = false;
    while (!done) {
      int tag = input.a();
      switch (tag) {
        case 0: {
          done = true;
          break;
        }

        // Tag 10 (1 << 3 | 2) is the length-delimited field 1 that the batch's writeTo emits for
        // each element; every occurrence becomes a new entry, so duplicates and input order are
        // kept.
        case 10: {
          AndroidChannel$AddressedAndroidMessage$Builder subBuilder =
              AndroidChannel$AddressedAndroidMessage.newBuilder();
          input.readMessage(subBuilder, extensions);
          // The entry is built without the initialization check that buildParsed applies to the
          // outer batch.
          AndroidChannel$AddressedAndroidMessage built = subBuilder.buildPartial();
          if (built == null) {
            throw new NullPointerException();
          }
          ensureMessagesIsMutable();
          messages.add(built);
          break;
        }

        default: {
          if (!input.skipField(tag)) {
            done = true;
          }
          break;
        }
      }
    }
    return this;
  }

  private AndroidChannel$AddressedAndroidMessageBatch$Builder copy() {
    AndroidChannel$AddressedAndroidMessageBatch$Builder builder =
        new AndroidChannel$AddressedAndroidMessageBatch$Builder();
    AndroidChannel$AddressedAndroidMessageBatch built = buildPartial();
    // An empty source list leaves the copy on its shared empty list.
    if (built != AndroidChannel$AddressedAndroidMessageBatch.getDefaultInstance() &&
        !built.messages.isEmpty()) {
      // The fresh builder's list is empty here, so it takes the frozen list by reference and
      // clears its ownership bit; a later add in the copy copies the list before changing it.
      if (builder.messages.isEmpty()) {
        builder.messages = built.messages;
        builder.bitField0 = (builder.bitField0 & ~0x00000001);
      } else {
        builder.ensureMessagesIsMutable();
        builder.messages.addAll(built.messages);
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

  @Override
  public final GeneratedMessageLite$Builder b() {
    return copy();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream input,
      ExtensionRegistryLite extensions) {
    return mergeFrom(input, extensions);
  }

  // Freezes the message list and shares it with the built batch.
  final AndroidChannel$AddressedAndroidMessageBatch buildPartial() {
    AndroidChannel$AddressedAndroidMessageBatch result =
        new AndroidChannel$AddressedAndroidMessageBatch(this, (byte) 0);
    int from_bitField0 = bitField0;
    // Wrapping the list and clearing the bit make a later add on this builder copy into a new
    // ArrayList, so the built batch's list never changes. Example: add A, build (the list is
    // frozen), add B; the batch keeps [A] and the builder holds [A, B].
    if ((bitField0 & 0x00000001) == 0x00000001) {
      messages = Collections.unmodifiableList(messages);
      bitField0 = (bitField0 & ~0x00000001);
    }
    result.messages = messages;
    return result;
  }

  /**
   * Allocates at most once per ownership period: the first add after construction or buildPartial
   * copies the list, and later adds reuse that ArrayList until the next build.
   */
  private void ensureMessagesIsMutable() {
    if ((bitField0 & 0x00000001) != 0x00000001) {
      messages = new ArrayList(messages);
      bitField0 |= 0x00000001;
     }
  }

  @Override
  public final Object clone() {
    return copy();
  }
}
