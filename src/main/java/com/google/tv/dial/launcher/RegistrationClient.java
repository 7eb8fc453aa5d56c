package com.google.tv.dial.launcher;

import android.content.Context;

// TEMPORARY placeholder while the rest builds.
final class RegistrationClient {
  void register(Context context, String location, String deviceId) {
  }
}
