/*
 * Sets the allow-empty-POST-data flag from one config field: only "1" gives true, and empty or any
 * other value gives false.
 */
package com.google.tv.dial.launcher;

import android.text.TextUtils;

final class AllowEmptyPostDataParser implements AppConfigParser {
  @Override public boolean parse(AppConfig config, String value) {
    config.setAllowEmptyPostData(!TextUtils.isEmpty(value) ? "1".equals(value) : false);
    return true;
  }
}
