/*
 * Collects the recipient and payload of an addressed message before they are frozen into an
 * AndroidChannel$AddressedAndroidMessage. The a and b overrides that take input delegate to
 * mergeFrom, which fills the fields. buildPartial then hands the field references and presence
 * bits to a new message, and buildParsed adds the initialization check used on parse paths. The
 * no-argument a, b and clone all return an independent builder made by copy.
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

public final class AndroidChannel$AddressedAndroidMessage$Builder extends GeneratedMessageLite$Builder
    implements AndroidChannel$AddressedAndroidMessageOrBuilder {
  /**
   * Presence bits: 0x1 marks recipient as set and 0x2 marks payload; buildPartial copies only the
   * set bits into the message.
   */
  private int bitField0;
  /**
   * Holds either a String from the default or the raw ByteString read from input; the message's
   * getters convert between the two forms.
   */
  private Object recipient = "";
  private ByteString payload = ByteString.EMPTY;

  AndroidChannel$AddressedAndroidMessage$Builder() {
  }

  // Builds a parsed message and rejects it if it is not fully initialized.
  static AndroidChannel$AddressedAndroidMessage buildParsed(
      AndroidChannel$AddressedAndroidMessage$Builder builder) throws InvalidProtocolBufferException {
    AndroidChannel$AddressedAndroidMessage result = builder.buildPartial();
    if (!result.isInitialized()) {
      throw new UninitializedMessageException().asInvalidProtocolBufferException();
    }
    return result;
  }

  // Reads fields until the end of input or a tag that cannot be skipped.
  private AndroidChannel$AddressedAndroidMessage$Builder mergeFrom(CodedInputStream codedInput,
      ExtensionRegistryLite extensionRegistry) {
    boolean done = false;
    while (!done) {
      int tag = codedInput.a();
      switch (tag) {
        case 0: {
          done = true;
          break;
        }

        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the same field number writeTo uses for
        // the recipient; the bytes stay undecoded until a getter asks for a String.
        case 10: {
          bitField0 |= 0x00000001;
          this.recipient = codedInput.readBytes();
          break;
        }

        // Tag 18 is field 2, wire type 2 (2 << 3 | 2), the payload; a repeated occurrence
        // overwrites the earlier value rather than appending.
        case 18: {
          bitField0 |= 0x00000002;
          this.payload = codedInput.readBytes();
          break;
        }
        // Unknown fields are skipped and not kept; a false result from skipField, as for an
        // end-group tag, also ends the loop.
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

  static AndroidChannel$AddressedAndroidMessage$Builder newBuilderInstance() {
    return new AndroidChannel$AddressedAndroidMessage$Builder();
  }

  /**
   * Works from a freshly built message so that only fields whose bits are set are copied; the
   * recipient passes through getRecipient, so the copy may hold a decoded String where this
   * builder held bytes.
   */
  private AndroidChannel$AddressedAndroidMessage$Builder copy() {
    AndroidChannel$AddressedAndroidMessage$Builder builder =
        new AndroidChannel$AddressedAndroidMessage$Builder();
    AndroidChannel$AddressedAndroidMessage built = buildPartial();
    if (built != AndroidChannel$AddressedAndroidMessage.getDefaultInstance()) {
      if (built.hasRecipient()) {
        String other = built.getRecipient();
        if (other == null) {
          throw new NullPointerException();
        }
        builder.bitField0 |= 0x00000001;
        builder.recipient = other;
      }
      if (built.hasPayload()) {
        ByteString other = built.getPayload();
        if (other == null) {
          throw new NullPointerException();
        }
        builder.bitField0 |= 0x00000002;
        builder.payload = other;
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
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensions) {
    return mergeFrom(input, extensions);
  }

  public final AndroidChannel$AddressedAndroidMessage buildPartial() {
    AndroidChannel$AddressedAndroidMessage result =
        new AndroidChannel$AddressedAndroidMessage(this, (byte) 0);
    // Example: after reading only tag 18, bitField0 is 0x2, so the message gets 0x2, hasRecipient
    // is false, and getRecipient returns the empty default that is still assigned below.
    int from_bitField0 = bitField0;
    int to_bitField0 = 0;
    if ((from_bitField0 & 0x00000001) == 0x00000001) {
      to_bitField0 |= 0x00000001;
    }
    result.recipient = recipient;
    if ((from_bitField0 & 0x00000002) == 0x00000002) {
      to_bitField0 |= 0x00000002;
    }
    result.payload = payload;
    result.bitField0 = to_bitField0;
    return result;
  }

  @Override
  public final Object clone() {
    return copy();
  }
}
