package com.google.android.apps.chrome;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The sections of the New Tab Page, named by the hashtag of its URL (chrome://newtab/#bookmarks),
 * and the section last chosen, which a bare New Tab Page URL opens again.
 */
public class NewTabPageUtil {
    static final String NTP_URL = "chrome://newtab/";
    private static final String PREF_LAST_SECTION = "ntp_last_section";

    /** A section of the New Tab Page. */
    public enum NTPSection {
        INCOGNITO("incognito"),
        MOST_VISITED("most_visited"),
        BOOKMARKS("bookmarks"),
        OPEN_TABS("open_tabs");

        private final String mHashtag;

        NTPSection(String hashtag) {
            mHashtag = hashtag;
        }

        public String getHashtag() {
            return mHashtag;
        }

        /** The section that the URL's hashtag names, or null. */
        static NTPSection fromUrl(String url) {
            if (url == null || !url.startsWith(NTP_URL + "#")) return null;
            String hashtag = url.substring(NTP_URL.length() + 1);
            for (NTPSection section : values()) {
                if (hashtag.equals(section.mHashtag)) return section;
            }
            return null;
        }
    }

    /**
     * A bare New Tab Page URL gets a section: incognito for incognito tabs, else the one chosen
     * last (most visited at first). Other URLs are returned as they are.
     */
    public static String appendNtpSectionIfNeeded(Context context, boolean incognito, String url) {
        if (!NTP_URL.equals(url) && !(NTP_URL + "#").equals(url)) return url;
        NTPSection section = incognito ? NTPSection.INCOGNITO : NTPSection.valueOf(
                PreferenceManager.getDefaultSharedPreferences(context).getString(
                        PREF_LAST_SECTION, NTPSection.MOST_VISITED.name()));
        return NTP_URL + "#" + section.getHashtag();
    }

    /**
     * @return The section that the URL shows, or null if it shows none; a section of a normal
     *         tab is kept as the one chosen last.
     */
    public static NTPSection setSelectedNtpSection(Context context, boolean incognito,
            String url) {
        NTPSection section = NTPSection.fromUrl(url);
        if (section != null && !incognito && section != NTPSection.INCOGNITO) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString(PREF_LAST_SECTION, section.name()).apply();
        }
        return section;
    }
}
