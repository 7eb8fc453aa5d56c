/*
 * Holds a built RegistrationManagerStateP: a list of registered object ids, an optional summary
 * whose presence is bit 0x1, and a list of registrations. a(CodedOutputStream) sends the ids as
 * field 1, the summary as field 2 if present and each registration as field 3, after c() caches
 * its total. The static block gives the default instance empty lists and the default summary.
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

public final class JavaClient$RegistrationManagerStateP extends GeneratedMessageLite
    implements JavaClient$RegistrationManagerStatePOrBuilder {
  /**
   * Its fields are assigned by the static block at the end of the class.
   */
  private static final JavaClient$RegistrationManagerStateP defaultInstance =
      new JavaClient$RegistrationManagerStateP();

  private JavaClient$RegistrationManagerStateP() {}

  /**
   * The builder argument is ignored; buildPartial assigns the fields afterwards.
   */
  private JavaClient$RegistrationManagerStateP(JavaClient$RegistrationManagerStateP$Builder builder) {
    super((byte) 0);
  }

  JavaClient$RegistrationManagerStateP(JavaClient$RegistrationManagerStateP$Builder builder, byte unused) {
    this(builder);
  }

  public static JavaClient$RegistrationManagerStateP getDefaultInstance() {
    return defaultInstance;
  }
  
  // Bit flags of the optional fields that are set.
  int bits;
  /**
   * The getter returns the field itself, not a copy: the list set by buildPartial, or the empty
   * list on the default instance.
   */
  List registeredObjectIds;
  public final List
      getRegisteredObjectIdList() {
    return registeredObjectIds;
  }
  
  ClientProtocol$RegistrationSummary summary;


  /**
   * Bit 0x1 here comes from the builder's 0x2, since the builder spends 0x1 on list ownership.
   */
  public final boolean hasSummary() {
    return ((bits & 0x00000001) == 0x00000001);
  }


  public final ClientProtocol$RegistrationSummary getSummary() {
    return summary;
  }

  List registrations;
  public final List
      getRegistrationList() {
    return registrations;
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
    // Output follows field-number order, so the summary falls between the two lists.
    for (int i = 0; i < registeredObjectIds.size(); i++) {
      output.a(1, (MessageLite) registeredObjectIds.get(i));
    }
    if (((bits & 0x00000001) == 0x00000001)) {
      output.a(2, summary);
    }
    for (int i = 0; i < registrations.size(); i++) {
      output.a(3, (MessageLite) registrations.get(i));
    }
  }
  
  private int memoizedSerializedSize = -1;
  @Override
  public final int c() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed; the first total is kept for every later call.
    if (size != -1) return size;
  
    size = 0;
    // Walks the same fields and numbers as a(CodedOutputStream); the default instance, with empty
    // lists and no summary bit, totals 0.
    for (int i = 0; i < registeredObjectIds.size(); i++) {
      size += CodedOutputStream.b(1, (MessageLite) registeredObjectIds.get(i));
    }
    if (((bits & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.b(2, summary);
    }
    for (int i = 0; i < registrations.size(); i++) {
      size += CodedOutputStream.b(3, (MessageLite) registrations.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static JavaClient$RegistrationManagerStateP parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    // Casts the result of a(input) to the builder type and passes it to buildParsed.
    return JavaClient$RegistrationManagerStateP$Builder.buildParsed(
        (JavaClient$RegistrationManagerStateP$Builder) newBuilder().a(input));
  }
  
  public static JavaClient$RegistrationManagerStateP$Builder newBuilder() {
    return JavaClient$RegistrationManagerStateP$Builder.create();
  }
  public static JavaClient$RegistrationManagerStateP$Builder newBuilder(JavaClient$RegistrationManagerStateP prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  
  
  static {
    // Empty lists and the default summary, with bits left at 0 so hasSummary is false.
    defaultInstance.registeredObjectIds = Collections.emptyList();
    defaultInstance.summary = ClientProtocol$RegistrationSummary.getDefaultInstance();
    defaultInstance.registrations = Collections.emptyList();
  }
}
