/*
 * Collects the int and ByteString fields of an ApplicationClientIdP and builds immutable instances
 * from them. The setters, the merge a(ClientProtocol$ApplicationClientIdP) and the tag loop in
 * c(CodedInputStream, ...) each record a field by setting its bit in mask a. d() copies the values
 * and the mask into a new message, and c() and access$4500 call d() and then add the i() check.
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

public final class ClientProtocol$ApplicationClientIdP$Builder
  extends GeneratedMessageLite$Builder
  implements ClientProtocol$ApplicationClientIdPOrBuilder
{
  // Bit mask of the fields that have been set
  private int a;
  /**
   * Field 1 value. It stays 0 until set, which matches the default instance, and d() copies it
   * even when bit 0x1 is clear.
   */
  private int b;
  private ByteString c = ByteString.a;
  
  ClientProtocol$ApplicationClientIdP$Builder() {}
  
  /**
   * Used by parseFrom: builds with d(), then throws if i() reports the result as not initialized.
   */
  static ClientProtocol$ApplicationClientIdP access$4500(ClientProtocol$ApplicationClientIdP$Builder builder)
    throws InvalidProtocolBufferException
  {
    ClientProtocol$ApplicationClientIdP result = builder.d();
    if (!result.i()) {
      throw new UninitializedMessageException().a();
    }
    return result;
  }
  
  private ClientProtocol$ApplicationClientIdP$Builder c(CodedInputStream input, ExtensionRegistryLite registry)
  {
    for (;;)
    {
      int tag = input.a();
      // Cases are protobuf tags, the field number shifted left three bits plus the wire type: 8 is
      // field 1 as a varint and 18 is field 2 length-delimited. If a field appears twice, the
      // later value wins.
      switch (tag)
      {
      default: 
        // Unknown fields are skipped; reading ends when a field can't be skipped
        if (!input.b(tag)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 8: 
        this.a |= 0x1;
        this.b = input.c();
        break;
      case 18: 
        this.a |= 0x2;
        this.c = input.e();
      }
    }
  }
  
  static ClientProtocol$ApplicationClientIdP$Builder access$5700()
  {
    return new ClientProtocol$ApplicationClientIdP$Builder();
  }
  
  /**
   * Makes an independent builder by building with d() and merging the result into a fresh builder;
   * only fields marked present carry over.
   */
  private ClientProtocol$ApplicationClientIdP$Builder f()
  {
    return new ClientProtocol$ApplicationClientIdP$Builder().a(d());
  }
  
  @Override
  public final AbstractMessageLite$Builder a()
  {
    return f();
  }
  
  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite registry)
  {
    return c(input, registry);
  }
  
  public final ClientProtocol$ApplicationClientIdP d()
  {
    // j rebuilds the message's presence mask bit by bit from a. For a = 0x2, j starts at 1, drops
    // to 0 because bit 0x1 is clear, then gains 2, so result.b = 2.
    int j = 1;
    ClientProtocol$ApplicationClientIdP result = new ClientProtocol$ApplicationClientIdP(this, (byte)0);
    int i = this.a;
    if ((i & 0x1) != 1) {
      j = 0;
    }
    result.c = this.b;
    if ((i & 0x2) == 2) {
      j |= 2;
    }
    result.d = this.c;
    result.b = j;
    return result;
  }
  
  @Override
  public final Object clone()
  {
    return f();
  }
  
  @Override
  public final GeneratedMessageLite$Builder b()
  {
    return f();
  }
  
  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite registry)
  {
    return c(input, registry);
  }
  
  public final ClientProtocol$ApplicationClientIdP$Builder a(ClientProtocol$ApplicationClientIdP message)
  {
    // Merging the default instance, compared by identity, changes nothing. Otherwise each field
    // present in message overwrites this builder's value through its setter, which also sets the
    // field's bit.
    if (message != ClientProtocol$ApplicationClientIdP.d())
    {
      if (message.e()) {
        a(message.f());
      }
      if (message.g()) {
        b(message.h());
      }
    }
    return this;
  }
  
  public final ClientProtocol$ApplicationClientIdP c()
  {
    ClientProtocol$ApplicationClientIdP result = d();
    if (!result.i()) {
      throw new UninitializedMessageException();
    }
    return result;
  }
  
  public final ClientProtocol$ApplicationClientIdP$Builder b(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.a |= 0x2;
    this.c = value;
    return this;
  }
  
  public final ClientProtocol$ApplicationClientIdP$Builder a(int value)
  {
    this.a |= 0x1;
    this.b = value;
    return this;
  }
}
