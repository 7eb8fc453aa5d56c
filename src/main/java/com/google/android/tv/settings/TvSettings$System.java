package com.google.android.tv.settings;
