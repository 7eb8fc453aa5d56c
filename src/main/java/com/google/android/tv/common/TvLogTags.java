/*
 * Records structured entries in the Android event log. Each public static method pairs one fixed
 * integer tag constant with its own argument list and hands both to EventLog.writeEvent,
 * discarding the int that call returns. The class holds no mutable state and needs no setup or
 * call order, so any thread can call any method at any time. Tag values fall in two bands:
 * 71001–71007 for the QSB_ constants and 1290001–1292003 for the rest, laid out in runs of
 * consecutive numbers per prefix with gaps between runs.
 */
package com.google.android.tv.common;

import android.util.EventLog;

/**
 * Works as a static-only namespace: every constant and method is static, so callers write
 * TvLogTags.writeX(...) and nothing is shared between calls beyond the constants themselves.
 */
public class TvLogTags {
        /**
         * Private, so no other class can create an instance; there is nothing per-instance to
         * hold.
         */
        private TvLogTags() {
        }
        /**
         * Each tag constant is public so code that reads the log can match records by number. Keep
         * values unique within the class, because the tag is the only thing that tells one record
         * type from another. Changing an existing value splits new records from older ones filed
         * under the old number.
         */
        public static final int CHROME_WEB_URL_VISITED = 1290301;

        public static void writeChromeWebUrlVisited(java.lang.String url) {
                // With exactly one String after the tag, this binds to the
                // EventLog.writeEvent(int, String) overload, so the payload is a bare string
                // rather than a list. Adding a second argument would switch the call to the
                // Object... overload and change the payload's shape for anyone parsing these
                // records.
                EventLog.writeEvent(CHROME_WEB_URL_VISITED, url);
        }

        public static final int CHROME_PLUGIN_CRASH = 1290302;

        public static void writeChromePluginCrash(java.lang.String name,
                java.lang.String url) {
                // With two or more arguments the call binds to writeEvent(int, Object...). Java
                // packs name and url into a new array in that order, so the payload is a two-item
                // list whose positions, not names, identify the fields.
                EventLog.writeEvent(CHROME_PLUGIN_CRASH, name, url);
        }

        public static final int CHROME_TAB_CRASH = 1290303;

        public static void writeChromeTabCrash(java.lang.String url,
                int numberOfTabCrashes) {
                // numberOfTabCrashes is autoboxed to Integer inside the varargs array, so it is
                // stored as a numeric field, not text. For example, (url, 3) is recorded as a list
                // holding the url string followed by the integer 3.
                EventLog.writeEvent(CHROME_TAB_CRASH, url, numberOfTabCrashes);
        }

        public static final int TV_DISPLAY_MODE = 1290101;

        public static void writeTvDisplayMode(java.lang.String values) {
                EventLog.writeEvent(TV_DISPLAY_MODE, values);
        }

        public static final int TV_OVERSCAN = 1290102;

        public static void writeTvOverscan(java.lang.String values) {
                // values is written exactly as passed. Nothing here checks length or format, so
                // whatever string the caller builds goes straight to the log.
                EventLog.writeEvent(TV_OVERSCAN, values);
        }

        public static final int TV_EDID = 1290103;

        public static void writeTvEdid(java.lang.String raw) {
                // raw takes the single-String overload like the other one-string writers, so the
                // payload is the string itself with no wrapping list.
                EventLog.writeEvent(TV_EDID, raw);
        }

        public static final int TV_URL_REQUESTED = 1290201;

        public static void writeTvUrlRequested(java.lang.String url) {
                // TV_URL_REQUESTED and TV_URL_VISITED carry the same one-string payload, so only
                // the tag value separates a request record from a visit record.
                EventLog.writeEvent(TV_URL_REQUESTED, url);
        }

        public static final int TV_URL_VISITED = 1290202;

        public static void writeTvUrlVisited(java.lang.String url) {
                EventLog.writeEvent(TV_URL_VISITED, url);
        }

        public static final int TV_MEDIA_DEVICE_LINEUPS = 1290203;

        public static void writeTvMediaDeviceLineups(java.lang.String transportType, java.lang.String propertyName, java.lang.String parameterName, java.lang.String parameterValue) {
                // Four strings in a fixed order: transportType, propertyName, parameterName,
                // parameterValue. Swapping two of them still compiles, because all four share one
                // type, but it shifts each value into another field's position for readers.
                EventLog.writeEvent(TV_MEDIA_DEVICE_LINEUPS, transportType, propertyName, parameterName, parameterValue);
        }

        public static final int NETWORK_UP = 1290001;

        public static void writeNetworkUp(java.lang.String uid) {
                EventLog.writeEvent(NETWORK_UP, uid);
        }

        public static final int NETWORK_DOWN = 1290002;

        public static void writeNetworkDown(java.lang.String uid) {
                // Same payload shape as writeNetworkUp; NETWORK_UP (1290001) and NETWORK_DOWN
                // (1290002) are the only difference between the two records.
                EventLog.writeEvent(NETWORK_DOWN, uid);
        }

        public static final int LAUNCHER_QUICKLIST_LAUNCH = 1290501;

        public static void writeLauncherQuicklistLaunch() {
                // With no payload arguments the call binds to the Object... overload with an empty
                // array, so the record holds only its tag. Each such event counts an occurrence
                // and carries nothing else.
                EventLog.writeEvent(LAUNCHER_QUICKLIST_LAUNCH);
        }

        public static final int LAUNCHER_ALL_ITEMS_LAUNCH = 1290502;

