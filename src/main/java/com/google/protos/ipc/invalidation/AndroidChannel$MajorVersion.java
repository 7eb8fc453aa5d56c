/*
 * Enumerates two major versions, INITIAL and BATCH, each carrying the integer that getNumber
 * reports as its protobuf enum number.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.Internal$EnumLite;

public enum AndroidChannel$MajorVersion implements Internal$EnumLite {
  INITIAL(0),
  BATCH(1);

  static {
    new AndroidChannel$MajorVersion$1();
  }

  private final int number;

  private AndroidChannel$MajorVersion(int number) {
    this.number = number;
  }

  public final int getNumber() {
    return number;
  }
}
