package com.google.android.apps.chrome;

import android.app.PendingIntent;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Browser;
import android.text.TextUtils;

/**
 * Turns the intents the browser receives into what it opens: a web search, or a URL in the tab
 * that its {@link IntentHandler$TabOpenType} names.
 */
public class IntentHandler {
    /** Receives what an intent asks the browser to open. */
    public interface IntentHandlerDelegate {
        void processUrlViewIntent(String url, String headers, IntentHandler$TabOpenType tabOpenType,
                String snapshotId, String externalAppId, int tabIdToBringToFront);

        void processWebSearchIntent(String query);
    }

    /** The id of the tab to show; honoured in trusted intents only. */
    public static final String EXTRA_TAB_ID = "com.google.android.apps.chrome.tab_id";
    private static final String EXTRA_SNAPSHOT_ID = "Chrome_SnapshotID";
    /** A PendingIntent of this application: proof that the intent comes from the browser. */
    private static final String EXTRA_TRUSTED_TOKEN = "com.google.android.apps.chrome.trusted";

    private final IntentHandlerDelegate mDelegate;
    private final String mPackageName;
    private final boolean mTestIntentsEnabled;

    public IntentHandler(IntentHandlerDelegate delegate, String packageName,
            boolean testIntentsEnabled) {
        mDelegate = delegate;
        mPackageName = packageName;
        mTestIntentsEnabled = testIntentsEnabled;
    }

    /** Starts an activity with an intent that the browser will trust when it receives it. */
    public static void startActivityForTrustedIntent(Intent intent, Context context) {
        intent.putExtra(EXTRA_TRUSTED_TOKEN, PendingIntent.getActivity(
                context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        context.startActivity(intent);
    }

    /** Trusted intents come from the browser itself; with test intents enabled, all do. */
    private boolean isIntentTrusted(Intent intent) {
        if (mTestIntentsEnabled) return true;
        Object token = intent.getParcelableExtra(EXTRA_TRUSTED_TOKEN);
        return token instanceof PendingIntent
                && mPackageName.equals(((PendingIntent) token).getCreatorPackage());
    }

    /**
     * An intent is ignored if its extras cannot be read, or if another application asks to
     * open a javascript: URL or one of the browser's own chrome:// pages.
     */
    public boolean shouldIgnoreIntent(Context context, Intent intent) {
        try {
            intent.getBooleanExtra(Browser.EXTRA_CREATE_NEW_TAB, false);
        } catch (RuntimeException e) {
            return true;
        }
        String scheme = intent.getScheme();
        if ("javascript".equalsIgnoreCase(scheme)) return true;
        return "chrome".equalsIgnoreCase(scheme) && !isIntentTrusted(intent);
    }

    /**
     * @return Whether the intent opens something: a search (ACTION_SEARCH, ACTION_WEB_SEARCH)
     *         or a URL (ACTION_VIEW).
     */
    public boolean onNewIntent(Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SEARCH.equals(action) || Intent.ACTION_WEB_SEARCH.equals(action)) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            if (TextUtils.isEmpty(query)) return false;
            mDelegate.processWebSearchIntent(query);
            return true;
        }
        String url = intent.getDataString();
        if (!Intent.ACTION_VIEW.equals(action) || TextUtils.isEmpty(url)) return false;

        boolean trusted = isIntentTrusted(intent);
        String appId = intent.getStringExtra(Browser.EXTRA_APPLICATION_ID);
        int tabId = trusted ? intent.getIntExtra(EXTRA_TAB_ID, -1) : -1;
        IntentHandler$TabOpenType type;
        if (tabId >= 0) {
            type = IntentHandler$TabOpenType.BRING_TAB_TO_FRONT;
        } else if (intent.getBooleanExtra(Browser.EXTRA_CREATE_NEW_TAB, false)) {
            type = IntentHandler$TabOpenType.OPEN_NEW_TAB;
        } else if (appId == null) {
            type = IntentHandler$TabOpenType.REUSE_URL_MATCHING_TAB_ELSE_NEW_TAB;
        } else if (appId.equals(mPackageName)) {
            type = IntentHandler$TabOpenType.CLOBBER_CURRENT_TAB;
        } else {
            type = IntentHandler$TabOpenType.REUSE_APP_ID_MATCHING_TAB_ELSE_NEW_TAB;
        }
        mDelegate.processUrlViewIntent(url, getHeaders(intent), type,
                intent.getStringExtra(EXTRA_SNAPSHOT_ID), appId, tabId);
        return true;
    }

    /** The extra headers of Browser.EXTRA_HEADERS as "Name: value" lines, or null. */
    private static String getHeaders(Intent intent) {
        Bundle headers = intent.getBundleExtra(Browser.EXTRA_HEADERS);
        if (headers == null) return null;
        StringBuilder result = new StringBuilder();
        for (String name : headers.keySet()) {
            if (result.length() > 0) result.append("\r\n");
            result.append(name).append(": ").append(headers.getString(name));
        }
        return result.toString();
    }
}