        public static void writeLauncherAllItemsLaunch() {
                EventLog.writeEvent(LAUNCHER_ALL_ITEMS_LAUNCH);
        }

        public static final int LAUNCHER_SYSTEM_PANEL_LAUNCH = 1290503;

        public static void writeLauncherSystemPanelLaunch() {
                EventLog.writeEvent(LAUNCHER_SYSTEM_PANEL_LAUNCH);
        }

        public static final int PHOTOS_FIRST_RUN = 1291201;

        public static void writePhotosFirstRun() {
                EventLog.writeEvent(PHOTOS_FIRST_RUN);
        }

        public static final int PHOTOS_STARTED = 1291202;

        public static void writePhotosStarted() {
                EventLog.writeEvent(PHOTOS_STARTED);
        }

        public static final int PHOTOS_AGGREGATE_ACCOUNTS = 1291203;

        public static void writePhotosAggregateAccounts(java.lang.String accountType, int numberOfAlbums, int numberOfContacts) {
                // accountType comes first, then the two counts as boxed Integers. For example,
                // ("x", 4, 10) is recorded as the list "x", 4, 10 in that order.
                EventLog.writeEvent(PHOTOS_AGGREGATE_ACCOUNTS, accountType, numberOfAlbums, numberOfContacts);
        }

        public static final int PHOTOS_CONTACTS_PER_ACCOUNT = 1291204;

        public static void writePhotosContactsPerAccount(java.lang.String accountType, int numberOfContacts) {
                EventLog.writeEvent(PHOTOS_CONTACTS_PER_ACCOUNT, accountType, numberOfContacts);
        }

        public static final int PHOTOS_ALBUMS_PER_ACCOUNT = 1291205;

        public static void writePhotosAlbumsPerAccount(java.lang.String accountType, int numberOfAlbums, int numberOfItems) {
                // Same three-part shape as writePhotosAggregateAccounts (a string, then two ints),
                // but the second int here is numberOfItems, not numberOfContacts. Readers must key
                // on the tag to know which meaning applies.
                EventLog.writeEvent(PHOTOS_ALBUMS_PER_ACCOUNT, accountType, numberOfAlbums, numberOfItems);
        }

        public static final int PHOTOS_ITEMS_IN_ALBUM = 1291206;

        public static void writePhotosItemsInAlbum(java.lang.String accountType, int numberOfItems, int numberOfVideos) {
                EventLog.writeEvent(PHOTOS_ITEMS_IN_ALBUM, accountType, numberOfItems, numberOfVideos);
        }

        public static final int PHOTOS_SLIDESHOW_PLAYED = 1291207;

        public static void writePhotosSlideshowPlayed(java.lang.String accountType, int numberOfItems, int slideshowDurationInSeconds) {
                // slideshowDurationInSeconds is an int, so callers holding milliseconds must
                // divide by 1000 before calling. For example, 90500 ms becomes 90 with Java's
                // integer division.
                EventLog.writeEvent(PHOTOS_SLIDESHOW_PLAYED, accountType, numberOfItems, slideshowDurationInSeconds);
        }

        public static final int PHOTOS_TIME_IN_SLIDESHOW = 1291208;

        public static void writePhotosTimeInSlideshow(java.lang.String accountType, int timeInSlideshowInSeconds) {
                EventLog.writeEvent(PHOTOS_TIME_IN_SLIDESHOW, accountType, timeInSlideshowInSeconds);
        }

        public static final int PHOTOS_TIME_IN_BROWSER = 1291209;

        public static void writePhotosTimeInBrowser(int timeInBrowserInSeconds) {
                // A lone int binds to the EventLog.writeEvent(int, int) overload. The payload is
                // therefore a single integer, not a one-item list, which matters to anything that
                // parses the record.
                EventLog.writeEvent(PHOTOS_TIME_IN_BROWSER, timeInBrowserInSeconds);
        }

        public static final int PHOTOS_NO_IN_EXIT_CONFIRMATION = 1291210;

        public static void writePhotosNoInExitConfirmation() {
                EventLog.writeEvent(PHOTOS_NO_IN_EXIT_CONFIRMATION);
        }

        public static final int PHOTOS_FILTER_BAR_CHANGE = 1291211;

        public static void writePhotosFilterBarChange(java.lang.String stateChanged, int stateIndex, java.lang.String currentState, java.lang.String oldState) {
                // The payload mixes types in a fixed order: a string, the int stateIndex, then two
                // more strings. Reordering the arguments here would change field positions without
                // any compile error for the three strings among themselves.
                EventLog.writeEvent(PHOTOS_FILTER_BAR_CHANGE, stateChanged, stateIndex, currentState, oldState);
        }

        public static final int PHOTOS_GRID_ITEM_CLICKED = 1291212;

        public static void writePhotosGridItemClicked(java.lang.String accountType, int currentScreen, int gridItemIndex) {
                // currentScreen and gridItemIndex are both ints, so the compiler won't catch them
                // being passed the wrong way round.
                EventLog.writeEvent(PHOTOS_GRID_ITEM_CLICKED, accountType, currentScreen, gridItemIndex);
        }

        public static final int PHOTOS_LIST_ITEM_CLICKED = 1291213;

        public static void writePhotosListItemClicked(java.lang.String accountType, int currentScreen, int currentSection, int listItemIndex) {
                // Four fields: accountType, then three ints locating the click by screen, section
                // and list index, in that order.
                EventLog.writeEvent(PHOTOS_LIST_ITEM_CLICKED, accountType, currentScreen, currentSection, listItemIndex);
        }

