/*
 * Builder for a message with no fields. Parsing skips every field in the stream until tag 0, or
 * until skipField returns false, and buildPartial just constructs an empty message. buildChecked
 * wraps an initialization failure as InvalidProtocolBufferException for the parse path.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class ChannelCommon$ChannelMessageEncoding$Builder extends GeneratedMessageLite$Builder
  implements ChannelCommon$ChannelMessageEncodingOrBuilder
{
  ChannelCommon$ChannelMessageEncoding$Builder()
  {
  }

  static ChannelCommon$ChannelMessageEncoding buildChecked(ChannelCommon$ChannelMessageEncoding$Builder builder)
    throws InvalidProtocolBufferException
  {
    ChannelCommon$ChannelMessageEncoding encoding = builder.buildPartial();
    if (!encoding.isInitialized())
      throw new UninitializedMessageException().asInvalidProtocolBufferException();
    return encoding;
  }

  static ChannelCommon$ChannelMessageEncoding$Builder create()
  {
    return new ChannelCommon$ChannelMessageEncoding$Builder();
  }

  private ChannelCommon$ChannelMessageEncoding$Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry)
  {
    while (true)
    {
      // Tag 0 breaks out of the switch and returns the builder; every other tag goes to skipField,
      // so no field content is kept.
      int tag = input.a();
      switch (tag)
      {
      case 0:
        break;
      default:
        if (!input.skipField(tag))
          break;
        continue;
      }
      return this;
    }
  }

  /**
   * Returns a fresh builder, since a message without fields has no state to carry over.
   */
  private ChannelCommon$ChannelMessageEncoding$Builder copy()
  {
    ChannelCommon$ChannelMessageEncoding$Builder builder = new ChannelCommon$ChannelMessageEncoding$Builder();
    buildPartial();
    ChannelCommon$ChannelMessageEncoding.getDefaultInstance();
    return builder;
  }

  final ChannelCommon$ChannelMessageEncoding buildPartial()
  {
    return new ChannelCommon$ChannelMessageEncoding(this, (byte)0);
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

  @Override
  public final Object clone()
  {
    return copy();
  }
}
