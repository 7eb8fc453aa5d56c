/*
 * Collects the seven fields of a ClientHeader and turns them into a ClientHeader, using the
 * bitmask a to record which fields have been given a value. Values arrive in one of three ways:
 * through the typed setters, through a(ClientHeader), which copies or merges the present fields of
 * another header, or through c(CodedInputStream, ...), which reads tagged fields from a stream.
 * d() copies every field and the presence bits into a new header without checks, and c() adds the
 * s() check on top of d(). Bits 1, 2, 4, 8, 16, 32 and 64 of a stand for fields b, c, d, e, f, g
 * and h in that order.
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

public final class ClientProtocol$ClientHeader$Builder extends GeneratedMessageLite$Builder implements ClientProtocol$ClientHeaderOrBuilder {
   // One bit for each field that has been set.
   private int a;
   private ClientProtocol$ProtocolVersion b;
   private ByteString c;
   private ClientProtocol$RegistrationSummary d;
   private long e;
   private long f;
   /**
    * Holds field 6 either as the String passed to a(String) or as the value read in c(...), and
    * d() hands whichever form it is to the header, whose p() and t() convert between String and
    * ByteString.
    */
   private Object g;
   private int h;

   /**
    * Every message and bytes field starts at a non-null empty value and a starts at 0, so d() can
    * copy all fields unconditionally even when none was set.
    */
   ClientProtocol$ClientHeader$Builder() {
      this.b = ClientProtocol$ProtocolVersion.d();
      this.c = ByteString.a;
      this.d = ClientProtocol$RegistrationSummary.d();
      this.g = "";
   }

   // Builds a parsed header, failing if it is not initialized.
   static ClientProtocol$ClientHeader access$4500(ClientProtocol$ClientHeader$Builder builder) throws InvalidProtocolBufferException {
      ClientProtocol$ClientHeader result = builder.d();
      if(!result.s()) {
         // Unlike c(), this throws the exception returned by a() on a new
         // UninitializedMessageException, not that exception itself.
         throw new UninitializedMessageException().a();
      } else {
         return result;
      }
   }

   // Merges the fields read from the stream into this builder.
   private ClientProtocol$ClientHeader$Builder c(CodedInputStream input, ExtensionRegistryLite extensions) {
      // Tags follow the protobuf wire layout of field number times 8 plus wire type: 10 is field 1
      // length-delimited, 32 is field 4 varint, and 56 is field 7 varint. The loop runs until a
      // tag of 0 arrives, or until input.b(tag) returns false for a tag not listed here.
      while(true) {
         int tag = input.a();
         switch(tag) {
         case 0:
            return this;
         case 10:
            ClientProtocol$ProtocolVersion$Builder subBuilder = ClientProtocol$ProtocolVersion.newBuilder();
            // When field 1 is already set, the sub-builder is seeded with the current value, so
            // the nested data read next is merged into it instead of replacing it. The built
            // result then goes through the setter, which sets bit 1.
            if((this.a & 1) == 1) {
               subBuilder.a(this.b);
            }

            input.a(subBuilder, extensions);
            this.a(subBuilder.d());
            break;
         case 18:
            // Scalar fields set their presence bit directly and store the value as read, with no
            // null check, unlike the public setters.
            this.a |= 2;
            this.c = input.e();
            break;
         case 26:
            ClientProtocol$RegistrationSummary$Builder subBuilder1 = ClientProtocol$RegistrationSummary.newBuilder();
            // Uses the same seed, merge and set pattern as field 1, here for field 3 under bit 4.
            if((this.a & 4) == 4) {
               subBuilder1.a(this.d);
            }

            input.a(subBuilder1, extensions);
            this.a(subBuilder1.d());
            break;
         case 32:
            this.a |= 8;
            this.e = input.b();
            break;
         case 40:
            this.a |= 16;
            this.f = input.b();
            break;
         case 50:
            this.a |= 32;
            this.g = input.e();
            break;
         case 56:
            this.a |= 64;
            this.h = input.c();
            break;
         default:
            if(!input.b(tag)) {
               return this;
            }
         }
      }
   }

   static ClientProtocol$ClientHeader$Builder access$5700() {
      return new ClientProtocol$ClientHeader$Builder();
   }

   // Returns a new builder holding a copy of this builder's state.
   private ClientProtocol$ClientHeader$Builder f() {
      ClientProtocol$ClientHeader$Builder builder = new ClientProtocol$ClientHeader$Builder();
      // The copy is made by building a header with d() and merging it into the new builder through
      // a(ClientHeader). As a result, only fields whose presence bit is set are carried over.
      builder.a(this.d());
      return builder;
   }

   /**
    * a() and b() both return an independent copy from f(), as clone() does.
    */
   @Override
   public final AbstractMessageLite$Builder a() {
      return this.f();
   }

   @Override
   public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensions) {
      // Both stream overloads delegate to c(...), which mutates this builder and returns it.
      ClientProtocol$ClientHeader$Builder builder = this.c(input, extensions);
      return builder;
   }

   /**
    * This is the setter for field 7 (bit 64). The a and b overloads are told apart only by
    * parameter type: a(int) sets field 7, a(long) sets field 4, and b(long) sets field 5.
    */
   public final ClientProtocol$ClientHeader$Builder a(int value) {
      this.a |= 64;
      this.h = value;
      return this;
   }

   public final ClientProtocol$ClientHeader$Builder a(long value) {
      this.a |= 8;
      this.e = value;
      return this;
   }

   // Merges the set fields of the given header into this builder.
   public final ClientProtocol$ClientHeader$Builder a(ClientProtocol$ClientHeader other) {
      // Merging the instance returned by ClientHeader.d() is skipped entirely, so this builder is
      // left unchanged.
      if(other != ClientProtocol$ClientHeader.d()) {
         ClientProtocol$ProtocolVersion otherProtocolVersion;
         ClientProtocol$RegistrationSummary otherRegistrationSummary;
         if(other.e()) {
            otherProtocolVersion = other.f();
            // A message field is combined with the incoming value only if it is marked present and
            // is not the value from ProtocolVersion.d(); otherwise the incoming value replaces it
            // outright. Bit 1 is set in both cases.
            if((this.a & 1) == 1 && this.b != ClientProtocol$ProtocolVersion.d()) {
               this.b = ClientProtocol$ProtocolVersion.a(this.b).a(otherProtocolVersion).d();
            } else {
               this.b = otherProtocolVersion;
            }

            this.a |= 1;
         }

         // Scalar fields are copied through the setters, so the overload decides the target field:
         // h() goes to b(ByteString), l() to a(long), n() to b(long), p() to a(String), and r() to
         // a(int).
         if(other.g()) {
            this.b(other.h());
         }

         if(other.i()) {
            otherRegistrationSummary = other.j();
            if((this.a & 4) == 4 && this.d != ClientProtocol$RegistrationSummary.d()) {
               this.d = ClientProtocol$RegistrationSummary.a(this.d).a(otherRegistrationSummary).d();
            } else {
               this.d = otherRegistrationSummary;
            }

            this.a |= 4;
         }

         if(other.k()) {
            this.a(other.l());
         }

         if(other.m()) {
            this.b(other.n());
         }

         if(other.o()) {
            this.a(other.p());
         }

         if(other.q()) {
            this.a(other.r());
         }
      }

      return this;
   }

   public final ClientProtocol$ClientHeader$Builder a(ClientProtocol$ProtocolVersion value) {
      // The message, bytes and string setters throw NullPointerException before touching a, so a
      // rejected value leaves both the bit and the stored field unchanged.
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.b = value;
         this.a |= 1;
         return this;
      }
   }

   public final ClientProtocol$ClientHeader$Builder a(ClientProtocol$RegistrationSummary value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.d = value;
         this.a |= 4;
         return this;
      }
   }

   public final ClientProtocol$ClientHeader$Builder a(String value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.a |= 32;
         this.g = value;
         return this;
      }
   }

   @Override
   public final GeneratedMessageLite$Builder b() {
      return this.f();
   }

   @Override
   public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensions) {
      ClientProtocol$ClientHeader$Builder builder = this.c(input, extensions);
      return builder;
   }

   public final ClientProtocol$ClientHeader$Builder b(long value) {
      this.a |= 16;
      this.f = value;
      return this;
   }

   public final ClientProtocol$ClientHeader$Builder b(ByteString value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.a |= 2;
         this.c = value;
         return this;
      }
   }

   // Builds the header, throwing if it is not initialized.
   public final ClientProtocol$ClientHeader c() {
      ClientProtocol$ClientHeader result = this.d();
      // The check runs on the already built header, so a failed call leaves this builder's state
      // intact.
      if(!result.s()) {
         throw new UninitializedMessageException();
      } else {
         return result;
      }
   }

   @Override
   public final Object clone() {
      return this.f();
   }

   // Builds the header without checking initialization.
   public final ClientProtocol$ClientHeader d() {
      // The header constructor ignores the builder; every field is assigned in the lines below.
      ClientProtocol$ClientHeader result = new ClientProtocol$ClientHeader(this, (byte)0);
      int from_bitField0_ = this.a;
      int to_bitField0_ = 0;
      // Every value is copied whether or not its bit is set, but only the seven known bits move to
      // the header. For example, a = 65 (bits 1 and 64) gives b = 65, and the unset fields hold
      // the builder's empty defaults.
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
      if((from_bitField0_ & 64) == 64) {
         to_bitField0_ |= 64;
      }

      result.i = this.h;
      result.b = to_bitField0_;
      return result;
   }
}
