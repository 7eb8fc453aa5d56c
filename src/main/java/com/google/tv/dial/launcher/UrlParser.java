/*
 * Copies the URL field as is, empty included; this parser never fails.
 */
package com.google.tv.dial.launcher;

final class UrlParser implements AppConfigParser {
  @Override public boolean parse(AppConfig config, String value) {
    config.setUrl(value);
    return true;
  }
}
