/*
 * Holds a built StatisticsState: one list of property records, with no presence bits.
 * a(CodedOutputStream) sends each record as field 1 in list order after c() caches its total, and
 * the static block gives the default instance an empty list.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class JavaClient$StatisticsState extends GeneratedMessageLite
    implements JavaClient$StatisticsStateOrBuilder {
  private static final JavaClient$StatisticsState defaultInstance = new JavaClient$StatisticsState();

  private JavaClient$StatisticsState() {}

  /**
   * The builder argument is ignored; buildPartial assigns the list afterwards.
   */
  private JavaClient$StatisticsState(JavaClient$StatisticsState$Builder builder) {
    super((byte) 0);
  }

  JavaClient$StatisticsState(JavaClient$StatisticsState$Builder builder, byte unused) {
    this(builder);
  }

  public static JavaClient$StatisticsState getDefaultInstance() {
    return defaultInstance;
  }
  
  /**
   * The getter returns the field itself, not a copy.
   */
  List properties;
  public final List
      getPropertyList() {
    return properties;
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
    // c() runs first, so its cached total exists before any record is passed to output.
    c();
    for (int i = 0; i < properties.size(); i++) {
      output.a(1, (MessageLite) properties.get(i));
    }
  }
  
  private int memoizedSerializedSize = -1;
  @Override
  public final int c() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    // An empty list adds nothing, so the default instance totals 0.
    for (int i = 0; i < properties.size(); i++) {
      size += CodedOutputStream.b(1, (MessageLite) properties.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static JavaClient$StatisticsState parseFrom(InputStream input) throws InvalidProtocolBufferException {
    // Casts the result of a(input) to the builder type and passes it to buildParsed.
    return JavaClient$StatisticsState$Builder.buildParsed(
        (JavaClient$StatisticsState$Builder) newBuilder().a(input));
  }
  
  public static JavaClient$StatisticsState$Builder newBuilder() {
    return JavaClient$StatisticsState$Builder.create();
  }
  public static JavaClient$StatisticsState$Builder newBuilder(JavaClient$StatisticsState prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  
  
  static {
    // The default instance gets the shared empty list.
    defaultInstance.properties = Collections.emptyList();
  }
}
