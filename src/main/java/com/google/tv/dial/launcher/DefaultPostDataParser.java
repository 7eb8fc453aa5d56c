/*
 * Stores non-empty default POST data and then allows empty POST data, because the default is used
 * instead; empty input changes nothing.
 */
package com.google.tv.dial.launcher;

import android.text.TextUtils;

final class DefaultPostDataParser implements AppConfigParser {
  @Override public boolean parse(AppConfig config, String value) {
    if (!TextUtils.isEmpty(value)) {
      config.setDefaultPostData(value);
      config.setAllowEmptyPostData(true);
    }
    return true;
  }
}