        public static final int QSB_START = 71001;

        public static void writeQsbStart(java.lang.String eventLogDataLabel,
                int numberOfResults, java.lang.String suggestionSource,
                int suggestionSourceWeight, java.lang.String eventLogData,
                java.lang.String searchdomain, int level) {
                // Seven fields are packed in this order, with the three ints (numberOfResults,
                // suggestionSourceWeight, level) boxed as Integer between the strings.
                EventLog.writeEvent(QSB_START, eventLogDataLabel, numberOfResults, suggestionSource, suggestionSourceWeight, eventLogData, searchdomain, level);
        }

        public static final int QSB_CLICK = 71002;

        public static void writeQsbClick(long elapsedTime,
                java.lang.String eventLogDataLabel,
                java.lang.String suggestionSource, int suggestionSourceWeight,
                int level) {
                // elapsedTime is a long, so it is boxed as Long and stored as a 64-bit field,
                // while suggestionSourceWeight and level are stored as ints. Passing an int
                // variable for elapsedTime still compiles and is widened to long.
                EventLog.writeEvent(QSB_CLICK, elapsedTime, eventLogDataLabel, suggestionSource, suggestionSourceWeight, level);
        }

        public static final int QSB_SEARCH = 71003;

        public static void writeQsbSearch(java.lang.String eventLogDataLabel,
                int length, int rank) {
                // Three fields: the label string, then length and rank as ints.
                EventLog.writeEvent(QSB_SEARCH, eventLogDataLabel, length, rank);
        }

        public static final int QSB_VOICE_SEARCH = 71004;

        public static void writeQsbVoiceSearch(java.lang.String eventLogDataLabel) {
                EventLog.writeEvent(QSB_VOICE_SEARCH, eventLogDataLabel);
        }

        public static final int QSB_EXIT = 71005;

        public static void writeQsbExit(java.lang.String eventLogDataLabel,
                int rank) {
                // Two fields, label then rank; compare writeQsbSearch, which has an extra length
                // field between them.
                EventLog.writeEvent(QSB_EXIT, eventLogDataLabel, rank);
        }

        public static final int QSB_LATENCY = 71006;

        public static void writeQsbLatency(java.lang.String eventLogDataLabel,
                int latency, int length) {
                // latency precedes length here, so a reader reusing the writeQsbSearch field
                // layout would misread both ints.
                EventLog.writeEvent(QSB_LATENCY, eventLogDataLabel, latency, length);
        }

        public static final int QSB_CLICK_DETAIL = 71007;

        public static void writeQsbClickDetail(long elapsedTime,
                java.lang.String eventLogDataLabel, java.lang.String eventData,
                java.lang.String suggestionLog, int queryLength) {
                // Like writeQsbClick, the first field is a 64-bit elapsedTime. The three strings
                // follow, and the int queryLength comes last.
                EventLog.writeEvent(QSB_CLICK_DETAIL, elapsedTime,
                        eventLogDataLabel, eventData, suggestionLog,
                        queryLength);
        }

        public static final int TV_IPREMOTE_CONNECTED = 1290601;

        public static void writeTvIpremoteConnected(java.lang.String address) {
                // address is recorded as a bare string through the single-String overload.
                EventLog.writeEvent(TV_IPREMOTE_CONNECTED, address);
        }

        public static final int TV_IPREMOTE_DISCONNECTED = 1290602;

        public static void writeTvIpremoteDisconnected() {
                // No payload; the matching writeTvIpremoteConnected record carries the address,
                // and this one carries only the tag.
                EventLog.writeEvent(TV_IPREMOTE_DISCONNECTED);
        }

        public static final int TV_IPREMOTE_KEYS_PRESSED = 1290603;

        public static void writeTvIpremoteKeysPressed(int count) {
                // count alone picks the writeEvent(int, int) overload, so the record is a bare
                // integer.
                EventLog.writeEvent(TV_IPREMOTE_KEYS_PRESSED, count);
        }

        public static final int TV_IPREMOTE_DPAD_DIRECTION_PRESSED = 1290604;

        public static void writeTvIpremoteDpadDirectionPressed() {
                EventLog.writeEvent(TV_IPREMOTE_DPAD_DIRECTION_PRESSED);
        }

        public static final int TV_IPREMOTE_DPAD_OK_PRESSED = 1290605;

        public static void writeTvIpremoteDpadOkPressed() {
                EventLog.writeEvent(TV_IPREMOTE_DPAD_OK_PRESSED);
        }

        public static final int TV_IPREMOTE_MOUSE_CLICKED = 1290606;

        public static void writeTvIpremoteMouseClicked() {
                EventLog.writeEvent(TV_IPREMOTE_MOUSE_CLICKED);
        }

        public static final int TV_IPREMOTE_PAIRED = 1290607;

        public static void writeTvIpremotePaired(java.lang.String remoteId) {
                // TV_IPREMOTE_PAIRED and TV_IPREMOTE_PAIRING_FAILED share the one-string payload,
                // so success and failure differ only by tag.
                EventLog.writeEvent(TV_IPREMOTE_PAIRED, remoteId);
        }

        public static final int TV_IPREMOTE_PAIRING_FAILED = 1290608;

        public static void writeTvIpremotePairingFailed(java.lang.String remoteId) {
                EventLog.writeEvent(TV_IPREMOTE_PAIRING_FAILED, remoteId);
        }

        public static final int TV_IPREMOTE_URL_FLINGED = 1290609;

