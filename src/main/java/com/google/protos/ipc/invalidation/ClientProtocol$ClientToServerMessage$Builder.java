/*
 * Collects the six nested parts of a ClientToServerMessage (a header plus five message parts),
 * with bits 1 to 32 of a recording which parts have been set. Parts enter through setters that
 * take either a built value or a builder, or through c(CodedInputStream, ...), which reads each
 * length-delimited field and merges it into the part already held. g() copies all six parts and
 * the presence bits into a new message without checks, and c() adds the q() check. Copies made by
 * clone, a() and b() take a snapshot with g() and carry its present parts into a fresh builder.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

public final class ClientProtocol$ClientToServerMessage$Builder extends GeneratedMessageLite$Builder implements ClientProtocol$ClientToServerMessageOrBuilder {
   // One bit for each field that has been set.
   private int a;
   /**
    * Bits of a map to parts: 1 is b, 2 is c, 4 is d, 8 is e, 16 is f, and 32 is g.
    */
   private ClientProtocol$ClientHeader b;
   private ClientProtocol$InitializeMessage c;
   private ClientProtocol$RegistrationMessage d;
   private ClientProtocol$RegistrationSyncMessage e;
   private ClientProtocol$InvalidationMessage f;
   private ClientProtocol$InfoMessage g;

   /**
    * Each part starts at the value from its type's d(), so g() never copies a null part even when
    * no bit is set.
    */
   ClientProtocol$ClientToServerMessage$Builder() {
      this.b = ClientProtocol$ClientHeader.d();
      this.c = ClientProtocol$InitializeMessage.d();
      this.d = ClientProtocol$RegistrationMessage.d();
      this.e = ClientProtocol$RegistrationSyncMessage.d();
      this.f = ClientProtocol$InvalidationMessage.d();
      this.g = ClientProtocol$InfoMessage.d();
   }

   // Builds a parsed message, failing if it is not initialized.
   static ClientProtocol$ClientToServerMessage access$4500(ClientProtocol$ClientToServerMessage$Builder builder) throws InvalidProtocolBufferException {
      ClientProtocol$ClientToServerMessage result = builder.g();
      if(!result.q()) {
         // Unlike c(), this throws the exception returned by a() on a new
         // UninitializedMessageException, not that exception itself.
         throw new UninitializedMessageException().a();
      } else {
         return result;
      }
   }

   // Merges the fields read from the stream into this builder.
   private ClientProtocol$ClientToServerMessage$Builder c(CodedInputStream input, ExtensionRegistryLite extensions) {
      // Tags 10, 18, 26, 34, 42 and 50 are fields 1 to 6 with wire type 2 (field number times 8
      // plus 2), so every part arrives as a length-delimited nested message.
      while(true) {
         int tag = input.a();
         switch(tag) {
         case 0:
            return this;
         case 10:
            ClientProtocol$ClientHeader$Builder subBuilder = ClientProtocol$ClientHeader.newBuilder();
            if((this.a & 1) == 1) {
               subBuilder.a(this.b);
            }

            input.a(subBuilder, extensions);
            // The merged header is built with the unchecked d() and stored directly, rather than
            // through a(ClientHeader$Builder), which would call the checked c() and could throw on
            // an incomplete header.
            ClientProtocol$ClientHeader parsedHeader = subBuilder.d();
            if(parsedHeader == null) {
               throw new NullPointerException();
            }

            this.b = parsedHeader;
            // Bit 1 is set only after a non-null header has been stored.
            this.a |= 1;
            break;
         case 18:
            ClientProtocol$InitializeMessage$Builder subBuilder1 = ClientProtocol$InitializeMessage.newBuilder();
            // d() tests bit 2, the same check the other cases write out inline.
            if(this.d()) {
               subBuilder1.a(this.c);
            }

            input.a(subBuilder1, extensions);
            this.a(subBuilder1.d());
            break;
         case 26:
            ClientProtocol$RegistrationMessage$Builder subBuilder2 = ClientProtocol$RegistrationMessage.newBuilder();
            if((this.a & 4) == 4) {
               subBuilder2.a(this.d);
            }

            input.a(subBuilder2, extensions);
            this.a(subBuilder2.d());
            break;
         case 34:
            ClientProtocol$RegistrationSyncMessage$Builder subBuilder3 = ClientProtocol$RegistrationSyncMessage.newBuilder();
            if((this.a & 8) == 8) {
               subBuilder3.a(this.e);
            }

            input.a(subBuilder3, extensions);
            // Field 4 is built and stored inline like field 1, because its only setter takes a
            // RegistrationSyncMessage builder and calls that builder's c().
            ClientProtocol$RegistrationSyncMessage parsedSyncMessage = subBuilder3.d();
            if(parsedSyncMessage == null) {
               throw new NullPointerException();
            }

            this.e = parsedSyncMessage;
            this.a |= 8;
            break;
         case 42:
            ClientProtocol$InvalidationMessage$Builder subBuilder4 = ClientProtocol$InvalidationMessage.newBuilder();
            if((this.a & 16) == 16) {
               subBuilder4.a(this.f);
            }

            input.a(subBuilder4, extensions);
            this.a(subBuilder4.d());
            break;
         case 50:
            ClientProtocol$InfoMessage$Builder subBuilder5 = ClientProtocol$InfoMessage.newBuilder();
            if((this.a & 32) == 32) {
               subBuilder5.a(this.g);
            }

            input.a(subBuilder5, extensions);
            this.a(subBuilder5.d());
            break;
         default:
            // The loop also stops, keeping everything merged so far, when input.b(tag) returns
            // false for an unlisted tag.
            if(!input.b(tag)) {
               return this;
            }
         }
      }
   }

   static ClientProtocol$ClientToServerMessage$Builder access$5700() {
      return new ClientProtocol$ClientToServerMessage$Builder();
   }

   // Returns a new builder holding a copy of this builder's state.
   private ClientProtocol$ClientToServerMessage$Builder f() {
      ClientProtocol$ClientToServerMessage$Builder builder = new ClientProtocol$ClientToServerMessage$Builder();
      // The snapshot is built with the unchecked g(), so copying still works on a builder whose
      // parts are incomplete.
      ClientProtocol$ClientToServerMessage message = this.g();
      if(message != ClientProtocol$ClientToServerMessage.d()) {
         if(message.e()) {
            ClientProtocol$ClientHeader otherHeader = message.f();
            // A part is combined with the incoming one only if the new builder already marks it
            // present and it differs from its type's d() value; otherwise the incoming part is
            // assigned. In either case the bit is then set.
            if((builder.a & 1) == 1 && builder.b != ClientProtocol$ClientHeader.d()) {
               builder.b = ClientProtocol$ClientHeader.a(builder.b).a(otherHeader).d();
            } else {
               builder.b = otherHeader;
            }

            builder.a |= 1;
         }

         if(message.g()) {
            ClientProtocol$InitializeMessage otherInitializeMessage = message.h();
            // The initialize part follows the same rule under bit 2, using the InitializeMessage
            // builder chain to combine.
            if((builder.a & 2) == 2 && builder.c != ClientProtocol$InitializeMessage.d()) {
               builder.c = ClientProtocol$InitializeMessage.a(builder.c).a(otherInitializeMessage).d();
            } else {
               builder.c = otherInitializeMessage;
            }

            builder.a |= 2;
         }

         if(message.i()) {
            ClientProtocol$RegistrationMessage otherRegistrationMessage = message.j();
            if((builder.a & 4) == 4 && builder.d != ClientProtocol$RegistrationMessage.d()) {
               builder.d = ClientProtocol$RegistrationMessage.a(builder.d).a(otherRegistrationMessage).d();
            } else {
               builder.d = otherRegistrationMessage;
            }

            builder.a |= 4;
         }

         // The sync part follows the same rule under bit 8; a part whose bit is clear in the
         // snapshot keeps the new builder's default.
         if(message.k()) {
            ClientProtocol$RegistrationSyncMessage otherSyncMessage = message.l();
            if((builder.a & 8) == 8 && builder.e != ClientProtocol$RegistrationSyncMessage.d()) {
               builder.e = ClientProtocol$RegistrationSyncMessage.a(builder.e).a(otherSyncMessage).d();
            } else {
               builder.e = otherSyncMessage;
            }

            builder.a |= 8;
         }

         if(message.m()) {
            ClientProtocol$InvalidationMessage otherInvalidationMessage = message.n();
            if((builder.a & 16) == 16 && builder.f != ClientProtocol$InvalidationMessage.d()) {
               builder.f = ClientProtocol$InvalidationMessage.a(builder.f).a(otherInvalidationMessage).d();
            } else {
               builder.f = otherInvalidationMessage;
            }

            builder.a |= 16;
         }

         // The info part is handled last under bit 32, leaving the copy with exactly the
         // snapshot's presence bits.
         if(message.o()) {
            ClientProtocol$InfoMessage otherInfoMessage = message.p();
            if((builder.a & 32) == 32 && builder.g != ClientProtocol$InfoMessage.d()) {
               builder.g = ClientProtocol$InfoMessage.a(builder.g).a(otherInfoMessage).d();
            } else {
               builder.g = otherInfoMessage;
            }

            builder.a |= 32;
         }
      }

      return builder;
   }

   // Builds the message without checking initialization.
   final ClientProtocol$ClientToServerMessage g() {
      ClientProtocol$ClientToServerMessage result = new ClientProtocol$ClientToServerMessage(this, (byte)0);
      int from_bitField0_ = this.a;
      int to_bitField0_ = 0;
      // All six parts are copied whatever their bits, but only bits 1 to 32 move over. For
      // example, a = 33 (header and info set) gives the message b = 33, and the other parts keep
      // the constructor's defaults.
      if((from_bitField0_ & 1) == 1) {
         to_bitField0_ |= 1;
      }

      result.c = this.b;
      if((from_bitField0_ & 2) == 2) {
         to_bitField0_ |= 2;
      }

      result.d = this.c;
      if((from_bitField0_ & 4) == 4) {
         to_bitField0_ |= 4;
      }

      result.e = this.d;
      if((from_bitField0_ & 8) == 8) {
         to_bitField0_ |= 8;
      }

      result.f = this.e;
      if((from_bitField0_ & 16) == 16) {
         to_bitField0_ |= 16;
      }

      result.g = this.f;
      if((from_bitField0_ & 32) == 32) {
         to_bitField0_ |= 32;
      }

      result.h = this.g;
      result.b = to_bitField0_;
      return result;
   }

   /**
    * a() and b() return copies from f(), as clone() does.
    */
   @Override
   public final AbstractMessageLite$Builder a() {
      return this.f();
   }

   @Override
   public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensions) {
      // Both stream overloads delegate to c(...), which merges into this builder and returns it.
      ClientProtocol$ClientToServerMessage$Builder builder = this.c(input, extensions);
      return builder;
   }

   /**
    * Stores the result of the header builder's c(). An uninitialized header therefore throws
    * UninitializedMessageException here, before a or b change.
    */
   public final ClientProtocol$ClientToServerMessage$Builder a(ClientProtocol$ClientHeader$Builder builderForValue) {
      this.b = builderForValue.c();
      this.a |= 1;
      return this;
   }

   /**
    * The value setters throw NullPointerException before touching a, so a rejected call leaves
    * both the bit and the stored part as they were.
    */
   public final ClientProtocol$ClientToServerMessage$Builder a(ClientProtocol$InfoMessage value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.g = value;
         this.a |= 32;
         return this;
      }
   }

   public final ClientProtocol$ClientToServerMessage$Builder a(ClientProtocol$InitializeMessage value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.c = value;
         this.a |= 2;
         return this;
      }
   }

   public final ClientProtocol$ClientToServerMessage$Builder a(ClientProtocol$InvalidationMessage value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.f = value;
         this.a |= 16;
         return this;
      }
   }

   public final ClientProtocol$ClientToServerMessage$Builder a(ClientProtocol$RegistrationMessage value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.d = value;
         this.a |= 4;
         return this;
      }
   }

   /**
    * Stores whatever the sync builder's c() returns and sets bit 8, without the null check the
    * value setters make.
    */
   public final ClientProtocol$ClientToServerMessage$Builder a(ClientProtocol$RegistrationSyncMessage$Builder builderForValue) {
      this.e = builderForValue.c();
      this.a |= 8;
      return this;
   }

   @Override
   public final GeneratedMessageLite$Builder b() {
      return this.f();
   }

   @Override
   public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensions) {
      ClientProtocol$ClientToServerMessage$Builder builder = this.c(input, extensions);
      return builder;
   }

   // Builds the message, throwing if it is not initialized.
   public final ClientProtocol$ClientToServerMessage c() {
      ClientProtocol$ClientToServerMessage result = this.g();
      // Fails when q() on the built message is false; the builder keeps its state either way.
      if(!result.q()) {
         throw new UninitializedMessageException();
      } else {
         return result;
      }
   }

   @Override
   public final Object clone() {
      return this.f();
   }

   /**
    * Tests for the initialize part (bit 2); c(...) also uses it to decide whether to seed that
    * sub-builder with the current value.
    */
   public final boolean d() {
      return (this.a & 2) == 2;
   }
}
