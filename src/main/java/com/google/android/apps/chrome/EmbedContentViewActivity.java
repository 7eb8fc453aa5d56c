package com.google.android.apps.chrome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.chromium.content.browser.ContentView;
import org.chromium.content.browser.LoadUrlParams;

/**
 * Shows one web page, such as a help or privacy page, in a plain window with a title.
 */
public class EmbedContentViewActivity extends ChromeBaseActivity {
    private static final String TITLE = "title";
    private static final String URL = "url";

    public static void show(Context context, String title, String url) {
        Intent intent = new Intent(context, EmbedContentViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(TITLE));
        ContentView contentView = new ContentView(this);
        // The link transition: the user followed a link to the page.
        contentView.loadUrl(new LoadUrlParams(getIntent().getStringExtra(URL), 0));
        setContentView(contentView);
    }
}