        public static void writeTvIpremoteUrlFlinged(java.lang.String id) {
                // id is the only field, written as a bare string.
                EventLog.writeEvent(TV_IPREMOTE_URL_FLINGED, id);
        }

        public static final int TV_MEDIA_DEVICE_PAIRED = 1290401;

        public static void writeTvMediaDevicePaired(java.lang.String id) {
                // The TV_MEDIA_DEVICE_ run starts a separate block at 1290401, apart from the
                // TV_MEDIA_DEVICE_LINEUPS tag, which sits at 1290203.
                EventLog.writeEvent(TV_MEDIA_DEVICE_PAIRED, id);
        }

        public static final int TV_MEDIA_DEVICE_UNPAIRED = 1290402;

        public static void writeTvMediaDeviceUnpaired(java.lang.String id) {
                EventLog.writeEvent(TV_MEDIA_DEVICE_UNPAIRED, id);
        }

        public static final int TV_MEDIA_DEVICE_PROTOCOL_CONNECTED = 1290403;

        public static void writeTvMediaDeviceProtocolConnected() {
                EventLog.writeEvent(TV_MEDIA_DEVICE_PROTOCOL_CONNECTED);
        }

        public static final int TV_MEDIA_DEVICE_PROTOCOL_DISCONNECTED = 1290404;

        public static void writeTvMediaDeviceProtocolDisconnected() {
                EventLog.writeEvent(TV_MEDIA_DEVICE_PROTOCOL_DISCONNECTED);
        }

        public static final int TV_MEDIA_DEVICE_PROTOCOL_COMMAND_TIMEOUT = 1290405;

        public static void writeTvMediaDeviceProtocolCommandTimeout() {
                // No payload; this record only marks that the event happened.
                EventLog.writeEvent(TV_MEDIA_DEVICE_PROTOCOL_COMMAND_TIMEOUT);
        }

        public static final int TV_MEDIA_DEVICE_ACTION_PERFORMED = 1290406;

        public static void writeTvMediaDeviceActionPerformed(java.lang.String action) {
                EventLog.writeEvent(TV_MEDIA_DEVICE_ACTION_PERFORMED, action);
        }

        public static final int TV_MEDIA_DEVICE_VERSION = 1290407;

        public static void writeTvMediaDeviceVersion(java.lang.String version) {
                // version is passed through as text, so no numeric comparison is possible on the
                // stored value without parsing it.
                EventLog.writeEvent(TV_MEDIA_DEVICE_VERSION, version);
        }

        public static final int TV_KB_LIVE_TV_KEY_PRESSED = 1290701;

        public static void writeTvKbLiveTvKeyPressed() {
                // The TV_KB_ tags run 1290701–1290709, and TV_SCREENSAVER_ and TV_APP_GENERIC_TAG
                // constants continue the same numbering up to 1290714. The next number after the
                // last key tag is therefore already taken.
                EventLog.writeEvent(TV_KB_LIVE_TV_KEY_PRESSED);
        }

        public static final int TV_KB_HOME_KEY_PRESSED = 1290702;

        public static void writeTvKbHomeKeyPressed() {
                EventLog.writeEvent(TV_KB_HOME_KEY_PRESSED);
        }

        public static final int TV_KB_BACK_KEY_PRESSED = 1290703;

        public static void writeTvKbBackKeyPressed() {
                EventLog.writeEvent(TV_KB_BACK_KEY_PRESSED);
        }

        public static final int TV_KB_WINDOW_KEY_PRESSED = 1290704;

        public static void writeTvKbWindowKeyPressed() {
                EventLog.writeEvent(TV_KB_WINDOW_KEY_PRESSED);
        }

        public static final int TV_KB_GUIDE_KEY_PRESSED = 1290705;

        public static void writeTvKbGuideKeyPressed() {
                EventLog.writeEvent(TV_KB_GUIDE_KEY_PRESSED);
        }

        public static final int TV_KB_DVR_KEY_PRESSED = 1290706;

        public static void writeTvKbDvrKeyPressed() {
                EventLog.writeEvent(TV_KB_DVR_KEY_PRESSED);
        }

        public static final int TV_KB_BOOKMARK_KEY_PRESSED = 1290707;

        public static void writeTvKbBookmarkKeyPressed() {
                EventLog.writeEvent(TV_KB_BOOKMARK_KEY_PRESSED);
        }

        public static final int TV_KB_SEARCH_KEY_PRESSED = 1290708;

        public static void writeTvKbSearchKeyPressed() {
                EventLog.writeEvent(TV_KB_SEARCH_KEY_PRESSED);
        }

        public static final int TV_KB_MENU_KEY_PRESSED = 1290709;

        public static void writeTvKbMenuKeyPressed() {
                EventLog.writeEvent(TV_KB_MENU_KEY_PRESSED);
        }

        public static final int TV_SCREENSAVER_START = 1290710;

        public static void writeTvScreensaverStart() {
                EventLog.writeEvent(TV_SCREENSAVER_START);
        }

        public static final int TV_SCREENSAVER_STOP = 1290711;

        public static void writeTvScreensaverStop() {
                EventLog.writeEvent(TV_SCREENSAVER_STOP);
        }

        public static final int TV_APP_GENERIC_TAG = 1290712;

        public static void writeTvAppGenericTag(java.lang.String tag,
                java.lang.String page, java.lang.String element) {
                // Three strings: tag, page, element. The two variants below take the same
                // arguments in the same order.
                EventLog.writeEvent(TV_APP_GENERIC_TAG, tag, page, element);
        }

