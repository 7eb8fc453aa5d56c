package com.google.protos.ipc.invalidation;

/**
 * The value map that the enum creates in its static block; the instance is discarded and nothing
 * looks values up through it.
 */
final class ClientProtocol$StatusP$Code$1 {
}
