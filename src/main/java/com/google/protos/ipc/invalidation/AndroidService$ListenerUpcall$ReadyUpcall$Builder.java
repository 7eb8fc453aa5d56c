/*
 * Builder for the field-less ready upcall message; it keeps no state, so each build yields a new
 * message with nothing in it, and merging or parsing changes nothing. parseFields consumes input
 * until it stops. access$4500 builds and checks isInitialized. copyBuilder, a(), b() and clone
 * each produce a new builder through build and mergeFromUpcall.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class AndroidService$ListenerUpcall$ReadyUpcall$Builder extends GeneratedMessageLite$Builder
  implements AndroidService$ListenerUpcall$ReadyUpcallOrBuilder
{
  AndroidService$ListenerUpcall$ReadyUpcall$Builder()
  {
  }

  // Builds the parsed message and rejects it if it is not initialized
  static AndroidService$ListenerUpcall$ReadyUpcall access$4500(AndroidService$ListenerUpcall$ReadyUpcall$Builder paramBuilder)
    throws InvalidProtocolBufferException
  {
    // isInitialized on ReadyUpcall only ever returns true, so this check cannot throw.
    AndroidService$ListenerUpcall$ReadyUpcall localReadyUpcall = paramBuilder.build();
    if (!localReadyUpcall.isInitialized())
      throw new UninitializedMessageException().a();
    return localReadyUpcall;
  }

  // The message has no fields, so every tag is skipped
  private AndroidService$ListenerUpcall$ReadyUpcall$Builder parseFields(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
  {
    while (true)
    {
      int i = paramCodedInputStream.a();
      switch (i)
      {
      // A zero value ends the loop and returns this builder; any other value goes to b(i), and a
      // false result also ends it.
      case 0:
        break;
      default:
        if (!paramCodedInputStream.b(i))
          break;
        continue;
      }
      return this;
    }
  }

  static AndroidService$ListenerUpcall$ReadyUpcall$Builder access$5700()
  {
    return new AndroidService$ListenerUpcall$ReadyUpcall$Builder();
  }

  private AndroidService$ListenerUpcall$ReadyUpcall$Builder copyBuilder()
  {
    // No field needs copying; the result is just another empty builder.
    return new AndroidService$ListenerUpcall$ReadyUpcall$Builder().mergeFromUpcall(build());
  }

  @Override
  public final AbstractMessageLite$Builder a()
  {
    return copyBuilder();
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
  {
    return parseFields(paramCodedInputStream, paramExtensionRegistryLite);
  }

  @Override
  public final GeneratedMessageLite$Builder b()
  {
    return copyBuilder();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
  {
    return parseFields(paramCodedInputStream, paramExtensionRegistryLite);
  }

  @Override
  public final Object clone()
  {
    return copyBuilder();
  }

  public final AndroidService$ListenerUpcall$ReadyUpcall$Builder mergeFromUpcall(AndroidService$ListenerUpcall$ReadyUpcall paramReadyUpcall)
  {
    // Both branches leave the builder unchanged, so merging any message is a no-op.
    if (paramReadyUpcall == AndroidService$ListenerUpcall$ReadyUpcall.getDefaultInstance())
    {
    }
    return this;
  }

  public final AndroidService$ListenerUpcall$ReadyUpcall build()
  {
    // Each call returns a new instance; the message constructor does not read the builder.
    return new AndroidService$ListenerUpcall$ReadyUpcall(this, (byte) 0);
  }
}
