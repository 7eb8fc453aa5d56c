/*
 * Mutable builder for the network endpoint id message: the setters and stream parsing store a
 * network address (field 1) and an identifier byte string (field 2), and mark each in bitField.
 * buildPartial copies the values and presence bits into a new message, and build and buildChecked
 * add an isInitialized check on top. copy and clone produce a second builder carrying only the
 * present fields. Parsing reads tags until a zero tag or until a field cannot be skipped.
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

public final class Channel$NetworkEndpointId$Builder extends GeneratedMessageLite$Builder
  implements Channel$NetworkEndpointIdOrBuilder
{
  // Presence bits of the fields set on this builder.
  private int bitField;
  /**
   * Unset fields hold these defaults, TEST and EMPTY, and buildPartial copies them into the
   * message even when the presence bit is clear.
   */
  private Channel$NetworkEndpointId$NetworkAddress networkAddress = Channel$NetworkEndpointId$NetworkAddress.TEST;
  private ByteString identifier = ByteString.EMPTY;

  Channel$NetworkEndpointId$Builder()
  {
  }

  /**
   * Used on parse paths: an initialization failure becomes an InvalidProtocolBufferException, so
   * parseFrom callers see the checked parse exception rather than the unchecked
   * UninitializedMessageException that build throws.
   */
  static Channel$NetworkEndpointId buildChecked(Channel$NetworkEndpointId$Builder builder)
    throws InvalidProtocolBufferException
  {
    Channel$NetworkEndpointId endpointId = builder.buildPartial();
    if (!endpointId.isInitialized())
      throw new UninitializedMessageException().asInvalidProtocolBufferException();
    return endpointId;
  }

  private Channel$NetworkEndpointId$Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry)
  {
    while (true)
    {
      int tag = input.a();
      // A tag is the field number shifted left by 3 plus the wire type: 8 is field 1 as a varint
      // and 18 is field 2 length-delimited, while 0 ends the loop.
      switch (tag)
      {
      case 0:
        break;
      case 8:
        {
          Channel$NetworkEndpointId$NetworkAddress address = Channel$NetworkEndpointId$NetworkAddress.forNumber(input.f());
          // A number that forNumber does not know, such as 2, is dropped; the presence bit and the
          // previous address stay as they were.
          if (address != null)
          {
            this.bitField |= 1;
            this.networkAddress = address;
          }
          continue;
        }
      case 18:
        // If field 2 appears more than once, each occurrence overwrites the last, so the final
        // identifier in the stream wins.
        this.bitField |= 2;
        this.identifier = input.readBytes();
        continue;
      default:
        // Unknown fields are skipped and not kept. When skipField returns false, parsing stops and
        // the builder is returned as filled so far.
        if (!input.skipField(tag))
          break;
        continue;
      }
      return this;
    }
  }

  static Channel$NetworkEndpointId$Builder create()
  {
    return new Channel$NetworkEndpointId$Builder();
  }

  private Channel$NetworkEndpointId$Builder copy()
  {
    Channel$NetworkEndpointId$Builder builder = new Channel$NetworkEndpointId$Builder();
    Channel$NetworkEndpointId endpointId = buildPartial();
    // Only fields marked present are set on the new builder, so its presence bits match this
    // one's.
    if (endpointId != Channel$NetworkEndpointId.getDefaultInstance())
    {
      if (endpointId.hasNetworkAddress())
        builder.setNetworkAddress(endpointId.getNetworkAddress());
      if (endpointId.hasIdentifier())
        builder.setIdentifier(endpointId.getIdentifier());
    }
    return builder;
  }

  final Channel$NetworkEndpointId buildPartial()
  {
    // Example: a builder bitField of 2 gives presentBits 0 and messageBits 2, so the message
    // reports an identifier but no address, even though its networkAddress still holds the
    // builder's value.
    int presentBits = 1;
    Channel$NetworkEndpointId endpointId = new Channel$NetworkEndpointId(this, (byte)0);
    int builderBits = this.bitField;
    if ((builderBits & 1) != 1)
      presentBits = 0;
    endpointId.networkAddress = this.networkAddress;
    int messageBits = (builderBits & 2) == 2 ? presentBits | 2 : presentBits;
    endpointId.identifier = this.identifier;
    endpointId.bitField = messageBits;
    return endpointId;
  }

  @Override
  public final AbstractMessageLite$Builder a()
  {
    return copy();
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite registry)
  {
    return mergeFromStream(input, registry);
  }

  public final Channel$NetworkEndpointId$Builder setNetworkAddress(Channel$NetworkEndpointId$NetworkAddress address)
  {
    if (address == null)
      throw new NullPointerException();
    this.bitField |= 1;
    this.networkAddress = address;
    return this;
  }

  @Override
  public final GeneratedMessageLite$Builder b()
  {
    return copy();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite registry)
  {
    return mergeFromStream(input, registry);
  }

  public final Channel$NetworkEndpointId$Builder setIdentifier(ByteString identifier)
  {
    if (identifier == null)
      throw new NullPointerException();
    this.bitField |= 2;
    this.identifier = identifier;
    return this;
  }

  public final Channel$NetworkEndpointId build()
  {
    Channel$NetworkEndpointId endpointId = buildPartial();
    if (!endpointId.isInitialized())
      throw new UninitializedMessageException();
    return endpointId;
  }

  @Override
  public final Object clone()
  {
    return copy();
  }
}
