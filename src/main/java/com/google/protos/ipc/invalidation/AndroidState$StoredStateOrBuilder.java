package com.google.protos.ipc.invalidation;

/** Implemented by the message and its builder, which share no accessor names. */
public interface AndroidState$StoredStateOrBuilder {
}
