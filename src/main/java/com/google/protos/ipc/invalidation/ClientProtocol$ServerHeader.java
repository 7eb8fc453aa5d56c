/*
 * Holds one server header (protocol version, token, registration summary, client time and client
 * token) with a presence bit for each, and encodes the set ones as protobuf fields 1 to 5. Its
 * builder fills the package-private fields directly in buildPartial, and parseFrom goes through
 * that builder. The encoded size and the initialization answer are computed once and cached. The
 * client token is converted between String and ByteString on demand, and the converted form
 * replaces the stored one.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class ClientProtocol$ServerHeader extends GeneratedMessageLite
    implements ClientProtocol$ServerHeaderOrBuilder {

  private static final ClientProtocol$ServerHeader defaultInstance;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  /**
   * Presence bits, 1 for protocol version through 16 for client token; writeTo and
   * getSerializedSize handle only fields whose bit is set.
   */
  int bitField0;
  ClientProtocol$ProtocolVersion protocolVersion;
  ByteString token;
  ClientProtocol$RegistrationSummary registrationSummary;
  long clientTimeMillis;
  Object clientToken;

  static {
    // The default instance keeps every bit clear but gives each field an empty value, so its
    // getters never return null.
    defaultInstance = new ClientProtocol$ServerHeader();
    defaultInstance.protocolVersion = ClientProtocol$ProtocolVersion.getDefaultInstance();
    defaultInstance.token = ByteString.EMPTY;
    defaultInstance.registrationSummary = ClientProtocol$RegistrationSummary.getDefaultInstance();
    defaultInstance.clientTimeMillis = 0;
    defaultInstance.clientToken = "";
  }

  private ClientProtocol$ServerHeader() {
  }

  private ClientProtocol$ServerHeader(ClientProtocol$ServerHeader$Builder builder) {
    super((byte) 0);
  }

  // Lets the builder in this package reach the private constructor.
  ClientProtocol$ServerHeader(ClientProtocol$ServerHeader$Builder builder, byte unused) {
    this(builder);
  }

  public static ClientProtocol$ServerHeader$Builder toBuilder(ClientProtocol$ServerHeader message) {
    return newBuilder().mergeFrom(message);
  }

  public static ClientProtocol$ServerHeader getDefaultInstance() {
    return defaultInstance;
  }

  public static ClientProtocol$ServerHeader$Builder newBuilder() {
    return ClientProtocol$ServerHeader$Builder.create();
  }

  /**
   * A String token is encoded to UTF-8 once and the bytes replace it, so later size and write
   * calls reuse them.
   */
  private ByteString getClientTokenBytes() {
    Object obj = this.clientToken;
    if (!(obj instanceof String)) {
      return (ByteString) obj;
    }
    ByteString bytes = ByteString.copyFromUtf8((String) obj);
    this.clientToken = bytes;
    return bytes;
  }

  public static ClientProtocol$ServerHeader parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    ClientProtocol$ServerHeader$Builder builder = (ClientProtocol$ServerHeader$Builder)
        newBuilder().mergeFrom(input);
    return ClientProtocol$ServerHeader$Builder.buildParsed(builder);
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Computing the size first fills the cache and, for a String client token, switches the field
    // to its bytes before anything is written.
    getSerializedSize();
    if ((this.bitField0 & 1) == 1) {
      output.a(1, this.protocolVersion);
    }
    if ((this.bitField0 & 2) == 2) {
      output.writeBytes(2, this.token);
    }
    if ((this.bitField0 & 4) == 4) {
      output.a(3, this.registrationSummary);
    }
    if ((this.bitField0 & 8) == 8) {
      output.a(4, this.clientTimeMillis);
    }
    if ((this.bitField0 & 16) == 16) {
      output.writeBytes(5, getClientTokenBytes());
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    // Each set field adds its tag, length and payload; for example, with only a 3-byte token set
    // the result is 1 tag byte + 1 length byte + 3 = 5.
    size = 0;
    if ((this.bitField0 & 1) == 1) {
      size = 0 + CodedOutputStream.b(1, this.protocolVersion);
    }
    if ((this.bitField0 & 2) == 2) {
      size += CodedOutputStream.computeBytesSize(2, this.token);
    }
    if ((this.bitField0 & 4) == 4) {
      size += CodedOutputStream.b(3, this.registrationSummary);
    }
    if ((this.bitField0 & 8) == 8) {
      size += CodedOutputStream.b(4, this.clientTimeMillis);
    }
    if ((this.bitField0 & 16) == 16) {
      size += CodedOutputStream.computeBytesSize(5, getClientTokenBytes());
    }
    // Cached on first call; later calls return it at the check above without looking at the
    // fields.
    this.memoizedSerializedSize = size;
    return size;
  }

  public final boolean hasProtocolVersion() {
    return (this.bitField0 & 1) == 1;
  }

  public final ClientProtocol$ProtocolVersion getProtocolVersion() {
    return this.protocolVersion;
  }

  public final boolean hasToken() {
    return (this.bitField0 & 2) == 2;
  }

  public final ByteString getToken() {
    return this.token;
  }

  public final boolean hasRegistrationSummary() {
    return (this.bitField0 & 4) == 4;
  }

  public final ClientProtocol$RegistrationSummary getRegistrationSummary() {
    return this.registrationSummary;
  }

  public final boolean hasClientTimeMillis() {
    return (this.bitField0 & 8) == 8;
  }

  public final long getClientTimeMillis() {
    return this.clientTimeMillis;
  }

  public final boolean hasClientToken() {
    return (this.bitField0 & 16) == 16;
  }

  /**
   * Stored bytes are decoded on each call; the String replaces them only when they are valid
   * UTF-8, so invalid bytes stay intact for re-encoding.
   */
  public final String getClientToken() {
    Object obj = this.clientToken;
    if ((obj instanceof String)) {
      return (String) obj;
    }
    ByteString temp = (ByteString) obj;
    String b = temp.toStringUtf8();
    if (Internal.isValidUtf8(temp)) {
      this.clientToken = b;
    }
    return b;
  }

  public final boolean isInitialized() {
    byte initialized = this.memoizedIsInitialized;
    if (initialized != -1) {
      return initialized == 1;
    }
    // No required fields, so this is always true, cached as 1.
    this.memoizedIsInitialized = (byte) 1;
    return true;
  }
}
