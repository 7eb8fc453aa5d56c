package com.google.tv.cast.receiver;

/**
 * Type of command sent from system controllers. The names must match the "type" strings of the
 * received messages.
 */
enum CommandType {
  GET_VOLUME,
  SET_VOLUME,
  GET_MUTED,
  SET_MUTED,
  /**
   * Used only in outgoing notifications. No handler is registered for it.
   */
  VOLUME_CHANGED,
}
