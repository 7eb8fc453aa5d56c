/*
 * Immutable message with seven optional fields whose presence is tracked in the bitmask b; the
 * builder's d() fills these fields through package-level access. The static instance a has every
 * field empty and no bits set; d() returns it, and the builder's merge ignores it. Writing emits,
 * in field order 1 to 7, only the fields whose bit is set, after c() has computed and cached the
 * encoded size. Field 6 is held as an Object that t() and p() switch between String and ByteString
 * on demand.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class ClientProtocol$ClientHeader extends GeneratedMessageLite implements ClientProtocol$ClientHeaderOrBuilder {
   private static final ClientProtocol$ClientHeader a;
   // One bit for each field that has a value.
   int b;
   ClientProtocol$ProtocolVersion c;
   ByteString d;
   ClientProtocol$RegistrationSummary e;
   long f;
   long g;
   Object h;
   int i;
   /**
    * Caches the result of s(): -1 until the first call, 1 afterwards.
    */
   private byte j;
   /**
    * Caches the encoded size computed by c(); -1 means it has not been computed yet.
    */
   private int k;

   static {
      // The default instance keeps b at 0, so every has-method reports false for it, while the
      // getters still return empty values.
      a = new ClientProtocol$ClientHeader();
      a.c = ClientProtocol$ProtocolVersion.d();
      a.d = ByteString.a;
      a.e = ClientProtocol$RegistrationSummary.d();
      a.f = 0L;
      a.g = 0L;
      a.h = "";
      a.i = 0;
   }

   private ClientProtocol$ClientHeader() {
      this.j = -1;
      this.k = -1;
   }

   /**
    * Leaves all fields at Java defaults; the builder's d() assigns them right after construction.
    */
   private ClientProtocol$ClientHeader(ClientProtocol$ClientHeader$Builder builder) {
      super((byte)0);
      this.j = -1;
      this.k = -1;
   }

   /**
    * Returns a new builder that already holds every field present in prototype.
    */
   public static ClientProtocol$ClientHeader$Builder a(ClientProtocol$ClientHeader prototype) {
      return newBuilder().a(prototype);
   }

   public static ClientProtocol$ClientHeader d() {
      return a;
   }

   public static ClientProtocol$ClientHeader$Builder newBuilder() {
      return new ClientProtocol$ClientHeader$Builder();
   }

   public static ClientProtocol$ClientHeader parseFrom(InputStream input) throws InvalidProtocolBufferException {
      // Fills a new builder from the stream and then builds through access$4500, which rejects a
      // header whose s() is false.
      return ClientProtocol$ClientHeader$Builder.access$4500((ClientProtocol$ClientHeader$Builder)newBuilder().a(input));
   }

   // Returns field 6 as bytes, caching the converted value.
   private ByteString t() {
      Object ref = this.h;
      if(ref instanceof String) {
         ByteString value = ByteString.a((String)ref);
         this.h = value;
         return value;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public final void a(CodedOutputStream output) throws IOException {
      // Computing the size first fills the cache k before any field is written.
      this.c();
      int from_bitField0_ = this.b;
      if((from_bitField0_ & 1) == 1) {
         output.a(1, this.c);
      }

      if((from_bitField0_ & 2) == 2) {
         output.a(2, this.d);
      }

      if((from_bitField0_ & 4) == 4) {
         output.a(3, this.e);
      }

      if((from_bitField0_ & 8) == 8) {
         output.a(4, this.f);
      }

      if((from_bitField0_ & 16) == 16) {
         output.a(5, this.g);
      }

      if((from_bitField0_ & 32) == 32) {
         output.a(6, this.t());
      }

      if((from_bitField0_ & 64) == 64) {
         output.a(7, this.i);
      }

   }

   // Computes the serialized size once and caches it.
   @Override
   public final int c() {
      int size = this.k;
      if(size != -1) {
         return size;
      } else {
         // Only present fields add to the total. For example, with just bits 8 and 16 set, the
         // size is the sum of the two long fields 4 and 5.
         size = 0;
         int from_bitField0_ = this.b;
         if((from_bitField0_ & 1) == 1) {
            size += CodedOutputStream.b(1, this.c);
         }

         if((from_bitField0_ & 2) == 2) {
            size += CodedOutputStream.b(2, this.d);
         }

         if((from_bitField0_ & 4) == 4) {
            size += CodedOutputStream.b(3, this.e);
         }

         if((from_bitField0_ & 8) == 8) {
            size += CodedOutputStream.b(4, this.f);
         }

         if((from_bitField0_ & 16) == 16) {
            size += CodedOutputStream.b(5, this.g);
         }

         if((from_bitField0_ & 32) == 32) {
            // Reading field 6 through t() turns a stored String into a ByteString and keeps that
            // form for later calls.
            size += CodedOutputStream.b(6, this.t());
         }

         if((from_bitField0_ & 64) == 64) {
            size += CodedOutputStream.c(7, this.i);
         }

         this.k = size;
         return size;
      }
   }

   /**
    * Each has-method tests one bit of b, while the matching getter returns the stored value even
    * when the bit is clear.
    */
   public final boolean e() {
      return (this.b & 1) == 1;
   }

   public final ClientProtocol$ProtocolVersion f() {
      return this.c;
   }

   public final boolean g() {
      return (this.b & 2) == 2;
   }

   public final ByteString h() {
      return this.d;
   }

   public final boolean i() {
      return (this.b & 4) == 4;
   }

   public final ClientProtocol$RegistrationSummary j() {
      return this.e;
   }

   public final boolean k() {
      return (this.b & 8) == 8;
   }

   public final long l() {
      return this.f;
   }

   public final boolean m() {
      return (this.b & 16) == 16;
   }

   public final long n() {
      return this.g;
   }

   public final boolean o() {
      return (this.b & 32) == 32;
   }

   // Returns field 6 as a string, caching the decoded value where possible.
   public final String p() {
      Object ref = this.h;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString byteString = (ByteString)ref;
         String s = byteString.d();
         // The decoded String replaces the stored bytes only when Internal.a accepts them;
         // otherwise every call decodes the bytes again.
         if(Internal.a(byteString)) {
            this.h = s;
         }

         return s;
      }
   }

   public final boolean q() {
      return (this.b & 64) == 64;
   }

   public final int r() {
      return this.i;
   }

   // Returns whether the message is initialized, caching the answer.
   public final boolean s() {
      byte isInitialized = this.j;
      if(isInitialized != -1) {
         return isInitialized == 1;
      } else {
         // No field check is made here: the first call stores 1 in j, and every later call returns
         // true from that cache.
         this.j = 1;
         return true;
      }
   }

   /**
    * The builder's d() calls this constructor; the marker byte only selects this overload.
    */
   ClientProtocol$ClientHeader(ClientProtocol$ClientHeader$Builder builder, byte marker) {
      this(builder);
   }
}
