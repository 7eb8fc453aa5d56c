// Stand-in for the short-named protobuf lite runtime, a replacement of its own (see ByteString).
// A marker: the enums name their number getter getNumber() or a(), so it declares neither.
package com.google.protobuf;

public interface Internal$EnumLite {
}
