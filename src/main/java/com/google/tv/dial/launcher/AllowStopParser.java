/*
 * Sets the allow-stop flag from one config field: empty defaults to true, and otherwise only "1"
 * allows stop.
 */
package com.google.tv.dial.launcher;

import android.text.TextUtils;

final class AllowStopParser implements AppConfigParser {
  @Override public boolean parse(AppConfig config, String value) {
    config.setAllowStop(!TextUtils.isEmpty(value) ? "1".equals(value) : true);
    return true;
  }
}
