package com.google.android.apps.chrome.webapp;
