/*
 * Builds the new tab page as an inflated Android view and exposes it through the PageInfo
 * contract: title, URL, background color, view and snapshot bitmaps. The constructor routes search
 * box taps to a caller-supplied listener and makes two buttons load fragment URLs of the web new
 * tab page in the given tab. Snapshots draw the view onto a fresh bitmap.
 */
package com.google.android.apps.chrome.ntp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.Tab;

import org.chromium.content.browser.PageInfo;

public class NewTabPage implements PageInfo {
    /**
     * Being a false constant, isNativeNTPEnabled always returns false.
     */
    private static final boolean sIsNativeNTPEnabled = false;
    private String mTitle;
    private final View mView;

    public NewTabPage(Context context, View.OnClickListener searchBoxOnClickListener,
                final Tab tab) {
        mTitle = context.getResources().getString(R.string.newtab);
        // Inflated with no parent, so the view is not attached anywhere until a caller adds the
        // one returned by getView.
        mView = LayoutInflater.from(context).inflate(R.layout.new_tab_page, null);

        View searchBoxView = mView.findViewById(R.id.search_box);
        searchBoxView.setOnClickListener(searchBoxOnClickListener);

        View bookmarksButton = mView.findViewById(R.id.bookmarks_button);
        bookmarksButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tab.loadUrl("chrome://newtab/#bookmarks", null, 0);
            }
        });

        View otherDevicesButton = mView.findViewById(R.id.other_devices_button);
        otherDevicesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tab.loadUrl("chrome://newtab/#open_tabs", null, 0);
            }
        });
    }

    /**
     * @return Whether the native new tab page should be shown.
     */
    public static boolean isNativeNTPEnabled() {
        return sIsNativeNTPEnabled;
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public Bitmap getBitmap() {
        // Uses the view's current laid-out size.
        return getBitmap(mView.getWidth(), mView.getHeight());
    }

    @Override
    public Bitmap getBitmap(int width, int height) {
        Bitmap bitmap;
        try {
            // ARGB_8888 takes four bytes per pixel, so 1080 by 1920 needs about 8.3 MB.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            mView.draw(canvas);
        } catch (OutOfMemoryError e) {
            // Running out of memory yields null rather than an error, so callers must handle a
            // null snapshot.
            bitmap = null;
        }

        return bitmap;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getUrl() {
        return "chrome://newtab/";
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public boolean isReadyForSnapshot() {
        return true;
    }
}
