/*
 * Collects the fields of a BatcherState message and hands them to a new message in buildPartial.
 * The message has four repeated message lists (object ids, acked object ids, invalidations and
 * registration subtrees) and two single messages. Lists are copy-on-write: a list may be shared
 * with a built message or with a merged-in message until an add passes through its
 * ensure...Mutable helper, which copies it into a fresh ArrayList and sets its ownership bit.
 * Values arrive through the add and set methods, through mergeFrom of another message, or through
 * the private tag loop that reads a CodedInputStream. build and buildParsed both wrap buildPartial
 * with an isValid check.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.UninitializedMessageException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class JavaClient$BatcherState$Builder extends GeneratedMessageLite$Builder
    implements JavaClient$BatcherStateOrBuilder {

  /**
   * Package-private, so other code gets builders through create or the message's newBuilder
   * methods.
   */
  JavaClient$BatcherState$Builder() {}

  // Bits 0x1-0x8 mark lists that are already private copies, 0x10 and 0x20 the set messages.
  private int bits;
  /**
   * Starts as the shared empty list from Collections.emptyList(), and bit 0x1 stays clear until
   * ensureObjectIdsMutable swaps in a private ArrayList. Adding straight to
   * Collections.emptyList() would throw UnsupportedOperationException.
   */
  private List objectIds = Collections.emptyList();

  public final JavaClient$BatcherState$Builder addObjectId(ClientProtocol$ObjectIdP value) {
    // A null is rejected before the list is touched, so a failed add leaves the builder unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    // The list is copied before the first add, because after buildPartial or an adopting mergeFrom
    // the field may point at a list that a message also holds.
    ensureObjectIdsMutable();
    objectIds.add(value);

    return this;
  }

  private void ensureObjectIdsMutable() {
    // Bit 0x1 set means objectIds already refers to an ArrayList this builder made. Otherwise it
    // is the empty default, the read-only list handed to a built message, or another message's
    // list adopted by mergeFrom, and it is copied first. Example: after buildPartial clears the
    // bit, the next addObjectId copies the two existing ids into a new list and appends a third,
    // and the built message's list still holds two.
    if ((bits & 0x00000001) != 0x00000001) {
      objectIds = new ArrayList<>(objectIds);
      bits |= 0x00000001;
     }
  }

  private List ackedObjectIds = Collections.emptyList();

  public final JavaClient$BatcherState$Builder addAckedObjectId(ClientProtocol$ObjectIdP value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureAckedObjectIdsMutable();
    ackedObjectIds.add(value);

    return this;
  }

  private void ensureAckedObjectIdsMutable() {
    // Same copy-on-write rule as ensureObjectIdsMutable, tracked by bit 0x2.
    if ((bits & 0x00000002) != 0x00000002) {
      ackedObjectIds = new ArrayList<>(ackedObjectIds);
      bits |= 0x00000002;
     }
  }

  private List invalidations = Collections.emptyList();

  public final JavaClient$BatcherState$Builder addInvalidation(ClientProtocol$InvalidationP value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureInvalidationsMutable();
    invalidations.add(value);

    return this;
  }

  private void ensureInvalidationsMutable() {
    // Same copy-on-write rule, tracked by bit 0x4.
    if ((bits & 0x00000004) != 0x00000004) {
      invalidations = new ArrayList<>(invalidations);
      bits |= 0x00000004;
     }
  }

  private List registrationSubtrees = Collections.emptyList();

  public final JavaClient$BatcherState$Builder addRegistrationSubtree(
      ClientProtocol$RegistrationSubtree value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRegistrationSubtreesMutable();
    registrationSubtrees.add(value);

    return this;
  }

  private void ensureRegistrationSubtreesMutable() {
    // Same copy-on-write rule, tracked by bit 0x8.
    if ((bits & 0x00000008) != 0x00000008) {
      registrationSubtrees = new ArrayList<>(registrationSubtrees);
      bits |= 0x00000008;
     }
  }

  /**
   * Holds the default instance until it is set. Whether it counts as present for buildPartial is
   * decided by bit 0x10, not by comparing the value.
   */
  private ClientProtocol$InitializeMessage initializeMessage =
      ClientProtocol$InitializeMessage.getDefaultInstance();

  public final JavaClient$BatcherState$Builder setInitializeMessage(
      ClientProtocol$InitializeMessage value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.initializeMessage = value;
    // The bit is set even when value is the default instance, so the built message will still
    // report hasInitializeMessage as true.
    bits |= 0x00000010;
    return this;
  }

  private ClientProtocol$InfoMessage infoMessage = ClientProtocol$InfoMessage.getDefaultInstance();

  public final JavaClient$BatcherState$Builder setInfoMessage(ClientProtocol$InfoMessage value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.infoMessage = value;
    bits |= 0x00000020;
    return this;
  }

    public final JavaClient$BatcherState$Builder mergeFrom(JavaClient$BatcherState other) {
      // The check compares references, so only the shared default instance returns early. An equal
      // but distinct empty message walks every field and changes nothing.
      if (other == JavaClient$BatcherState.getDefaultInstance()) return this;
      if (!other.objectIds.isEmpty()) {
        // When this builder's list is empty, other's list is adopted without copying and bit 0x1
        // is cleared, so a later add copies it instead of altering other. Otherwise other's
        // elements are appended after this builder's own, e.g. [a] merged with [b, c] gives [a, b,
        // c].
        if (objectIds.isEmpty()) {
          objectIds = other.objectIds;
          bits = (bits & ~0x00000001);
        } else {
          ensureObjectIdsMutable();
          objectIds.addAll(other.objectIds);
        }

      }
      // Same adopt-or-append rule for acked object ids, with bit 0x2.
      if (!other.ackedObjectIds.isEmpty()) {
        if (ackedObjectIds.isEmpty()) {
          ackedObjectIds = other.ackedObjectIds;
          bits = (bits & ~0x00000002);
        } else {
          ensureAckedObjectIdsMutable();
          ackedObjectIds.addAll(other.ackedObjectIds);
        }

      }
      // Same adopt-or-append rule for invalidations, with bit 0x4.
      if (!other.invalidations.isEmpty()) {
        if (invalidations.isEmpty()) {
          invalidations = other.invalidations;
          bits = (bits & ~0x00000004);
        } else {
          ensureInvalidationsMutable();
          invalidations.addAll(other.invalidations);
        }

      }
      // Same adopt-or-append rule for registration subtrees, with bit 0x8.
      if (!other.registrationSubtrees.isEmpty()) {
        if (registrationSubtrees.isEmpty()) {
          registrationSubtrees = other.registrationSubtrees;
          bits = (bits & ~0x00000008);
        } else {
          ensureRegistrationSubtreesMutable();
          registrationSubtrees.addAll(other.registrationSubtrees);
        }

      }
      if (other.hasInitializeMessage()) {
        ClientProtocol$InitializeMessage v = other.getInitializeMessage();
        // The two values are combined only when this builder already holds a non-default
        // initializeMessage. In that case the current value is the base and v is merged on top
        // through a fresh builder and buildPartial. When the bit is clear, or the current value is
        // the default instance, v replaces it outright.
        if (((bits & 0x00000010) == 0x00000010) &&
            initializeMessage != ClientProtocol$InitializeMessage.getDefaultInstance()) {
          initializeMessage =
            ClientProtocol$InitializeMessage.newBuilder(
            initializeMessage).mergeFrom(v).buildPartial();
        } else {
          initializeMessage = v;
        }
        // Set after either branch, so a merged-in field always counts as present.
        bits |= 0x00000010;
      }
      if (other.hasInfoMessage()) {
        ClientProtocol$InfoMessage v = other.getInfoMessage();
        // Same rule as initializeMessage, tracked by bit 0x20.
        if (((bits & 0x00000020) == 0x00000020) &&
            infoMessage != ClientProtocol$InfoMessage.getDefaultInstance()) {
          infoMessage =
            ClientProtocol$InfoMessage.newBuilder(
            infoMessage).mergeFrom(v).buildPartial();
        } else {
          infoMessage = v;
        }
        bits |= 0x00000020;
      }
      return this;
    }

    // Reads fields until the end tag or a tag that cannot be skipped.
    private JavaClient$BatcherState$Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      // Runs until a zero tag arrives or input.b returns false for a tag not listed below. Fields
      // stored before the loop ends stay in the builder.
      while (true) {
        int tag = input.a();
        // Java takes the default branch only when no case matches, so placing it before the cases
        // changes nothing.
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!input.b(tag)) {
              return this;
            }
            break;
          }
          // Tags follow the protobuf rule (field << 3) | wire type. Here 10 is field 1 with the
          // length-delimited wire type 2, the number under which the message's
          // a(CodedOutputStream) writes objectIds. Each occurrence builds one element and appends
          // it, so input order becomes list order.
          case 10: {
            ClientProtocol$ObjectIdP$Builder subBuilder = ClientProtocol$ObjectIdP.newBuilder();
            input.a(subBuilder, extensionRegistry);
            addObjectId(subBuilder.buildPartial());
            break;
          }
          // 18 is (2 << 3) | 2, field 2.
          case 18: {
            ClientProtocol$ObjectIdP$Builder subBuilder = ClientProtocol$ObjectIdP.newBuilder();
            input.a(subBuilder, extensionRegistry);
            addAckedObjectId(subBuilder.buildPartial());
            break;
          }
          // 26 is (3 << 3) | 2, field 3.
          case 26: {
            ClientProtocol$InvalidationP$Builder subBuilder = ClientProtocol$InvalidationP.newBuilder();
            input.a(subBuilder, extensionRegistry);
            addInvalidation(subBuilder.buildPartial());
            break;
          }
          // 34 is (4 << 3) | 2, field 4.
          case 34: {
            ClientProtocol$RegistrationSubtree$Builder subBuilder = ClientProtocol$RegistrationSubtree.newBuilder();
            input.a(subBuilder, extensionRegistry);
            addRegistrationSubtree(subBuilder.buildPartial());
            break;
          }
          // 42 is (5 << 3) | 2. When initializeMessage is already present the sub-builder is
          // seeded with it, so a second occurrence in the input merges into the first instead of
          // replacing it.
          case 42: {
            ClientProtocol$InitializeMessage$Builder subBuilder = ClientProtocol$InitializeMessage.newBuilder();
            if ((bits & 0x00000010) == 0x00000010) {
              subBuilder.mergeFrom(initializeMessage);
            }
            input.a(subBuilder, extensionRegistry);
            setInitializeMessage(subBuilder.buildPartial());
            break;
          }
          // 50 is (6 << 3) | 2, merged into any existing infoMessage in the same way.
          case 50: {
            ClientProtocol$InfoMessage$Builder subBuilder = ClientProtocol$InfoMessage.newBuilder();
            if ((bits & 0x00000020) == 0x00000020) {
              subBuilder.mergeFrom(infoMessage);
            }
            input.a(subBuilder, extensionRegistry);
            setInfoMessage(subBuilder.buildPartial());
            break;
          }
        }
      }
    }

    /**
     * The message's isValid as shown always returns true, so build returns exactly what
     * buildPartial produced.
     */
    public final JavaClient$BatcherState build() {
      JavaClient$BatcherState result = buildPartial();
      if (!result.isValid()) {
        throw new UninitializedMessageException();
      }
      return result;
    }

    public final JavaClient$BatcherState buildPartial() {
      // The constructor only passes through to the superclass; every field is copied over in the
      // steps below.
      JavaClient$BatcherState result = new JavaClient$BatcherState(this, (byte) 0);
      // Snapshot of bits taken before the list bits are cleared below; only its presence bits 0x10
      // and 0x20 are read later.
      int from_bitField0_ = bits;
      // An owned list is wrapped read-only and its bit cleared. The message and the builder then
      // share one list, and the next add on this builder copies it, so the built message does not
      // see later adds.
      if (((bits & 0x00000001) == 0x00000001)) {
        objectIds = Collections.unmodifiableList(objectIds);
        bits = (bits & ~0x00000001);
      }
      result.objectIds = objectIds;
      if (((bits & 0x00000002) == 0x00000002)) {
        ackedObjectIds = Collections.unmodifiableList(ackedObjectIds);
        bits = (bits & ~0x00000002);
      }
      result.ackedObjectIds = ackedObjectIds;
      if (((bits & 0x00000004) == 0x00000004)) {
        invalidations = Collections.unmodifiableList(invalidations);
        bits = (bits & ~0x00000004);
      }
      result.invalidations = invalidations;
      if (((bits & 0x00000008) == 0x00000008)) {
        registrationSubtrees = Collections.unmodifiableList(registrationSubtrees);
        bits = (bits & ~0x00000008);
      }
      result.registrationSubtrees = registrationSubtrees;
      // The message keeps only the optional-field bits, shifted down.
      int to_bitField0_ = 0;
      // Example: builder bits 0x3F (all four lists owned, both messages set) give result.bits 0x3,
      // and the builder is left at 0x30.
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000001;
      }
      // Assigned whether or not its bit is set, so an unset field still reads back as the default
      // instance.
      result.initializeMessage = initializeMessage;
      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000002;
      }
      result.infoMessage = infoMessage;
      result.bits = to_bitField0_;
      return result;
    }

    private JavaClient$BatcherState$Builder copy() {
      // Builds a snapshot and merges it into a fresh builder. Because that builder's lists are
      // empty it adopts the snapshot's read-only lists, and the lists stay shared until either
      // builder adds.
      return new JavaClient$BatcherState$Builder().mergeFrom(buildPartial());
    }

  static JavaClient$BatcherState$Builder create() {
    return new JavaClient$BatcherState$Builder();
  }

  // Builds a parsed message and reports a missing required field as a parse error.
  static JavaClient$BatcherState buildParsed(JavaClient$BatcherState$Builder builder)
      throws InvalidProtocolBufferException {
    // Since isValid always returns true, the buildPartial result is returned as is.
    JavaClient$BatcherState result = builder.buildPartial();
    if (!result.isValid()) {
      throw new UninitializedMessageException().a();
    }
    return result;
  }

  /**
   * The no-argument one-letter overrides and clone each return a separate builder from copy, while
   * the two-argument overrides lead into the private tag loop.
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
