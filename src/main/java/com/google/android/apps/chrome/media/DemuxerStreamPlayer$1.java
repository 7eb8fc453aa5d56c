package com.google.android.apps.chrome.media;