        public static final int TV_APP_GENERIC_TAG_OPT_IN = 1290713;

        public static void writeTvAppGenericTagOptIn(java.lang.String tag,
                java.lang.String page, java.lang.String element) {
                // Identical payload to writeTvAppGenericTag. Only TV_APP_GENERIC_TAG_OPT_IN
                // (1290713) marks the record as this variant, so the right method must be chosen
                // by the caller.
                EventLog.writeEvent(TV_APP_GENERIC_TAG_OPT_IN, tag, page,
                        element);
        }

        public static final int TV_APP_GENERIC_TAG_DOGFOOD = 1290714;

        public static void writeTvAppGenericTagDogfood(java.lang.String tag,
                java.lang.String page, java.lang.String element) {
                // Third variant with the same (tag, page, element) payload, told apart solely by
                // TV_APP_GENERIC_TAG_DOGFOOD.
                EventLog.writeEvent(TV_APP_GENERIC_TAG_DOGFOOD, tag, page,
                        element);
        }

        public static final int TV_VOICE_START = 1290900;

        public static void writeTvVoiceStart(java.lang.String trigger,
                java.lang.String other) {
                // The TV_VOICE_ tags form three runs: 1290900–1290921, 1290930–1290934 and
                // 1290940–1290948, with unused numbers between runs.
                EventLog.writeEvent(TV_VOICE_START, trigger, other);
        }

        public static final int TV_VOICE_RETRY = 1290901;

        public static void writeTvVoiceRetry(java.lang.String trigger) {
                // Most TV_VOICE_ writers with one argument take just trigger and use the
                // single-String overload, so their payload is a bare string.
                EventLog.writeEvent(TV_VOICE_RETRY, trigger);
        }

        public static final int TV_VOICE_ERROR_RETRY = 1290902;

        public static void writeTvVoiceErrorRetry(java.lang.String trigger) {
                EventLog.writeEvent(TV_VOICE_ERROR_RETRY, trigger);
        }

        public static final int TV_VOICE_LISTENING_CANCEL = 1290903;

        public static void writeTvVoiceListeningCancel(java.lang.String trigger) {
                EventLog.writeEvent(TV_VOICE_LISTENING_CANCEL, trigger);
        }

        public static final int TV_VOICE_WORKING_CANCEL = 1290904;

        public static void writeTvVoiceWorkingCancel(java.lang.String trigger) {
                EventLog.writeEvent(TV_VOICE_WORKING_CANCEL, trigger);
        }

        public static final int TV_VOICE_ERROR_CANCEL = 1290905;

        public static void writeTvVoiceErrorCancel(java.lang.String trigger) {
                EventLog.writeEvent(TV_VOICE_ERROR_CANCEL, trigger);
        }

        public static final int TV_VOICE_VIDEO_LAUNCHED = 1290906;

        public static void writeTvVoiceVideoLaunched(java.lang.String trigger) {
                EventLog.writeEvent(TV_VOICE_VIDEO_LAUNCHED, trigger);
        }

        public static final int TV_VOICE_HELP_BUTTON_USED = 1290907;

        public static void writeTvVoiceHelpButtonUsed(java.lang.String trigger,
                int commandsPresented) {
                // commandsPresented is boxed as Integer, giving a two-item list of trigger and the
                // count.
                EventLog.writeEvent(TV_VOICE_HELP_BUTTON_USED, trigger,
                        commandsPresented);
        }

        public static final int TV_VOICE_ACTION_PRESENTED = 1290908;

        public static void writeTvVoiceActionPresented(java.lang.String trigger,
                java.lang.String commandName) {
                EventLog.writeEvent(TV_VOICE_ACTION_PRESENTED, trigger,
                        commandName);
        }

        public static final int TV_VOICE_ACTION_REJECTED = 1290909;

        public static void writeTvVoiceActionRejected(java.lang.String trigger,
                java.lang.String commandName) {
                EventLog.writeEvent(TV_VOICE_ACTION_REJECTED, trigger,
                        commandName);
        }

        public static final int TV_VOICE_ACTION_ACCEPTED = 1290910;

        public static void writeTvVoiceActionAccepted(java.lang.String trigger,
                java.lang.String commandName) {
                EventLog.writeEvent(TV_VOICE_ACTION_ACCEPTED, trigger,
                        commandName);
        }

        public static final int TV_VOICE_TEXT_MODIFIED = 1290911;

        public static void writeTvVoiceTextModified(java.lang.String trigger,
                java.lang.String originalText,
                java.lang.String alternativeSelected, java.lang.String alternativeNum,
                java.lang.String alternativeCommandType) {
                // Five strings, including alternativeNum, which is recorded as text even when the
                // caller's value is numeric.
                EventLog.writeEvent(TV_VOICE_TEXT_MODIFIED, trigger,
                        originalText, alternativeSelected, alternativeNum,
                        alternativeCommandType);
        }

        public static final int TV_VOICE_DISAMBIG_PRESENTED = 1290912;

        public static void writeTvVoiceDisambigPresented(java.lang.String commandName) {
                EventLog.writeEvent(TV_VOICE_DISAMBIG_PRESENTED, commandName);
        }

        public static final int TV_VOICE_DISAMBIG_ACCEPTED = 1290913;

