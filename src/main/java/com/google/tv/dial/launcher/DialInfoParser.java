/*
 * Copies the dial-info field as is, empty included; this parser never fails.
 */
package com.google.tv.dial.launcher;

final class DialInfoParser implements AppConfigParser {
  @Override public boolean parse(AppConfig config, String value) {
    config.setDialInfo(value);
    return true;
  }
}
