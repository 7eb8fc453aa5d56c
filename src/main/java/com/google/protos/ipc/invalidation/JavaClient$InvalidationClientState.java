/*
 * Holds a built InvalidationClientState with fifteen package-private fields assigned by the
 * builder's buildPartial. Each field has a has method reading its bit, from 0x1 up to 0x4000, and
 * a getter returning the field directly. a(CodedOutputStream) sends each present field under
 * numbers 1 to 15 in that order, and c() totals the same fields once and caches the sum. The
 * default instance is filled by the static block with zero, false and default sub-messages, and
 * parseFrom routes input through the builder's tag loop and buildParsed.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class JavaClient$InvalidationClientState extends GeneratedMessageLite
    implements JavaClient$InvalidationClientStateOrBuilder {
  /**
   * Its fields are assigned by the static block at the end of the class, which runs after this
   * initializer.
   */
  private static final JavaClient$InvalidationClientState defaultInstance =
      new JavaClient$InvalidationClientState();

  private JavaClient$InvalidationClientState() {}

  /**
   * The builder argument is ignored; buildPartial assigns every field after construction.
   */
  private JavaClient$InvalidationClientState(JavaClient$InvalidationClientState$Builder builder) {
    super((byte) 0);
  }

  JavaClient$InvalidationClientState(JavaClient$InvalidationClientState$Builder builder, byte unused) {
    this(builder);
  }

  public static JavaClient$InvalidationClientState getDefaultInstance() {
    return defaultInstance;
  }
  
  // Bit flags of the fields that are set.
  int bits;
  Client$RunStateP runState;


  /**
   * Presence comes only from bit 0x1. getRunState returns whatever buildPartial copied, which is
   * the default instance when no run state was set.
   */
  public final boolean hasRunState() {
    return ((bits & 0x00000001) == 0x00000001);
  }


  public final Client$RunStateP getRunState() {
    return runState;
  }

  ByteString clientToken;
  /**
   * This is the only way to tell an unset token from one set to ByteString.a, since the getter
   * returns that same value in both cases.
   */
  public final boolean hasClientToken() {
    return ((bits & 0x00000002) == 0x00000002);
  }
  public final ByteString getClientToken() {
    return clientToken;
  }
  
  ByteString internalState;
  public final boolean hasInternalState() {
    return ((bits & 0x00000004) == 0x00000004);
  }
  public final ByteString getInternalState() {
    return internalState;
  }
  
  boolean ackRequired;
  /**
   * getAckRequired returns false both when unset and when set to false; this bit tells the two
   * apart.
   */
  public final boolean hasAckRequired() {
    return ((bits & 0x00000008) == 0x00000008);
  }
  public final boolean getAckRequired() {
    return ackRequired;
  }
  
  long lastTimestamp;
  /**
   * getLastTimestamp returns 0 when unset as well as when 0 was set; only bit 0x10 distinguishes
   * them.
   */
  public final boolean hasLastTimestamp() {
    return ((bits & 0x00000010) == 0x00000010);
  }
  public final long getLastTimestamp() {
    return lastTimestamp;
  }
  
  boolean shutdownPending;
  public final boolean hasShutdownPending() {
    return ((bits & 0x00000020) == 0x00000020);
  }
  public final boolean getShutdownPending() {
    return shutdownPending;
  }
  
  JavaClient$ProtocolHandlerState protocolHandlerState;


  public final boolean hasProtocolHandlerState() {
    return ((bits & 0x00000040) == 0x00000040);
  }


  public final JavaClient$ProtocolHandlerState getProtocolHandlerState() {
    return protocolHandlerState;
  }

  JavaClient$RegistrationManagerStateP registrationManagerState;


  public final boolean hasRegistrationManagerState() {
    return ((bits & 0x00000080) == 0x00000080);
  }


  public final JavaClient$RegistrationManagerStateP getRegistrationManagerState() {
    return registrationManagerState;
  }

  JavaClient$RecurringTaskState heartbeatTask;


  /**
   * The five recurring-task fields repeat this pattern with bits 0x100 to 0x1000 and share one
   * message type.
   */
  public final boolean hasHeartbeatTask() {
    return ((bits & 0x00000100) == 0x00000100);
  }


  public final JavaClient$RecurringTaskState getHeartbeatTask() {
    return heartbeatTask;
  }

  JavaClient$RecurringTaskState registrationTask;


  public final boolean hasRegistrationTask() {
    return ((bits & 0x00000200) == 0x00000200);
  }


  public final JavaClient$RecurringTaskState getRegistrationTask() {
    return registrationTask;
  }

  JavaClient$RecurringTaskState batchingTask;


  public final boolean hasBatchingTask() {
    return ((bits & 0x00000400) == 0x00000400);
  }


  public final JavaClient$RecurringTaskState getBatchingTask() {
    return batchingTask;
  }

  JavaClient$RecurringTaskState retryTask;


  public final boolean hasRetryTask() {
    return ((bits & 0x00000800) == 0x00000800);
  }


  public final JavaClient$RecurringTaskState getRetryTask() {
    return retryTask;
  }

  JavaClient$RecurringTaskState statsTask;


  public final boolean hasStatsTask() {
    return ((bits & 0x00001000) == 0x00001000);
  }


  public final JavaClient$RecurringTaskState getStatsTask() {
    return statsTask;
  }

  Client$PersistentTiclState persistentTiclState;


  public final boolean hasPersistentTiclState() {
    return ((bits & 0x00002000) == 0x00002000);
  }


  public final Client$PersistentTiclState getPersistentTiclState() {
    return persistentTiclState;
  }

  JavaClient$StatisticsState statisticsState;


  public final boolean hasStatisticsState() {
    return ((bits & 0x00004000) == 0x00004000);
  }


  public final JavaClient$StatisticsState getStatisticsState() {
    return statisticsState;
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
    // c() is called first, so its cached total is in place before any field is passed to output.
    c();
    // Only fields whose bit is set are written, so a field explicitly set to false, 0 or a default
    // value still goes out while an unset one does not.
    if (((bits & 0x00000001) == 0x00000001)) {
      output.a(1, runState);
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      output.a(2, clientToken);
    }
    if (((bits & 0x00000004) == 0x00000004)) {
      output.a(3, internalState);
    }
    if (((bits & 0x00000008) == 0x00000008)) {
      output.a(4, ackRequired);
    }
    if (((bits & 0x00000010) == 0x00000010)) {
      output.a(5, lastTimestamp);
    }
    if (((bits & 0x00000020) == 0x00000020)) {
      output.a(6, shutdownPending);
    }
    if (((bits & 0x00000040) == 0x00000040)) {
      output.a(7, protocolHandlerState);
    }
    if (((bits & 0x00000080) == 0x00000080)) {
      output.a(8, registrationManagerState);
    }
    if (((bits & 0x00000100) == 0x00000100)) {
      output.a(9, heartbeatTask);
    }
    if (((bits & 0x00000200) == 0x00000200)) {
      output.a(10, registrationTask);
    }
    if (((bits & 0x00000400) == 0x00000400)) {
      output.a(11, batchingTask);
    }
    if (((bits & 0x00000800) == 0x00000800)) {
      output.a(12, retryTask);
    }
    if (((bits & 0x00001000) == 0x00001000)) {
      output.a(13, statsTask);
    }
    if (((bits & 0x00002000) == 0x00002000)) {
      output.a(14, persistentTiclState);
    }
    if (((bits & 0x00004000) == 0x00004000)) {
      output.a(15, statisticsState);
    }
  }
  
  /**
   * -1 means not yet computed; after the first call the stored total is returned without looking
   * at the fields again.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public final int c() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    // With no bits set nothing is added, so the default instance totals 0.
    size = 0;
    // The walk covers exactly the fields that a(CodedOutputStream) writes, with the same numbers
    // and bits. A change to one method needs the matching change in the other.
    if (((bits & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.b(1, runState);
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.b(2, clientToken);
    }
    if (((bits & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.b(3, internalState);
    }
    if (((bits & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.b(4, ackRequired);
    }
    if (((bits & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream.b(5, lastTimestamp);
    }
    if (((bits & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream.b(6, shutdownPending);
    }
    if (((bits & 0x00000040) == 0x00000040)) {
      size += CodedOutputStream.b(7, protocolHandlerState);
    }
    if (((bits & 0x00000080) == 0x00000080)) {
      size += CodedOutputStream.b(8, registrationManagerState);
    }
    if (((bits & 0x00000100) == 0x00000100)) {
      size += CodedOutputStream.b(9, heartbeatTask);
    }
    if (((bits & 0x00000200) == 0x00000200)) {
      size += CodedOutputStream.b(10, registrationTask);
    }
    if (((bits & 0x00000400) == 0x00000400)) {
      size += CodedOutputStream.b(11, batchingTask);
    }
    if (((bits & 0x00000800) == 0x00000800)) {
      size += CodedOutputStream.b(12, retryTask);
    }
    if (((bits & 0x00001000) == 0x00001000)) {
      size += CodedOutputStream.b(13, statsTask);
    }
    if (((bits & 0x00002000) == 0x00002000)) {
      size += CodedOutputStream.b(14, persistentTiclState);
    }
    if (((bits & 0x00004000) == 0x00004000)) {
      size += CodedOutputStream.b(15, statisticsState);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static JavaClient$InvalidationClientState parseFrom(InputStream input) throws InvalidProtocolBufferException {
    // Casts the result of a(input) to the builder type and passes it to buildParsed.
    return JavaClient$InvalidationClientState$Builder.buildParsed(
        (JavaClient$InvalidationClientState$Builder) newBuilder().a(input));
  }
  
  public static JavaClient$InvalidationClientState$Builder newBuilder() {
    return JavaClient$InvalidationClientState$Builder.create();
  }
  public static JavaClient$InvalidationClientState$Builder newBuilder(JavaClient$InvalidationClientState prototype) {
    // Starts a builder holding prototype's present fields; the default instance yields an empty
    // builder because mergeFrom returns at once.
    return newBuilder().mergeFrom(prototype);
  }
  
  
  static {
    // Gives the default instance the same values a fresh builder starts with, and leaves bits at 0
    // so every has method returns false.
    defaultInstance.runState = Client$RunStateP.getDefaultInstance();
    defaultInstance.clientToken = ByteString.a;
    defaultInstance.internalState = ByteString.a;
    defaultInstance.ackRequired = false;
    defaultInstance.lastTimestamp = 0L;
    defaultInstance.shutdownPending = false;
    defaultInstance.protocolHandlerState = JavaClient$ProtocolHandlerState.getDefaultInstance();
    defaultInstance.registrationManagerState = JavaClient$RegistrationManagerStateP.getDefaultInstance();
    defaultInstance.heartbeatTask = JavaClient$RecurringTaskState.getDefaultInstance();
    defaultInstance.registrationTask = JavaClient$RecurringTaskState.getDefaultInstance();
    defaultInstance.batchingTask = JavaClient$RecurringTaskState.getDefaultInstance();
    defaultInstance.retryTask = JavaClient$RecurringTaskState.getDefaultInstance();
    defaultInstance.statsTask = JavaClient$RecurringTaskState.getDefaultInstance();
    defaultInstance.persistentTiclState = Client$PersistentTiclState.getDefaultInstance();
    defaultInstance.statisticsState = JavaClient$StatisticsState.getDefaultInstance();
  }
}
