/*
 * Holds a built RecurringTaskState: initial delay, period, a repeating flag and a backoff state.
 * Each has a has method on bits 0x1 to 0x8 and a getter returning the stored field.
 * a(CodedOutputStream) sends the present fields as numbers 1 to 4 after c() caches its total, and
 * the static block gives the default instance zeros, false and the default backoff.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class JavaClient$RecurringTaskState extends GeneratedMessageLite
    implements JavaClient$RecurringTaskStateOrBuilder {
  /**
   * Its fields are assigned by the static block at the end of the class.
   */
  private static final JavaClient$RecurringTaskState defaultInstance =
      new JavaClient$RecurringTaskState();

  private JavaClient$RecurringTaskState() {}

  /**
   * The builder argument is ignored; buildPartial assigns the fields afterwards.
   */
  private JavaClient$RecurringTaskState(JavaClient$RecurringTaskState$Builder builder) {
    super((byte) 0);
  }

  JavaClient$RecurringTaskState(JavaClient$RecurringTaskState$Builder builder, byte unused) {
    this(builder);
  }

  public static JavaClient$RecurringTaskState getDefaultInstance() {
    return defaultInstance;
  }
  
  // Bit flags of the fields that are set.
  int bits;
  int initialDelay;
  /**
   * getInitialDelay returns 0 when unset and when 0 was set; only this bit tells them apart.
   */
  public final boolean hasInitialDelay() {
    return ((bits & 0x00000001) == 0x00000001);
  }
  public final int getInitialDelay() {
    return initialDelay;
  }
  
  int period;
  public final boolean hasPeriod() {
    return ((bits & 0x00000002) == 0x00000002);
  }
  public final int getPeriod() {
    return period;
  }
  
  boolean repeating;
  public final boolean hasRepeating() {
    return ((bits & 0x00000004) == 0x00000004);
  }
  /**
   * Named isRepeating rather than getRepeating; the builder's mergeFrom reads the flag through it.
   */
  public final boolean isRepeating() {
    return repeating;
  }
  
  Client$ExponentialBackoffState backoff;


  public final boolean hasBackoff() {
    return ((bits & 0x00000008) == 0x00000008);
  }


  public final Client$ExponentialBackoffState getBackoff() {
    return backoff;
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
      output.a(1, initialDelay);
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      output.a(2, period);
    }
    if (((bits & 0x00000004) == 0x00000004)) {
      output.a(3, repeating);
    }
    if (((bits & 0x00000008) == 0x00000008)) {
      output.a(4, backoff);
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
      // The two ints go through CodedOutputStream.c, and the flag and message through b. The
      // number of a field here must match the one in a(CodedOutputStream).
      size += CodedOutputStream.c(1, initialDelay);
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.c(2, period);
    }
    if (((bits & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.b(3, repeating);
    }
    if (((bits & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.b(4, backoff);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static JavaClient$RecurringTaskState parseFrom(InputStream input) throws InvalidProtocolBufferException {
    // Casts the result of a(input) to the builder type and passes it to buildParsed.
    return JavaClient$RecurringTaskState$Builder.buildParsed(
        (JavaClient$RecurringTaskState$Builder) newBuilder().a(input));
  }
  
  public static JavaClient$RecurringTaskState$Builder newBuilder() {
    return JavaClient$RecurringTaskState$Builder.create();
  }
  public static JavaClient$RecurringTaskState$Builder newBuilder(JavaClient$RecurringTaskState prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  
  
  static {
    // Default values match a fresh builder's, with bits left at 0.
    defaultInstance.initialDelay = 0;
    defaultInstance.period = 0;
    defaultInstance.repeating = false;
    defaultInstance.backoff = Client$ExponentialBackoffState.getDefaultInstance();
  }
}
