/*
 * Defines the three status codes with the numbers 1, 2 and 3. a(int) maps a number back to its
 * constant and returns null for any other number, which the StatusP builder's read loop uses to
 * drop unknown codes.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.Internal$EnumLite;

public enum ClientProtocol$StatusP$Code
  implements Internal$EnumLite
{
  SUCCESS(1), TRANSIENT_FAILURE(2), PERMANENT_FAILURE(3);

  private final int d;

  private ClientProtocol$StatusP$Code(int value)
  {
    this.d = value;
  }

  public final int a() { return this.d; } 
  public static ClientProtocol$StatusP$Code a(int value) {
    ClientProtocol$StatusP$Code code;
    switch (value) {
    case 1:
      code = SUCCESS;
      break;
    case 2:
      code = TRANSIENT_FAILURE;
      break;
    case 3:
      code = PERMANENT_FAILURE;
      break;
    default:
      code = null;
    }

    return code;
  }

  static
  {
    // Instantiates the value map class; the instance is not kept
    new ClientProtocol$StatusP$Code$1();
  }
}
