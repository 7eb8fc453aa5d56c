/*
 * Sets use-channel (only "1" gives true; the default is false) and fails when a channel app has no
 * URL, which relies on the URL being parsed first.
 */
package com.google.tv.dial.launcher;

import android.text.TextUtils;

final class UseChannelParser implements AppConfigParser {
  @Override public boolean parse(AppConfig config, String value) {
    config.setUseChannel(!TextUtils.isEmpty(value) ? "1".equals(value) : false);
    if (config.isUseChannel() && TextUtils.isEmpty(config.getUrl())) {
      // URL must be specified in this case.
      return false;
    }
    return true;
  }
}
