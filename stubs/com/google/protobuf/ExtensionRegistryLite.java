// Stand-in for the short-named protobuf lite runtime, a replacement of its own (see ByteString).
// The messages have no extensions, so the registry is always the empty one.
package com.google.protobuf;

public class ExtensionRegistryLite {
  private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

  public static ExtensionRegistryLite getEmptyRegistry() {
    return EMPTY;
  }
}
