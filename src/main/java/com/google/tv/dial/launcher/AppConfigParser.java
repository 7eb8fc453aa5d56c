package com.google.tv.dial.launcher;

/**
 * Parser interface for each app config field.
 */

interface AppConfigParser {

  /**
   * Parse and update given config with input value.
   * 
   * @param config the app config to be updated
   * @param value the input value string.
   * @return true if parsing successful.
   */
  public boolean parse(AppConfig config, String value);
}
