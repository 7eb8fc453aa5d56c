/*
 * Holds a BatcherState message whose fields the builder's buildPartial assigns directly. Presence
 * of the two single messages is kept in bits: 0x1 for initializeMessage and 0x2 for infoMessage.
 * a(CodedOutputStream) sends the four lists in order under field numbers 1 to 4 and then each
 * present message as 5 and 6. c() totals per-field results over the same fields once and caches
 * the sum. parseFrom and newBuilder lead back into the builder, and a shared default instance,
 * filled in by the static block, stands for the empty message.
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

public final class JavaClient$BatcherState extends GeneratedMessageLite
    implements JavaClient$BatcherStateOrBuilder {
  /**
   * Its fields are assigned by the static block at the end of the class, which runs after this
   * initializer.
   */
  private static final JavaClient$BatcherState defaultInstance = new JavaClient$BatcherState();

  private JavaClient$BatcherState() {}

  /**
   * The builder argument is ignored; every field is assigned afterwards by the builder's
   * buildPartial.
   */
  private JavaClient$BatcherState(JavaClient$BatcherState$Builder builder) {
    super((byte) 0);
  }

  JavaClient$BatcherState(JavaClient$BatcherState$Builder builder, byte unused) {
    this(builder);
  }

  public static JavaClient$BatcherState getDefaultInstance() {
    return defaultInstance;
  }

  // Bit flags of the optional fields that are set.
  int bits;
  /**
   * The list getters return the field itself, not a copy: the list set by buildPartial, or the
   * empty list on the default instance.
   */
  List objectIds;
  public final List
      getObjectIdList() {
    return objectIds;
  }

  List ackedObjectIds;
  public final List
      getAckedObjectIdList() {
    return ackedObjectIds;
  }

  List invalidations;
  public final List
      getInvalidationList() {
    return invalidations;
  }

  List registrationSubtrees;
  public final List
      getRegistrationSubtreeList() {
    return registrationSubtrees;
  }

  ClientProtocol$InitializeMessage initializeMessage;


  /**
   * Reads bit 0x1, which buildPartial derives from the builder's 0x10. getInitializeMessage still
   * returns a value, the default instance, when this is false.
   */
  public final boolean hasInitializeMessage() {
    return ((bits & 0x00000001) == 0x00000001);
  }


  public final ClientProtocol$InitializeMessage getInitializeMessage() {
    return initializeMessage;
  }

  ClientProtocol$InfoMessage infoMessage;


  public final boolean hasInfoMessage() {
    return ((bits & 0x00000002) == 0x00000002);
  }

  public final ClientProtocol$InfoMessage getInfoMessage() {
    return infoMessage;
  }

  private byte memoizedIsInitialized = -1;
  /**
   * Nothing is checked here: the first call stores 1 and every call returns true.
   */
  public final boolean isValid() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public final void a(CodedOutputStream output) throws IOException {
    // c() is called first, so its cached total is in place before any field is passed to output.
    c();
    // Each list element goes out as its own occurrence, in list order, and the builder's tag loop
    // appends them back in the same order.
    for (int i = 0; i < objectIds.size(); i++) {
      output.a(1, (MessageLite) objectIds.get(i));
    }
    for (int i = 0; i < ackedObjectIds.size(); i++) {
      output.a(2, (MessageLite) ackedObjectIds.get(i));
    }
    for (int i = 0; i < invalidations.size(); i++) {
      output.a(3, (MessageLite) invalidations.get(i));
    }
    for (int i = 0; i < registrationSubtrees.size(); i++) {
      output.a(4, (MessageLite) registrationSubtrees.get(i));
    }
    if (((bits & 0x00000001) == 0x00000001)) {
      output.a(5, initializeMessage);
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      output.a(6, infoMessage);
    }
  }
  
  /**
   * -1 means not yet computed; once stored, the total is never recomputed, so it relies on the
   * fields staying as buildPartial left them.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public final int c() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    // Empty lists and unset messages add nothing, so the default instance totals 0.
    for (int i = 0; i < objectIds.size(); i++) {
      size += CodedOutputStream.b(1, (MessageLite) objectIds.get(i));
    }
    for (int i = 0; i < ackedObjectIds.size(); i++) {
      size += CodedOutputStream.b(2, (MessageLite) ackedObjectIds.get(i));
    }
    for (int i = 0; i < invalidations.size(); i++) {
      size += CodedOutputStream.b(3, (MessageLite) invalidations.get(i));
    }
    for (int i = 0; i < registrationSubtrees.size(); i++) {
      size += CodedOutputStream.b(4, (MessageLite) registrationSubtrees.get(i));
    }
    if (((bits & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.b(5, initializeMessage);
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.b(6, infoMessage);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static JavaClient$BatcherState parseFrom(InputStream input) throws InvalidProtocolBufferException {
    // Casts the result of a(input) to this builder type and hands it to buildParsed, which checks
    // isValid on the built message.
    return JavaClient$BatcherState$Builder.buildParsed((JavaClient$BatcherState$Builder) newBuilder().a(input));
  }
  
  public static JavaClient$BatcherState$Builder newBuilder() { return JavaClient$BatcherState$Builder.create(); }
  public static JavaClient$BatcherState$Builder newBuilder(JavaClient$BatcherState prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  
  
  static {
    // Gives the default instance empty lists and default sub-messages, and leaves bits at 0 so
    // neither message reports present.
    defaultInstance.objectIds = Collections.emptyList();
    defaultInstance.ackedObjectIds = Collections.emptyList();
    defaultInstance.invalidations = Collections.emptyList();
    defaultInstance.registrationSubtrees = Collections.emptyList();
    defaultInstance.initializeMessage = ClientProtocol$InitializeMessage.getDefaultInstance();
    defaultInstance.infoMessage = ClientProtocol$InfoMessage.getDefaultInstance();
  }
}
