package com.google.tv.cast.receiver;

/**
 * Type of message sent to system controllers. Notifications are used for updating system
 * controllers. Response messages correspond to the control messages.
 */
enum MessageType {
  /**
   * toString gives the constant's name, which is the "type" string sent to controllers.
   */
  RESPONSE,
  NOTIFICATION
}