        public static void writeTvVoiceDisambigAccepted(java.lang.String name,
                java.lang.String commandName) {
                // Two strings, name then commandName. Unlike its neighbours, this writer has no
                // trigger field.
                EventLog.writeEvent(TV_VOICE_DISAMBIG_ACCEPTED, name,
                        commandName);
        }

        public static final int TV_VOICE_PERSONALIZATION_SETTING = 1290914;

        public static void writeTvVoicePersonalizationSetting(java.lang.String name,
                int value) {
                // value is an int boxed inside the list, so the record is (name, value). For
                // example, ("x", 1) is stored as the string "x" followed by the integer 1.
                EventLog.writeEvent(TV_VOICE_PERSONALIZATION_SETTING, name,
                        value);
        }

        public static final int TV_VOICE_PERSONALIZATION_POPUP = 1290915;

        public static void writeTvVoicePersonalizationPopup(java.lang.String trigger,
                int value) {
                EventLog.writeEvent(TV_VOICE_PERSONALIZATION_POPUP, trigger,
                        value);
        }

        public static final int TV_VOICE_PERSONALIZATION_MORE_LINK = 1290916;

        public static void writeTvVoicePersonalizationMoreLink(java.lang.String trigger) {
                EventLog.writeEvent(TV_VOICE_PERSONALIZATION_MORE_LINK,
                        trigger);
        }

        public static final int TV_VOICE_PERSONALIZATION_DASHBOARD_LINK = 1290917;

        public static void writeTvVoicePersonalizationDashboardLink(java.lang.String trigger) {
                EventLog.writeEvent(TV_VOICE_PERSONALIZATION_DASHBOARD_LINK,
                        trigger);
        }

        public static final int TV_VOICE_PERSONALIZATION_AUTH_TOKEN_FAILURE = 1290918;

        public static void writeTvVoicePersonalizationAuthTokenFailure(java.lang.String trigger) {
                EventLog.writeEvent(TV_VOICE_PERSONALIZATION_AUTH_TOKEN_FAILURE,
                        trigger);
        }

        public static final int TV_VOICE_CONTACT_MISSING_ADDRESS = 1290919;

        public static void writeTvVoiceContactMissingAddress(java.lang.String contactId,
                int numFields) {
                // contactId is a string and numFields an int, stored in that order.
                EventLog.writeEvent(TV_VOICE_CONTACT_MISSING_ADDRESS,
                        contactId, numFields);
        }

        public static final int TV_VOICE_FLUSH = 1290920;

        public static void writeTvVoiceFlush(java.lang.String trigger) {
                EventLog.writeEvent(TV_VOICE_FLUSH, trigger);
        }

        public static final int TV_VOICE_REMOTE_MIC_BUTTON_PRESSED = 1290921;

        public static void writeTvVoiceRemoteMicButtonPressed(java.lang.String trigger) {
                EventLog.writeEvent(TV_VOICE_REMOTE_MIC_BUTTON_PRESSED,
                        trigger);
        }

        public static final int TV_VOICE_SESSION_START = 1290930;

        public static void writeTvVoiceSessionStart(java.lang.String trigger,
                java.lang.String other) {
                // Same (trigger, other) shape as writeTvVoiceStart, but under
                // TV_VOICE_SESSION_START (1290930) rather than 1290900.
                EventLog.writeEvent(TV_VOICE_SESSION_START, trigger, other);
        }

        public static final int TV_VOICE_SESSION_COMPLETE = 1290931;

        public static void writeTvVoiceSessionComplete(java.lang.String trigger,
                java.lang.String other) {
                EventLog.writeEvent(TV_VOICE_SESSION_COMPLETE, trigger, other);
        }

        public static final int TV_VOICE_HELP_VIDEO = 1290932;

        public static void writeTvVoiceHelpVideo(java.lang.String other) {
                // other alone selects the single-String overload, so the payload is not a list.
                EventLog.writeEvent(TV_VOICE_HELP_VIDEO, other);
        }

        public static final int TV_VOICE_DATA = 1290933;

        public static void writeTvVoiceData(java.lang.String trigger,
                java.lang.String data) {
                // Two strings, trigger then data, packed through the varargs overload.
                EventLog.writeEvent(TV_VOICE_DATA, trigger, data);
        }

        public static final int TV_VOICE_FEEDBACK_DOGFOOD = 1290934;

        public static void writeTvVoiceFeedbackDogfood(java.lang.String trigger,
                java.lang.String other) {
                EventLog.writeEvent(TV_VOICE_FEEDBACK_DOGFOOD, trigger, other);
        }

        public static final int TV_VOICE_ARCHIVAL = 1290940;

        public static void writeTvVoiceArchival(java.lang.String key,
                java.lang.String data, java.lang.String other) {
                // The nine writers from here to writeTvVoiceBothDogfood take the same (key, data,
                // other) strings in the same order. Each stored record is told apart only by its
                // tag in 1290940–1290948.
                EventLog.writeEvent(TV_VOICE_ARCHIVAL, key, data, other);
        }

        public static final int TV_VOICE_ARCHIVAL_OPT_IN = 1290941;

        public static void writeTvVoiceArchivalOptIn(java.lang.String key,
                java.lang.String data, java.lang.String other) {
                // Identical arguments to writeTvVoiceArchival; TV_VOICE_ARCHIVAL_OPT_IN is all
                // that distinguishes the record.
                EventLog.writeEvent(TV_VOICE_ARCHIVAL_OPT_IN, key, data, other);
        }

        public static final int TV_VOICE_ARCHIVAL_DOGFOOD = 1290942;

