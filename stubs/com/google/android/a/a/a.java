/*
 * Stand-in for the platform's hidden multipart HTTP entity (multipart/form-data from parts, in
 * the order given). It hands on to httpmime's MultipartEntityBuilder.
 */
package com.google.android.a.a;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public class a extends HttpEntityWrapper {
    public a(b[] parts) {
        super(build(parts));
    }

    private static HttpEntity build(b[] parts) {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        for (b part : parts) {
            part.addTo(builder);
        }
        return builder.build();
    }
}
