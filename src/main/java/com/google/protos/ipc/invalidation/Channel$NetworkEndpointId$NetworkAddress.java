/*
 * Lists the three network address kinds with their wire numbers 1, 113 and 114. forNumber maps a
 * number back to its constant and returns null for any other value, which lets the builder's
 * parser drop unknown numbers.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.Internal$EnumLite;

public enum Channel$NetworkEndpointId$NetworkAddress
  implements Internal$EnumLite
{
  TEST(1),
  ANDROID(113),
  LCS(114);

  private final int number;

  static
  {
    new Channel$NetworkEndpointId$NetworkAddress$1();
  }

  Channel$NetworkEndpointId$NetworkAddress(int number)
  {
    this.number = number;
  }

  public static Channel$NetworkEndpointId$NetworkAddress forNumber(int value)
  {
    Channel$NetworkEndpointId$NetworkAddress address;
    switch (value)
    {
    case 1:
      address = TEST;
      break;
    case 113:
      address = ANDROID;
      break;
    case 114:
      address = LCS;
      break;
    default:
      address = null;
      break;
    }
    return address;
  }

  public final int getNumber()
  {
    return this.number;
  }
}
