/*
 * Collects the fifteen fields of an InvalidationClientState message and marks each set field with
 * its own bit, from 0x1 for the first to 0x4000 for the fifteenth. The fields are a run-state
 * message, two ByteStrings, two booleans, a long timestamp and nine more nested messages: a
 * protocol-handler state, a registration-manager state, five recurring-task states, a persistent
 * state and a statistics state. Setters store a value and its bit. mergeFrom(message) overlays
 * another message, merging nested messages and overwriting scalars, and the private tag loop fills
 * fields from a CodedInputStream. buildPartial copies every field and the bits unchanged into a
 * new message, and copy, build and buildParsed all go through it.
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

public final class JavaClient$InvalidationClientState$Builder extends GeneratedMessageLite$Builder
    implements JavaClient$InvalidationClientStateOrBuilder {

  /**
   * Package-private; builders come from create or the message's newBuilder methods.
   */
  JavaClient$InvalidationClientState$Builder() {}

  // Bit flags of the fields that are set.
  private int bits;
  /**
   * Starts at the default instance; only bit 0x1 decides whether it counts as present.
   */
  private Client$RunStateP runState = Client$RunStateP.getDefaultInstance();


  public final JavaClient$InvalidationClientState$Builder setRunState(Client$RunStateP value) {
    // Null is rejected before any state changes, so the bit is never set without a value.
    if (value == null) {
      throw new NullPointerException();
    }
    this.runState = value;
    // The bit is set even for the default instance, so hasRunState on the built message becomes
    // true.
    bits |= 0x00000001;
    return this;
  }

  /**
   * Starts as ByteString.a; presence comes from bit 0x2, not from the content.
   */
  private ByteString clientToken = ByteString.a;

  public final JavaClient$InvalidationClientState$Builder setClientToken(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Here the bit is set before the value, unlike in the message setters; the order has no effect
    // because nothing between the two steps can fail.
    bits |= 0x00000002;
    this.clientToken = value;
    return this;
  }

  private ByteString internalState = ByteString.a;

  public final JavaClient$InvalidationClientState$Builder setInternalState(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bits |= 0x00000004;
    this.internalState = value;
    return this;
  }

  /**
   * A false set through setAckRequired still counts as present. Bit 0x8 is set either way, so the
   * built message writes field 4 even though the value matches the starting one.
   */
  private boolean ackRequired;

  public final JavaClient$InvalidationClientState$Builder setAckRequired(boolean value) {
    bits |= 0x00000008;
    this.ackRequired = value;
    return this;
  }

  /**
   * There is no range check: any long, including 0 or a negative value, is stored and marked
   * present by bit 0x10.
   */
  private long lastTimestamp;

  public final JavaClient$InvalidationClientState$Builder setLastTimestamp(long value) {
    bits |= 0x00000010;
    this.lastTimestamp = value;
    return this;
  }

  private boolean shutdownPending;

  public final JavaClient$InvalidationClientState$Builder setShutdownPending(boolean value) {
    bits |= 0x00000020;
    this.shutdownPending = value;
    return this;
  }

  /**
   * Every nested message field starts at its type's default instance and relies on its bit, not
   * its value, for presence.
   */
  private JavaClient$ProtocolHandlerState protocolHandlerState =
      JavaClient$ProtocolHandlerState.getDefaultInstance();


  public final JavaClient$InvalidationClientState$Builder setProtocolHandlerState(
      JavaClient$ProtocolHandlerState value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.protocolHandlerState = value;
    bits |= 0x00000040;
    return this;
  }

  private JavaClient$RegistrationManagerStateP registrationManagerState =
      JavaClient$RegistrationManagerStateP.getDefaultInstance();


  public final JavaClient$InvalidationClientState$Builder setRegistrationManagerState(
      JavaClient$RegistrationManagerStateP value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.registrationManagerState = value;
    bits |= 0x00000080;
    return this;
  }

  private JavaClient$RecurringTaskState heartbeatTask =
      JavaClient$RecurringTaskState.getDefaultInstance();


  /**
   * The five recurring-task fields share one message type. They differ only in their bit, 0x100
   * through 0x1000, and their field number, 9 through 13.
   */
  public final JavaClient$InvalidationClientState$Builder setHeartbeatTask(JavaClient$RecurringTaskState value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.heartbeatTask = value;
    bits |= 0x00000100;
    return this;
  }

  private JavaClient$RecurringTaskState registrationTask =
      JavaClient$RecurringTaskState.getDefaultInstance();


  public final JavaClient$InvalidationClientState$Builder setRegistrationTask(JavaClient$RecurringTaskState value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.registrationTask = value;
    bits |= 0x00000200;
    return this;
  }

  private JavaClient$RecurringTaskState batchingTask =
      JavaClient$RecurringTaskState.getDefaultInstance();


  public final JavaClient$InvalidationClientState$Builder setBatchingTask(JavaClient$RecurringTaskState value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.batchingTask = value;
    bits |= 0x00000400;
    return this;
  }

  private JavaClient$RecurringTaskState retryTask =
      JavaClient$RecurringTaskState.getDefaultInstance();


  public final JavaClient$InvalidationClientState$Builder setRetryTask(JavaClient$RecurringTaskState value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.retryTask = value;
    bits |= 0x00000800;
    return this;
  }

  private JavaClient$RecurringTaskState statsTask =
      JavaClient$RecurringTaskState.getDefaultInstance();


  public final JavaClient$InvalidationClientState$Builder setStatsTask(JavaClient$RecurringTaskState value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.statsTask = value;
    bits |= 0x00001000;
    return this;
  }

  private Client$PersistentTiclState persistentTiclState =
      Client$PersistentTiclState.getDefaultInstance();


  public final JavaClient$InvalidationClientState$Builder setPersistentTiclState(
      Client$PersistentTiclState value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.persistentTiclState = value;
    bits |= 0x00002000;
    return this;
  }

  private JavaClient$StatisticsState statisticsState =
      JavaClient$StatisticsState.getDefaultInstance();


  public final JavaClient$InvalidationClientState$Builder setStatisticsState(JavaClient$StatisticsState value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.statisticsState = value;
    bits |= 0x00004000;
    return this;
  }

    public final JavaClient$InvalidationClientState$Builder mergeFrom(JavaClient$InvalidationClientState other) {
      // The check compares references against the shared default; merging that instance leaves
      // this builder untouched.
      if (other == JavaClient$InvalidationClientState.getDefaultInstance()) return this;
      if (other.hasRunState()) {
        Client$RunStateP v = other.getRunState();
        // The values are combined only when this builder already holds a non-default run state. In
        // that case the current value is the base and v is laid over it through toBuilder,
        // mergeValues and buildUnchecked. When the bit is clear or the value is the default
        // instance, v simply replaces it.
        if (((bits & 0x00000001) == 0x00000001) &&
            runState != Client$RunStateP.getDefaultInstance()) {
          runState =
            Client$RunStateP.toBuilder(
            runState).mergeValues(v).buildUnchecked();
        } else {
          runState = v;
        }
        bits |= 0x00000001;
      }
      // ByteString and scalar fields are not combined: a value present in other overwrites this
      // builder's, and a field absent in other keeps its current value. E.g. lastTimestamp 5
      // merged with 9 leaves 9.
      if (other.hasClientToken()) {
        setClientToken(other.getClientToken());
      }
      if (other.hasInternalState()) {
        setInternalState(other.getInternalState());
      }
      if (other.hasAckRequired()) {
        setAckRequired(other.getAckRequired());
      }
      if (other.hasLastTimestamp()) {
        setLastTimestamp(other.getLastTimestamp());
      }
      if (other.hasShutdownPending()) {
        setShutdownPending(other.getShutdownPending());
      }
      if (other.hasProtocolHandlerState()) {
        JavaClient$ProtocolHandlerState v = other.getProtocolHandlerState();
        // Generated nested types are merged through
        // newBuilder(current).mergeFrom(v).buildPartial(). buildPartial makes a new instance, so
        // the field is replaced by that new object.
        if (((bits & 0x00000040) == 0x00000040) &&
            protocolHandlerState !=
            JavaClient$ProtocolHandlerState.getDefaultInstance()) {
          protocolHandlerState =
            JavaClient$ProtocolHandlerState.newBuilder(
            protocolHandlerState).mergeFrom(v).buildPartial();
        } else {
          protocolHandlerState = v;
        }
        bits |= 0x00000040;
      }
      if (other.hasRegistrationManagerState()) {
        JavaClient$RegistrationManagerStateP v = other.getRegistrationManagerState();
        if (((bits & 0x00000080) == 0x00000080) &&
            registrationManagerState !=
            JavaClient$RegistrationManagerStateP.getDefaultInstance()) {
          registrationManagerState =
            JavaClient$RegistrationManagerStateP.newBuilder(
            registrationManagerState).mergeFrom(v).buildPartial();
        } else {
          registrationManagerState = v;
        }
        bits |= 0x00000080;
      }
      if (other.hasHeartbeatTask()) {
        JavaClient$RecurringTaskState v = other.getHeartbeatTask();
        // The same merge-or-replace rule applies to each recurring-task field, each keyed by its
        // own bit.
        if (((bits & 0x00000100) == 0x00000100) &&
            heartbeatTask !=
            JavaClient$RecurringTaskState.getDefaultInstance()) {
          heartbeatTask =
            JavaClient$RecurringTaskState.newBuilder(
            heartbeatTask).mergeFrom(v).buildPartial();
        } else {
          heartbeatTask = v;
        }
        bits |= 0x00000100;
      }
      if (other.hasRegistrationTask()) {
        JavaClient$RecurringTaskState v = other.getRegistrationTask();
        if (((bits & 0x00000200) == 0x00000200) &&
            registrationTask !=
            JavaClient$RecurringTaskState.getDefaultInstance()) {
          registrationTask =
            JavaClient$RecurringTaskState.newBuilder(
            registrationTask).mergeFrom(v).buildPartial();
        } else {
          registrationTask = v;
        }
        bits |= 0x00000200;
      }
      if (other.hasBatchingTask()) {
        JavaClient$RecurringTaskState v = other.getBatchingTask();
        if (((bits & 0x00000400) == 0x00000400) &&
            batchingTask !=
            JavaClient$RecurringTaskState.getDefaultInstance()) {
          batchingTask =
            JavaClient$RecurringTaskState.newBuilder(
            batchingTask).mergeFrom(v).buildPartial();
        } else {
          batchingTask = v;
        }
        bits |= 0x00000400;
      }
      if (other.hasRetryTask()) {
        JavaClient$RecurringTaskState v = other.getRetryTask();
        if (((bits & 0x00000800) == 0x00000800) &&
            retryTask !=
            JavaClient$RecurringTaskState.getDefaultInstance()) {
          retryTask =
            JavaClient$RecurringTaskState.newBuilder(
            retryTask).mergeFrom(v).buildPartial();
        } else {
          retryTask = v;
        }
        bits |= 0x00000800;
      }
      if (other.hasStatsTask()) {
        JavaClient$RecurringTaskState v = other.getStatsTask();
        if (((bits & 0x00001000) == 0x00001000) &&
            statsTask !=
            JavaClient$RecurringTaskState.getDefaultInstance()) {
          statsTask =
            JavaClient$RecurringTaskState.newBuilder(
            statsTask).mergeFrom(v).buildPartial();
        } else {
          statsTask = v;
        }
        bits |= 0x00001000;
      }
      if (other.hasPersistentTiclState()) {
        Client$PersistentTiclState v =
            other.getPersistentTiclState();
        // Like runState, this type merges through toBuilder, mergeValues and buildUnchecked rather
        // than newBuilder and mergeFrom.
        if (((bits & 0x00002000) == 0x00002000) &&
            persistentTiclState !=
            Client$PersistentTiclState.getDefaultInstance()) {
          persistentTiclState =
            Client$PersistentTiclState.toBuilder(
            persistentTiclState).mergeValues(v).buildUnchecked();
        } else {
          persistentTiclState = v;
        }
        bits |= 0x00002000;
      }
      if (other.hasStatisticsState()) {
        JavaClient$StatisticsState v = other.getStatisticsState();
        if (((bits & 0x00004000) == 0x00004000) &&
            statisticsState !=
            JavaClient$StatisticsState.getDefaultInstance()) {
          statisticsState =
            JavaClient$StatisticsState.newBuilder(
            statisticsState).mergeFrom(v).buildPartial();
        } else {
          statisticsState = v;
        }
        bits |= 0x00004000;
      }
      return this;
    }

    // Reads fields until the end tag or a tag that cannot be skipped.
    private JavaClient$InvalidationClientState$Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      // Runs until a zero tag arrives or input.b returns false for a tag not listed; fields read
      // up to that point stay set.
      while (true) {
        int tag = input.a();
        // The default branch is taken only when no case matches, wherever it stands in the switch.
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!input.b(tag)) {
              return this;
            }
            break;
          }
          // 10 is (1 << 3) | 2, field 1 with the length-delimited wire type. If runState is
          // already present the sub-builder starts from it, so repeated occurrences merge instead
          // of the last one winning.
          case 10: {
            Client$RunStateP$Builder subBuilder = Client$RunStateP.newBuilder();
            if ((bits & 0x00000001) == 0x00000001) {
              subBuilder.mergeValues(runState);
            }
            input.a(subBuilder, extensionRegistry);
            setRunState(subBuilder.buildUnchecked());
            break;
          }
          // 18 is (2 << 3) | 2. The bit is set first, then input.e supplies the ByteString, and a
          // later occurrence overwrites the earlier value.
          case 18: {
            bits |= 0x00000002;
            clientToken = input.e();
            break;
          }
          case 26: {
            bits |= 0x00000004;
            internalState = input.e();
            break;
          }
          // Tags 32, 40 and 48 are fields 4, 5 and 6 with wire type 0, e.g. (4 << 3) | 0 = 32.
          // They feed ackRequired, lastTimestamp and shutdownPending, and a later occurrence
          // overwrites the earlier value.
          case 32: {
            bits |= 0x00000008;
            ackRequired = input.d();
            break;
          }
          case 40: {
            bits |= 0x00000010;
            lastTimestamp = input.b();
            break;
          }
          case 48: {
            bits |= 0x00000020;
            shutdownPending = input.d();
            break;
          }
          // Fields 7 to 15 use tags 58 to 122, each (n << 3) | 2; for example 15 << 3 = 120, and
          // adding 2 gives 122. Each case seeds its sub-builder from the current value when its
          // bit is set.
          case 58: {
            JavaClient$ProtocolHandlerState$Builder subBuilder = JavaClient$ProtocolHandlerState.newBuilder();
            if ((bits & 0x00000040) == 0x00000040) {
              subBuilder.mergeFrom(protocolHandlerState);
            }
            input.a(subBuilder, extensionRegistry);
            setProtocolHandlerState(subBuilder.buildPartial());
            break;
          }
          case 66: {
            JavaClient$RegistrationManagerStateP$Builder subBuilder = JavaClient$RegistrationManagerStateP.newBuilder();
            if ((bits & 0x00000080) == 0x00000080) {
              subBuilder.mergeFrom(registrationManagerState);
            }
            input.a(subBuilder, extensionRegistry);
            setRegistrationManagerState(subBuilder.buildPartial());
            break;
          }
          case 74: {
            JavaClient$RecurringTaskState$Builder subBuilder = JavaClient$RecurringTaskState.newBuilder();
            if ((bits & 0x00000100) == 0x00000100) {
              subBuilder.mergeFrom(heartbeatTask);
            }
            input.a(subBuilder, extensionRegistry);
            setHeartbeatTask(subBuilder.buildPartial());
            break;
          }
          case 82: {
            JavaClient$RecurringTaskState$Builder subBuilder = JavaClient$RecurringTaskState.newBuilder();
            if ((bits & 0x00000200) == 0x00000200) {
              subBuilder.mergeFrom(registrationTask);
            }
            input.a(subBuilder, extensionRegistry);
            setRegistrationTask(subBuilder.buildPartial());
            break;
          }
          case 90: {
            JavaClient$RecurringTaskState$Builder subBuilder = JavaClient$RecurringTaskState.newBuilder();
            if ((bits & 0x00000400) == 0x00000400) {
              subBuilder.mergeFrom(batchingTask);
            }
            input.a(subBuilder, extensionRegistry);
            setBatchingTask(subBuilder.buildPartial());
            break;
          }
          case 98: {
            JavaClient$RecurringTaskState$Builder subBuilder = JavaClient$RecurringTaskState.newBuilder();
            if ((bits & 0x00000800) == 0x00000800) {
              subBuilder.mergeFrom(retryTask);
            }
            input.a(subBuilder, extensionRegistry);
            setRetryTask(subBuilder.buildPartial());
            break;
          }
          case 106: {
            JavaClient$RecurringTaskState$Builder subBuilder = JavaClient$RecurringTaskState.newBuilder();
            if ((bits & 0x00001000) == 0x00001000) {
              subBuilder.mergeFrom(statsTask);
            }
            input.a(subBuilder, extensionRegistry);
            setStatsTask(subBuilder.buildPartial());
            break;
          }
          // persistentTiclState is seeded through mergeValues and finished with buildUnchecked,
          // matching how mergeFrom(message) treats this type.
          case 114: {
            Client$PersistentTiclState$Builder subBuilder =
                Client$PersistentTiclState.newBuilder();
            if ((bits & 0x00002000) == 0x00002000) {
              subBuilder.mergeValues(persistentTiclState);
            }
            input.a(subBuilder, extensionRegistry);
            setPersistentTiclState(subBuilder.buildUnchecked());
            break;
          }
          case 122: {
            JavaClient$StatisticsState$Builder subBuilder = JavaClient$StatisticsState.newBuilder();
            if ((bits & 0x00004000) == 0x00004000) {
              subBuilder.mergeFrom(statisticsState);
            }
            input.a(subBuilder, extensionRegistry);
            setStatisticsState(subBuilder.buildPartial());
            break;
          }
        }
      }
    }

    /**
     * The message's isValid always returns true, so build returns the buildPartial result.
     */
    public final JavaClient$InvalidationClientState build() {
      JavaClient$InvalidationClientState result = buildPartial();
      if (!result.isValid()) {
        throw new UninitializedMessageException();
      }
      return result;
    }

    public final JavaClient$InvalidationClientState buildPartial() {
      JavaClient$InvalidationClientState result = new JavaClient$InvalidationClientState(this, (byte) 0);
      // Every flag keeps its position, so result.bits ends equal to the builder's bits masked to
      // 0x7FFF. With no lists here nothing in the builder is cleared, and it can keep being
      // changed and built again.
      int from_bitField0_ = bits;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      // Values are copied even when unset, so getters on the result return the starting values the
      // builder fields had.
      result.runState = runState;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.clientToken = clientToken;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.internalState = internalState;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.ackRequired = ackRequired;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      result.lastTimestamp = lastTimestamp;
      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000020;
      }
      result.shutdownPending = shutdownPending;
      if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
        to_bitField0_ |= 0x00000040;
      }
      result.protocolHandlerState = protocolHandlerState;
      if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
        to_bitField0_ |= 0x00000080;
      }
      result.registrationManagerState = registrationManagerState;
      if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
        to_bitField0_ |= 0x00000100;
      }
      result.heartbeatTask = heartbeatTask;
      if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
        to_bitField0_ |= 0x00000200;
      }
      result.registrationTask = registrationTask;
      if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
        to_bitField0_ |= 0x00000400;
      }
      result.batchingTask = batchingTask;
      if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
        to_bitField0_ |= 0x00000800;
      }
      result.retryTask = retryTask;
      if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
        to_bitField0_ |= 0x00001000;
      }
      result.statsTask = statsTask;
      if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
        to_bitField0_ |= 0x00002000;
      }
      result.persistentTiclState = persistentTiclState;
      if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
        to_bitField0_ |= 0x00004000;
      }
      result.statisticsState = statisticsState;
      result.bits = to_bitField0_;
      return result;
    }

    private JavaClient$InvalidationClientState$Builder copy() {
      // A new builder is merged from a snapshot, and its bits are all clear at that point. So
      // every nested message and ByteString is taken by reference rather than merged, scalars are
      // copied, and the setters rebuild the bits.
      return new JavaClient$InvalidationClientState$Builder().mergeFrom(buildPartial());
    }

  static JavaClient$InvalidationClientState$Builder create() {
    return new JavaClient$InvalidationClientState$Builder();
  }

  // Builds a parsed message and reports a missing required field as a parse error.
  static JavaClient$InvalidationClientState buildParsed(JavaClient$InvalidationClientState$Builder builder)
      throws InvalidProtocolBufferException {
    // Since isValid always returns true, the buildPartial result is returned as is.
    JavaClient$InvalidationClientState result = builder.buildPartial();
    if (!result.isValid()) {
      throw new UninitializedMessageException().a();
    }
    return result;
  }

  /**
   * The no-argument overrides and clone return a separate builder from copy; the two-argument
   * overrides lead into the private tag loop.
   */
  @Override
  public final AbstractMessageLite$Builder a() {
    return copy();
  }

  @Override
  public final AbstractMessageLite$Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public final GeneratedMessageLite$Builder b() {
    return copy();
  }

  @Override
  public final MessageLite$Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public final Object clone() {
    return copy();
  }

}
