/*
 * Pairs each config key with the parser for its field. The declaration order is the column order
 * of the '|'-separated config string, because the i-th value is handed to the i-th constant's
 * parser.
 */
package com.google.tv.dial.launcher;

/**
 * Each AppConfig field will have one parser.
 */
enum AppConfigField {
  /**
   * URL must come before USE_CHANNEL, because that parser fails a channel app when no URL has been
   * set yet.
   */
  APP_NAME("app_name", new AppNameParser()),
  URL("url", new UrlParser()),
  ALLOW_EMPTY_POST_DATA("allow_empty_post_data", new AllowEmptyPostDataParser()),
  DEFAULT_POST_DATA("default_post_data", new DefaultPostDataParser()),
  ALLOW_STOP("allow_stop", new AllowStopParser()),
  USE_CHANNEL("use_channel", new UseChannelParser()),
  ENABLED("enabled", new EnabledParser()),
  DIAL_INFO("dial_info", new DialInfoParser()),
  IGNORE_POST_IF_RUNNING("ignore_post_if_running", new IgnorePostIfRunningParser()); 

  final String key;
  final AppConfigParser parser;

  AppConfigField(String key, AppConfigParser parser) {
    this.key = key;
    this.parser = parser;
  }
}