        public static void writeTvVoiceArchivalDogfood(java.lang.String key,
                java.lang.String data, java.lang.String other) {
                EventLog.writeEvent(TV_VOICE_ARCHIVAL_DOGFOOD, key, data,
                        other);
        }

        public static final int TV_VOICE_TEMP = 1290943;

        public static void writeTvVoiceTemp(java.lang.String key,
                java.lang.String data, java.lang.String other) {
                // Same three-string payload as the archival writers, under TV_VOICE_TEMP.
                EventLog.writeEvent(TV_VOICE_TEMP, key, data, other);
        }

        public static final int TV_VOICE_TEMP_OPT_IN = 1290944;

        public static void writeTvVoiceTempOptIn(java.lang.String key,
                java.lang.String data, java.lang.String other) {
                EventLog.writeEvent(TV_VOICE_TEMP_OPT_IN, key, data, other);
        }

        public static final int TV_VOICE_TEMP_DOGFOOD = 1290945;

        public static void writeTvVoiceTempDogfood(java.lang.String key,
                java.lang.String data, java.lang.String other) {
                // Payload matches every other key/data/other writer; the tag TV_VOICE_TEMP_DOGFOOD
                // is the only difference.
                EventLog.writeEvent(TV_VOICE_TEMP_DOGFOOD, key, data, other);
        }

        public static final int TV_VOICE_BOTH = 1290946;

        public static void writeTvVoiceBoth(java.lang.String key,
                java.lang.String data, java.lang.String other) {
                // TV_VOICE_BOTH uses the same three-string layout as the archival and temp groups.
                EventLog.writeEvent(TV_VOICE_BOTH, key, data, other);
        }

        public static final int TV_VOICE_BOTH_OPT_IN = 1290947;

        public static void writeTvVoiceBothOptIn(java.lang.String key,
                java.lang.String data, java.lang.String other) {
                EventLog.writeEvent(TV_VOICE_BOTH_OPT_IN, key, data, other);
        }

        public static final int TV_VOICE_BOTH_DOGFOOD = 1290948;

        public static void writeTvVoiceBothDogfood(java.lang.String key,
                java.lang.String data, java.lang.String other) {
                // Last of the nine same-shaped writers; callers pick the variant by method name,
                // since the arguments can't carry it.
                EventLog.writeEvent(TV_VOICE_BOTH_DOGFOOD, key, data, other);
        }

        public static final int TV_SYSSTAT_NETWORK_BANDWIDTH = 1292001;

        public static void writeTvSysstatNetworkBandwidth(java.lang.String networkInterfaceName,
                int numInPackets, int numInPackets5,
                int numInPacketsFilteredOut, int numInBytes5,
                int numOutBytes5, int numOutMulticastPackets5,
                int numOutPackets5, int numOutBroadcastPackets5,
                int numOutBytes) {
                // Ten fields: the interface name, then nine ints in parameter order. Callers
                // holding long counters must narrow them to int first, and a Java narrowing cast
                // keeps only the low 32 bits. For example, (int) 4294967296L becomes 0 and (int)
                // 4294967297L becomes 1.
                EventLog.writeEvent(TV_SYSSTAT_NETWORK_BANDWIDTH,
                        networkInterfaceName, numInPackets, numInPackets5,
                        numInPacketsFilteredOut, numInBytes5, numOutBytes5,
                        numOutMulticastPackets5, numOutPackets5,
                        numOutBroadcastPackets5, numOutBytes);
        }

        public static final int TV_SYSSTAT_NETWORK_PING = 1292002;

        public static void writeTvSysstatNetworkPing(int localRoutePing,
                int internetPing, int googPing, int appsPing, int mWebPing) {
                // Five ints in parameter order, boxed as Integers; none is checked or adjusted
                // before writing.
                EventLog.writeEvent(TV_SYSSTAT_NETWORK_PING, localRoutePing,
                        internetPing, googPing, appsPing, mWebPing);
        }

        public static final int TV_SYSSTAT_INTERNET_BANDWIDTH = 1292003;

        public static void writeTvSysstatInternetBandwidth(int internal,
                int external) {
                // Two ints, internal then external, written as a two-item list.
                EventLog.writeEvent(TV_SYSSTAT_INTERNET_BANDWIDTH, internal,
                        external);
        }

        public static final int ALF_TV_SEARCH_FAILED = 1290801;

        public static void writeAlfTvSearchFailed() {
                // No payload; ALF_TV_SEARCH_FAILED and ALF_TV_SEARCH_TIMEOUT records differ only
                // by tag.
                EventLog.writeEvent(ALF_TV_SEARCH_FAILED);
        }

        public static final int ALF_TV_SEARCH_TIMEOUT = 1290802;

        public static void writeAlfTvSearchTimeout() {
                EventLog.writeEvent(ALF_TV_SEARCH_TIMEOUT);
        }

        public static final int ALF_MAIN_NAV_ITEM_SELECTED = 1290803;

        public static void writeAlfMainNavItemSelected(java.lang.String name,
                java.lang.String key) {
                // Two strings, name then key, in that order.
                EventLog.writeEvent(ALF_MAIN_NAV_ITEM_SELECTED, name, key);
        }

        public static final int ALF_WATCH_FROM_SHELF = 1290804;

