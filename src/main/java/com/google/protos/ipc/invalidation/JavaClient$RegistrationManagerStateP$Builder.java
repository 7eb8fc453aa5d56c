/*
 * Builds a RegistrationManagerStateP from two repeated lists, registered object ids and
 * registrations, and one optional registration summary. Lists are copy-on-write: each may be
 * shared with a built or merged message until an add copies it into a private ArrayList.
 * buildPartial hands a read-only wrapper to the message and clears the ownership bit.
 * mergeFrom(message) appends or adopts lists and merges the summary, and the private tag loop
 * reads tags 10, 18 and 26. buildPartial moves the summary's bit from 0x2 down to the message's
 * 0x1.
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

public final class JavaClient$RegistrationManagerStateP$Builder extends GeneratedMessageLite$Builder
    implements JavaClient$RegistrationManagerStatePOrBuilder {

  /**
   * Package-private; builders come from create or newBuilder.
   */
  JavaClient$RegistrationManagerStateP$Builder() {}

  // Bits 0x1 and 0x4 mark lists that are already private copies, 0x2 the set summary.
  private int bits;
  /**
   * Starts as the shared empty list, which must be copied before anything is added to it.
   */
  private List registeredObjectIds = Collections.emptyList();

  public final JavaClient$RegistrationManagerStateP$Builder addAllRegisteredObjectIds(
      Iterable values) {
    // The list is made a private copy first, so a list shared with a built message is not the one
    // passed with values to GeneratedMessageLite$Builder.a.
    ensureRegisteredObjectIdsMutable();
    GeneratedMessageLite$Builder.a(
        values, registeredObjectIds);
    return this;
  }

  private void ensureRegisteredObjectIdsMutable() {
    // A clear bit 0x1 means the list may be the empty default, a built message's read-only list or
    // an adopted one, so it is copied into a new ArrayList and the bit is set.
    if ((bits & 0x00000001) != 0x00000001) {
      registeredObjectIds = new ArrayList<>(registeredObjectIds);
      bits |= 0x00000001;
     }
  }

  private ClientProtocol$RegistrationSummary summary =
      ClientProtocol$RegistrationSummary.getDefaultInstance();


  public final JavaClient$RegistrationManagerStateP$Builder setSummary(
      ClientProtocol$RegistrationSummary value) {
    // Null is rejected before the field or bit changes.
    if (value == null) {
      throw new NullPointerException();
    }
    this.summary = value;
    // The bit is set even for the default instance, so the built message will report hasSummary as
    // true.
    bits |= 0x00000002;
    return this;
  }

  private List registrations =
      Collections.emptyList();


  public final JavaClient$RegistrationManagerStateP$Builder addRegistration(
      ClientProtocol$RegistrationP value) {
    // A null is rejected before the list is copied or changed.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRegistrationsMutable();
    registrations.add(value);

    return this;
  }

  private void ensureRegistrationsMutable() {
    // Same copy-on-write rule as registered object ids, tracked by bit 0x4.
    if ((bits & 0x00000004) != 0x00000004) {
      registrations = new ArrayList<>(registrations);
      bits |= 0x00000004;
     }
  }

    public final JavaClient$RegistrationManagerStateP$Builder mergeFrom(JavaClient$RegistrationManagerStateP other) {
      // The check compares references, so only the shared default instance returns early.
      if (other == JavaClient$RegistrationManagerStateP.getDefaultInstance()) return this;
      if (!other.registeredObjectIds.isEmpty()) {
        // An empty list here adopts other's list without copying and clears bit 0x1, so a later
        // add copies it. Otherwise other's ids are appended after this builder's, e.g. [x] merged
        // with [y] gives [x, y].
        if (registeredObjectIds.isEmpty()) {
          registeredObjectIds = other.registeredObjectIds;
          bits = (bits & ~0x00000001);
        } else {
          ensureRegisteredObjectIdsMutable();
          registeredObjectIds.addAll(other.registeredObjectIds);
        }

      }
      if (other.hasSummary()) {
        ClientProtocol$RegistrationSummary v = other.getSummary();
        // The summaries are combined only when this builder already holds a non-default one, with
        // the current summary as the base; otherwise v replaces it.
        if (((bits & 0x00000002) == 0x00000002) &&
            summary !=
            ClientProtocol$RegistrationSummary.getDefaultInstance()) {
          summary =
            ClientProtocol$RegistrationSummary.newBuilder(
            summary).mergeFrom(v).buildPartial();
        } else {
          summary = v;
        }
        bits |= 0x00000002;
      }
      // Same adopt-or-append rule for registrations, with bit 0x4.
      if (!other.registrations.isEmpty()) {
        if (registrations.isEmpty()) {
          registrations = other.registrations;
          bits = (bits & ~0x00000004);
        } else {
          ensureRegistrationsMutable();
          registrations.addAll(other.registrations);
        }

      }
      return this;
    }

    // Reads fields until the end tag or a tag that cannot be skipped.
    private JavaClient$RegistrationManagerStateP$Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      // Runs until a zero tag arrives or input.b returns false for an unlisted tag; elements read
      // before that stay in the lists.
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!input.b(tag)) {
              return this;
            }
            break;
          }
          // 10 is (1 << 3) | 2, field 1. This element is appended inline rather than through an
          // add method: a null from buildPartial is rejected, then the list is made private before
          // the add.
          case 10: {
            ClientProtocol$ObjectIdP$Builder subBuilder = ClientProtocol$ObjectIdP.newBuilder();
            input.a(subBuilder, extensionRegistry);
            ClientProtocol$ObjectIdP value = subBuilder.buildPartial();
            if (value == null) {
              throw new NullPointerException();
            }
            ensureRegisteredObjectIdsMutable();
            registeredObjectIds.add(value);
            break;
          }
          // 18 is (2 << 3) | 2. The sub-builder starts from the current summary when bit 0x2 is
          // set, so repeated occurrences merge.
          case 18: {
            ClientProtocol$RegistrationSummary$Builder subBuilder = ClientProtocol$RegistrationSummary.newBuilder();
            if ((bits & 0x00000002) == 0x00000002) {
              subBuilder.mergeFrom(summary);
            }
            input.a(subBuilder, extensionRegistry);
            setSummary(subBuilder.buildPartial());
            break;
          }
          // 26 is (3 << 3) | 2, field 3; each occurrence appends one registration in input order.
          case 26: {
            ClientProtocol$RegistrationP$Builder subBuilder = ClientProtocol$RegistrationP.newBuilder();
            input.a(subBuilder, extensionRegistry);
            addRegistration(subBuilder.buildPartial());
            break;
          }
        }
      }
    }

    /**
     * isValid always returns true, so build returns the buildPartial result.
     */
    public final JavaClient$RegistrationManagerStateP build() {
      JavaClient$RegistrationManagerStateP result = buildPartial();
      if (!result.isValid()) {
        throw new UninitializedMessageException();
      }
      return result;
    }

    public final JavaClient$RegistrationManagerStateP buildPartial() {
      JavaClient$RegistrationManagerStateP result = new JavaClient$RegistrationManagerStateP(this, (byte) 0);
      // Snapshot taken before the list bits are cleared; only its summary bit 0x2 is read later.
      int from_bitField0_ = bits;
      // An owned list is wrapped read-only and its bit cleared, so the message and the builder
      // share it until the next add copies it.
      if (((bits & 0x00000001) == 0x00000001)) {
        registeredObjectIds = Collections.unmodifiableList(registeredObjectIds);
        bits = (bits & ~0x00000001);
      }
      result.registeredObjectIds = registeredObjectIds;
      // Example: builder bits 0x7 (both lists owned, summary set) give result.bits 0x1 and leave
      // the builder at 0x2.
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000001;
      }
      result.summary = summary;
      if (((bits & 0x00000004) == 0x00000004)) {
        registrations = Collections.unmodifiableList(registrations);
        bits = (bits & ~0x00000004);
      }
      result.registrations = registrations;
      result.bits = to_bitField0_;
      return result;
    }

    private JavaClient$RegistrationManagerStateP$Builder copy() {
      // A new builder is merged from a snapshot; it adopts the snapshot's read-only lists, which
      // stay shared until either builder adds.
      return new JavaClient$RegistrationManagerStateP$Builder().mergeFrom(buildPartial());
    }

  static JavaClient$RegistrationManagerStateP$Builder create() {
    return new JavaClient$RegistrationManagerStateP$Builder();
  }

  // Builds a parsed message and reports a missing required field as a parse error.
  static JavaClient$RegistrationManagerStateP buildParsed(JavaClient$RegistrationManagerStateP$Builder builder)
      throws InvalidProtocolBufferException {
    // Since isValid always returns true, the buildPartial result is returned as is.
    JavaClient$RegistrationManagerStateP result = builder.buildPartial();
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
