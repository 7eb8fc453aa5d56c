package com.google.android.tv.resources;

public final class R {}