        public static void writeAlfWatchFromShelf(java.lang.String seriesId,
                java.lang.String title, int season, java.lang.String episode,
                int episodeIndex, java.lang.String shelfId,
                int numEpisodesInSeason, java.lang.String source,
                java.lang.String sponsoredTerms, java.lang.String sponsor) {
                // Ten fields; season and episodeIndex and numEpisodesInSeason are ints, while
                // episode is a string. The int and string fields alternate, so each one's position
                // matters.
                EventLog.writeEvent(ALF_WATCH_FROM_SHELF, seriesId, title,
                        season, episode, episodeIndex, shelfId,
                        numEpisodesInSeason, source, sponsoredTerms, sponsor);
        }

        public static final int ALF_ENTITY_PAGE_OPENED_FROM_SHELF = 1290805;

        public static void writeAlfEntityPageOpenedFromShelf(java.lang.String seriesId,
                java.lang.String title, int season, java.lang.String episode,
                int episodeIndex, java.lang.String shelfId,
                java.lang.String source, java.lang.String sponsoredTerms,
                java.lang.String sponsor) {
                // Same fields as writeAlfWatchFromShelf except numEpisodesInSeason, so from source
                // onward every field sits one position earlier than in that record.
                EventLog.writeEvent(ALF_ENTITY_PAGE_OPENED_FROM_SHELF,
                        seriesId, title, season, episode, episodeIndex,
                        shelfId, source, sponsoredTerms, sponsor);
        }

        public static final int ALF_CONTENT_RATED = 1290806;

        public static void writeAlfContentRated(java.lang.String mid,
                java.lang.String title, int season,
                java.lang.String episodeTitle, java.lang.String type,
                java.lang.String sponsor) {
                // Six fields with season as the only int.
                EventLog.writeEvent(ALF_CONTENT_RATED, mid, title, season,
                        episodeTitle, type, sponsor);
        }

        public static final int ALF_MOVIE_WATCH_CLICKED = 1290807;

        public static void writeAlfMovieWatchClicked(java.lang.String mid,
                java.lang.String title, java.lang.String source,
                java.lang.String sponsoredTerms, java.lang.String sponsor) {
                // Five strings: mid, title, source, sponsoredTerms, sponsor.
                EventLog.writeEvent(ALF_MOVIE_WATCH_CLICKED, mid, title,
                        source, sponsoredTerms, sponsor);
        }

        public static final int ALF_EPISODE_WATCH_CLICKED = 1290808;

        public static void writeAlfEpisodeWatchClicked(java.lang.String mid,
                java.lang.String title, int season,
                java.lang.String episodeTitle, java.lang.String source,
                java.lang.String sponsor) {
                // season is an int here, so it is stored as a number.
                EventLog.writeEvent(ALF_EPISODE_WATCH_CLICKED, mid, title,
                        season, episodeTitle, source, sponsor);
        }

        public static final int ALF_WATCH_FROM_SOURCE_SELECTION = 1290809;

        public static void writeAlfWatchFromSourceSelection(java.lang.String mid,
                java.lang.String title, java.lang.String type,
                java.lang.String season, java.lang.String episodeTitle,
                int episodeIndex, java.lang.String sourceChoice,
                int seasonEpisodes, java.lang.String sourceCount,
                java.lang.String sponsoredTerms, java.lang.String sponsor) {
                // Eleven fields. Here season and sourceCount are strings, while episodeIndex and
                // seasonEpisodes are ints, so the same name season is stored as text in this
                // record but as a number in ALF_CONTENT_RATED.
                EventLog.writeEvent(ALF_WATCH_FROM_SOURCE_SELECTION, mid,
                        title, type, season, episodeTitle, episodeIndex,
                        sourceChoice, seasonEpisodes, sourceCount,
                        sponsoredTerms, sponsor);
        }

        public static final int ALF_CONTENT_RATED_FROM_SHELF = 1290810;

        public static void writeAlfContentRatedFromShelf(java.lang.String mid,
                java.lang.String title, int season,
                java.lang.String episodeTitle, java.lang.String type,
                java.lang.String sponsor) {
                // Same argument list as writeAlfContentRated; only the tag
                // ALF_CONTENT_RATED_FROM_SHELF separates the two.
                EventLog.writeEvent(ALF_CONTENT_RATED_FROM_SHELF, mid, title,
                        season, episodeTitle, type, sponsor);
        }

        public static final int ALF_VIEW_ALL_CLICKED = 1290811;

        public static void writeAlfViewAllClicked(java.lang.String shelfId,
                java.lang.String shelfName, int shelfPosition,
                java.lang.String sponsoredTerms) {
                // Four fields: shelfId, shelfName, the int shelfPosition, then sponsoredTerms.
                EventLog.writeEvent(ALF_VIEW_ALL_CLICKED, shelfId, shelfName,
                        shelfPosition, sponsoredTerms);
        }

        public static final int ALF_RELATED_CONTENT_CLICKED = 1290812;

        // queryResults is logged as a single element, not spread into the event
        public static void writeAlfRelatedContentClicked(java.lang.String mid,
                java.lang.String title, java.lang.String type,
                java.lang.String season, java.lang.String episode,
                java.lang.String episodeIndex, java.lang.String shelfId,
                java.lang.String shelfName, int shelfPosition,
                java.lang.Object[] queryResults) {
                // queryResults is the tenth element of a new array, so a null queryResults becomes
                // a null tenth element rather than a null array. If it were the only argument
                // after the tag, Java would pass it as the varargs array itself and its items
                // would become the payload.
                EventLog.writeEvent(ALF_RELATED_CONTENT_CLICKED, mid, title,
                        type, season, episode, episodeIndex, shelfId,
                        shelfName, shelfPosition, queryResults);
        }
}
