package com.google.android.apps.chrome.appwidget.bookmarks;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.apps.chrome.R;

/**
 * The home-screen widgets that show the browser's bookmarks.
 */
public class BookmarkThumbnailWidgetProvider extends AppWidgetProvider {
    /** Tells each placed widget that the bookmarks may have changed. */
    public static void refreshAllWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(
                new ComponentName(context, BookmarkThumbnailWidgetProvider.class));
        if (ids.length > 0) manager.notifyAppWidgetViewDataChanged(ids, R.id.bookmarks_list);
    }
}
