/*
 * Holds a built ProtocolHandlerState: a protocol version, client and server times, and a nested
 * BatcherState. Each has a has method on bits 0x1 to 0x8 and a getter returning the stored field.
 * a(CodedOutputStream) sends the present fields under numbers 1 to 4 after c() has cached its
 * total. The static block gives the default instance zeros and the default BatcherState.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class JavaClient$ProtocolHandlerState extends GeneratedMessageLite
    implements JavaClient$ProtocolHandlerStateOrBuilder {
  /**
   * Its fields are assigned by the static block at the end of the class.
   */
  private static final JavaClient$ProtocolHandlerState defaultInstance =
      new JavaClient$ProtocolHandlerState();

  private JavaClient$ProtocolHandlerState() {}

  /**
   * The builder argument is ignored; buildPartial assigns the fields afterwards.
   */
  private JavaClient$ProtocolHandlerState(JavaClient$ProtocolHandlerState$Builder builder) {
    super((byte) 0);
  }

  JavaClient$ProtocolHandlerState(JavaClient$ProtocolHandlerState$Builder builder, byte unused) {
    this(builder);
  }

  public static JavaClient$ProtocolHandlerState getDefaultInstance() {
    return defaultInstance;
  }
  
  // Bit flags of the fields that are set.
  int bits;
  int protocolVersion;
  /**
   * getProtocolVersion returns 0 both when unset and when set to 0; this bit tells the two apart.
   */
  public final boolean hasProtocolVersion() {
    return ((bits & 0x00000001) == 0x00000001);
  }
  public final int getProtocolVersion() {
    return protocolVersion;
  }
  
  long clientTime;
  public final boolean hasClientTime() {
    return ((bits & 0x00000002) == 0x00000002);
  }
  public final long getClientTime() {
    return clientTime;
  }
  
  long serverTime;
  public final boolean hasServerTime() {
    return ((bits & 0x00000004) == 0x00000004);
  }
  public final long getServerTime() {
    return serverTime;
  }
  
  JavaClient$BatcherState batcherState;


  /**
   * When false, getBatcherState returns what buildPartial copied, the default instance for a
   * builder that never set it.
   */
  public final boolean hasBatcherState() {
    return ((bits & 0x00000008) == 0x00000008);
  }


  public final JavaClient$BatcherState getBatcherState() {
    return batcherState;
  }

  private byte memoizedIsInitialized = -1;
  /**
   * Nothing is checked: the first call stores 1 and every call returns true.
   */
  public final boolean isValid() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public final void a(CodedOutputStream output) throws IOException {
    // c() runs first, so its cached total exists before any field is passed to output.
    c();
    if (((bits & 0x00000001) == 0x00000001)) {
      output.a(1, protocolVersion);
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      output.a(2, clientTime);
    }
    if (((bits & 0x00000004) == 0x00000004)) {
      output.a(3, serverTime);
    }
    if (((bits & 0x00000008) == 0x00000008)) {
      output.a(4, batcherState);
    }
  }
  
  private int memoizedSerializedSize = -1;
  @Override
  public final int c() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed; the first total is kept for every later call.
    if (size != -1) return size;
  
    size = 0;
    if (((bits & 0x00000001) == 0x00000001)) {
      // protocolVersion, an int, goes through CodedOutputStream.c, while the longs and the nested
      // message use b. Changing a field's type means changing this call together with the matching
      // read in the builder's tag loop.
      size += CodedOutputStream.c(1, protocolVersion);
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.b(2, clientTime);
    }
    if (((bits & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.b(3, serverTime);
    }
    if (((bits & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.b(4, batcherState);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static JavaClient$ProtocolHandlerState parseFrom(InputStream input) throws InvalidProtocolBufferException {
    // Casts the result of a(input) to the builder type and passes it to buildParsed.
    return JavaClient$ProtocolHandlerState$Builder.buildParsed(
        (JavaClient$ProtocolHandlerState$Builder) newBuilder().a(input));
  }
  
  public static JavaClient$ProtocolHandlerState$Builder newBuilder() {
    return JavaClient$ProtocolHandlerState$Builder.create();
  }
  public static JavaClient$ProtocolHandlerState$Builder newBuilder(JavaClient$ProtocolHandlerState prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  
  
  static {
    // Default values match a fresh builder's, and bits stay 0 so no has method returns true.
    defaultInstance.protocolVersion = 0;
    defaultInstance.clientTime = 0L;
    defaultInstance.serverTime = 0L;
    defaultInstance.batcherState = JavaClient$BatcherState.getDefaultInstance();
  }
}
