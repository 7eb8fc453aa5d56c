/*
 * Mutable builder for the invalidate upcall message, holding an ack handle, an invalidation, an
 * object id and a transient flag, each paired with a presence bit. Values arrive through the
 * setters, through mergeFromUpcall from an existing message, or through parseFields reading tagged
 * fields from a CodedInputStream. buildPartial hands the current values and bits to a new message.
 * build and access$4500 also reject a result whose isInitialized is false. copyBuilder clones by
 * building and re-merging.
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

public final class AndroidService$ListenerUpcall$InvalidateUpcall$Builder extends GeneratedMessageLite$Builder
  implements AndroidService$ListenerUpcall$InvalidateUpcallOrBuilder
{
  // Presence bits: 1 = ackHandle, 2 = invalidation, 4 = objectId, 8 = isTransient
  private int bitField;
  private boolean isTransient;
  /**
   * Unset fields start at empty or default values, so buildPartial never hands a null to the
   * message.
   */
  private ByteString ackHandle = ByteString.EMPTY;
  private ClientProtocol$InvalidationP invalidation = ClientProtocol$InvalidationP.getDefaultInstance();
  private ClientProtocol$ObjectIdP objectId = ClientProtocol$ObjectIdP.getDefaultInstance();

  AndroidService$ListenerUpcall$InvalidateUpcall$Builder()
  {
  }

  // Builds the parsed message and rejects it if it is not initialized
  static AndroidService$ListenerUpcall$InvalidateUpcall access$4500(AndroidService$ListenerUpcall$InvalidateUpcall$Builder paramBuilder)
    throws InvalidProtocolBufferException
  {
    AndroidService$ListenerUpcall$InvalidateUpcall localInvalidateUpcall = paramBuilder.buildPartial();
    if (!localInvalidateUpcall.isInitialized())
      throw new UninitializedMessageException().a();
    return localInvalidateUpcall;
  }

  private AndroidService$ListenerUpcall$InvalidateUpcall$Builder parseFields(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
  {
    while (true)
    {
      // Each value is handled as a protobuf tag (field number shifted left by three, plus wire
      // type): 10 is field 1 length-delimited, 18 is field 2, 26 is field 3, and 32 is field 4
      // varint. 0 ends the loop and returns this builder.
      int i = paramCodedInputStream.a();
      switch (i)
      {
      case 0:
        break;
      // A later ackHandle simply replaces an earlier one.
      case 10:
        this.bitField = (0x1 | this.bitField);
        this.ackHandle = paramCodedInputStream.e();
        continue;
      case 18:
      {
        ClientProtocol$InvalidationP$Builder localInvalidationBuilder = ClientProtocol$InvalidationP.newBuilder();
        // If an invalidation is already present, the new data is merged onto it rather than
        // replacing it, so a field repeated in the input combines both occurrences.
        int k = (0x2 & this.bitField) == 2 ? 1 : 0;
        if (k != 0)
          localInvalidationBuilder.mergeInvalidation(this.invalidation);
        paramCodedInputStream.readMessage(localInvalidationBuilder, paramExtensionRegistryLite);
        setInvalidation(localInvalidationBuilder.buildPartial());
        continue;
      }
      case 26:
      {
        ClientProtocol$ObjectIdP$Builder localObjectIdBuilder = ClientProtocol$ObjectIdP.newBuilder();
        // Same merge-onto-existing rule as for field 2.
        int j = (0x4 & this.bitField) == 4 ? 1 : 0;
        if (j != 0)
          localObjectIdBuilder.mergeObjectId(this.objectId);
        paramCodedInputStream.readMessage(localObjectIdBuilder, paramExtensionRegistryLite);
        setObjectId(localObjectIdBuilder.buildUnchecked());
        continue;
      }
      case 32:
        this.bitField = (0x8 | this.bitField);
        this.isTransient = paramCodedInputStream.d();
        continue;
      default:
        // Any other tag goes to b(i); a false result stops parsing and returns the builder with
        // the fields read so far.
        if (!paramCodedInputStream.b(i))
          break;
        continue;
      }
      return this;
    }
  }

  static AndroidService$ListenerUpcall$InvalidateUpcall$Builder access$5700()
  {
    return new AndroidService$ListenerUpcall$InvalidateUpcall$Builder();
  }

  private AndroidService$ListenerUpcall$InvalidateUpcall$Builder copyBuilder()
  {
    // The fresh builder has no bits set, so mergeFromUpcall takes each set field over as-is, with
    // no nested merging.
    return new AndroidService$ListenerUpcall$InvalidateUpcall$Builder().mergeFromUpcall(buildPartial());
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

  public final AndroidService$ListenerUpcall$InvalidateUpcall$Builder mergeFromUpcall(AndroidService$ListenerUpcall$InvalidateUpcall paramInvalidateUpcall)
  {
    // The shared default instance is skipped by identity, since it has no field set.
    if (paramInvalidateUpcall != AndroidService$ListenerUpcall$InvalidateUpcall.getDefaultInstance())
    {
      if (paramInvalidateUpcall.hasAckHandle())
        setAckHandle(paramInvalidateUpcall.getAckHandle());
      if (paramInvalidateUpcall.hasInvalidation())
      {
        ClientProtocol$InvalidationP localInvalidationP = paramInvalidateUpcall.getInvalidation();
        // A present, non-default invalidation is merged field by field with the incoming one into
        // a new message; otherwise the incoming one replaces it. E.g. with bit 2 clear and
        // incoming X, invalidation becomes X and bit 2 is set.
        if (((0x2 & this.bitField) == 2) && (this.invalidation != ClientProtocol$InvalidationP.getDefaultInstance()))
          this.invalidation = ClientProtocol$InvalidationP.newBuilderFrom(this.invalidation).mergeInvalidation(localInvalidationP).buildPartial();
        else
          this.invalidation = localInvalidationP;
        this.bitField = (0x2 | this.bitField);
      }
      if (paramInvalidateUpcall.hasObjectId())
      {
        ClientProtocol$ObjectIdP localObjectIdP = paramInvalidateUpcall.getObjectId();
        if (((0x4 & this.bitField) == 4) && (this.objectId != ClientProtocol$ObjectIdP.getDefaultInstance()))
          this.objectId = ClientProtocol$ObjectIdP.newBuilderFrom(this.objectId).mergeObjectId(localObjectIdP).buildUnchecked();
        else
          this.objectId = localObjectIdP;
        this.bitField = (0x4 | this.bitField);
      }
      if (paramInvalidateUpcall.hasIsTransient())
        setIsTransient(paramInvalidateUpcall.getIsTransient());
    }
    return this;
  }

  public final AndroidService$ListenerUpcall$InvalidateUpcall$Builder setAckHandle(ByteString paramByteString)
  {
    // Null is rejected before bitField changes, so a failed call leaves the builder untouched.
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField = (0x1 | this.bitField);
    this.ackHandle = paramByteString;
    return this;
  }

  public final AndroidService$ListenerUpcall$InvalidateUpcall$Builder setInvalidation(ClientProtocol$InvalidationP paramInvalidationP)
  {
    if (paramInvalidationP == null)
      throw new NullPointerException();
    this.invalidation = paramInvalidationP;
    this.bitField = (0x2 | this.bitField);
    return this;
  }

  public final AndroidService$ListenerUpcall$InvalidateUpcall$Builder setObjectId(ClientProtocol$ObjectIdP paramObjectIdP)
  {
    if (paramObjectIdP == null)
      throw new NullPointerException();
    this.objectId = paramObjectIdP;
    this.bitField = (0x4 | this.bitField);
    return this;
  }

  public final AndroidService$ListenerUpcall$InvalidateUpcall$Builder setIsTransient(boolean paramBoolean)
  {
    // A primitive needs no null check, and setting false still marks the field present.
    this.bitField = (0x8 | this.bitField);
    this.isTransient = paramBoolean;
    return this;
  }

  public final AndroidService$ListenerUpcall$InvalidateUpcall build()
  {
    // Unlike buildPartial, this throws UninitializedMessageException when isInitialized is false.
    AndroidService$ListenerUpcall$InvalidateUpcall localInvalidateUpcall = buildPartial();
    if (!localInvalidateUpcall.isInitialized())
      throw new UninitializedMessageException();
    return localInvalidateUpcall;
  }

  public final AndroidService$ListenerUpcall$InvalidateUpcall buildPartial()
  {
    // All four values are assigned even when their bit is clear, but only set bits reach the new
    // bitField. E.g. builder bits 0b1010 give j = 10, so hasInvalidation and hasIsTransient are
    // true. ackHandle is still ByteString.EMPTY, yet hasAckHandle is false. The message shares the
    // builder's object references.
    AndroidService$ListenerUpcall$InvalidateUpcall localInvalidateUpcall = new AndroidService$ListenerUpcall$InvalidateUpcall(this, (byte) 0);
    int i = this.bitField;
    int j = 0;
    if ((i & 0x1) == 1)
      j = 0x0 | 0x1;
    localInvalidateUpcall.ackHandle = this.ackHandle;
    if ((i & 0x2) == 2)
      j |= 2;
    localInvalidateUpcall.invalidation = this.invalidation;
    if ((i & 0x4) == 4)
      j |= 4;
    localInvalidateUpcall.objectId = this.objectId;
    if ((i & 0x8) == 8)
      j |= 8;
    localInvalidateUpcall.isTransient = this.isTransient;
    localInvalidateUpcall.bitField = j;
    return localInvalidateUpcall;
  }
}
