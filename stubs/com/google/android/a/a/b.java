/*
 * Stand-in for the platform's hidden multipart part: one part of a multipart entity (see a).
 */
package com.google.android.a.a;

import org.apache.http.entity.mime.MultipartEntityBuilder;

public abstract class b {
    abstract void addTo(MultipartEntityBuilder builder);
}
