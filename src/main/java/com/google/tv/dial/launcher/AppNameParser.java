/*
 * Stores the app name field; an empty value fails the parse, which makes the whole config string
 * rejected.
 */
package com.google.tv.dial.launcher;

import android.text.TextUtils;

final class AppNameParser implements AppConfigParser {
  @Override public boolean parse(AppConfig config, String value) {
    if (TextUtils.isEmpty(value)) {
      return false;
    }
    config.setAppName(value);
    return true;
  }
}
