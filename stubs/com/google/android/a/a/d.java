/*
 * Stand-in for the platform's hidden multipart string part: a named text value, sent as UTF-8
 * text/plain through httpmime.
 */
package com.google.android.a.a;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import java.nio.charset.StandardCharsets;

public class d extends b {
    private final String mName;
    private final String mValue;

    public d(String name, String value) {
        mName = name;
        mValue = value;
    }

    @Override
    void addTo(MultipartEntityBuilder builder) {
        builder.addTextBody(mName, mValue,
                ContentType.create("text/plain", StandardCharsets.UTF_8));
    }
}
