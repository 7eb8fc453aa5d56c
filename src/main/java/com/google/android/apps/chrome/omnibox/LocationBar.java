package com.google.android.apps.chrome.omnibox;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;

import com.google.android.apps.chrome.ChromeNotificationCenter;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.Tab;
import com.google.android.apps.chrome.TabModel$TabLaunchType;
import com.google.android.apps.chrome.TabModelSelector;
import com.google.android.apps.chrome.ToolbarDelegate;
import com.google.android.apps.chrome.preferences.ChromePreferenceManager;

import org.chromium.chrome.browser.search_engines.TemplateUrlService;

import java.util.ArrayList;
import java.util.List;

/**
 * The omnibox: shows the current page's URL and its load progress, and loads what the user types
 * there, a URL or a search, with suggestions below while typing. Until the engine's native side is
 * ready, typed requests wait. The voice-search button asks for a spoken search
 * (VOICE_SEARCH_START_REQUEST), whose results (VOICE_SEARCH_RESULTS) are searched for.
 */
public class LocationBar extends LinearLayout implements View.OnClickListener,
        AutocompleteController.OnSuggestionsReceivedListener {
    private static final String NTP_URL = "chrome://newtab/";

    Runnable mRequestSuggestions;
    final List<Runnable> mDeferredNativeRunnables = new ArrayList<Runnable>();
    UrlBar mUrlBar;
    boolean mDeleteCorpusChipText;
    boolean mLastUrlEditWasDelete;
    /** Edits are not answered with suggestions until the browser's UI is set up. */
    boolean mIgnoreURLBarModification = true;
    ListPopupWindow mSuggestionListPopup;
    int mAutocompleteIndex = -1;
    /** Non-zero once the native side of the omnibox is ready. */
    int mNativeLocationBar;
    AutocompleteController mAutocomplete;
    final List<OmniboxPopupAdapter$OmniboxPopupItem> mSuggestionItems =
            new ArrayList<OmniboxPopupAdapter$OmniboxPopupItem>();
    int mCurrentSearchEngine;
    final OmniboxPopupAdapter mSuggestionListAdapter = new OmniboxPopupAdapter(mSuggestionItems);

    private ToolbarDelegate mToolbar;
    private TabModelSelector mTabModelSelector;
    private View mDeleteButton;
    private View mMicButton;
    private ImageView mNavigationButton;
    private ProgressBar mLoadProgress;
    private String mLastQuery = "";

    private final ChromeNotificationCenter.ChromeNotificationHandler mNotificationHandler =
            new ChromeNotificationCenter.ChromeNotificationHandler() {
        @Override
        public void handleMessage(Message msg) {
            List<String> results = msg.getData().getStringArrayList(
                    RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                loadUrl(nativeGetUrlForSearchQuery(results.get(0)),
                        OmniboxSuggestion.TRANSITION_GENERATED, true, -1);
            }
        }
    };

    public LocationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mUrlBar = (UrlBar) findViewById(R.id.url_bar);
        mUrlBar.addTextChangedListener(new LocationBar$UrlBarTextWatcher(this));
        mUrlBar.setOnKeyListener(new LocationBar$UrlBarKeyListener(this));
        mUrlBar.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mToolbar != null) mToolbar.onUrlFocusChange(hasFocus);
                if (!hasFocus) {
                    hideSuggestions();
                    setUrlToPageUrl();
                }
                updateDeleteButtonVisibility();
            }
        });
        mDeleteButton = findViewById(R.id.delete_button);
        mDeleteButton.setOnClickListener(this);
        mMicButton = findViewById(R.id.mic_button);
        mMicButton.setOnClickListener(this);
        mNavigationButton = (ImageView) findViewById(R.id.navigation_button);
        mLoadProgress = (ProgressBar) findViewById(R.id.progress);
        mCurrentSearchEngine =
                ChromePreferenceManager.getInstance(getContext()).getPrefSearchEnginePreference();
    }

    /** The engine's search page for the query: its native side answers it. */
    static String nativeGetUrlForSearchQuery(String query) {
        return TemplateUrlService.getInstance().getUrlForSearchQuery(query);
    }

    /**
     * @param removeScheme Whether http:// goes.
     * @param removeTrailingSlash Whether a slash at the end goes.
     */
    static String simplifyUrlForDisplay(String url, boolean removeScheme,
            boolean removeTrailingSlash) {
        if (url == null) return null;
        if (removeScheme && url.startsWith("http://")) url = url.substring("http://".length());
        if (removeTrailingSlash && url.endsWith("/")) url = url.substring(0, url.length() - 1);
        return url;
    }

    @Override
    protected void onDetachedFromWindow() {
        ChromeNotificationCenter.unregisterForNotification(
                ChromeNotificationCenter.VOICE_SEARCH_RESULTS, mNotificationHandler);
        super.onDetachedFromWindow();
    }

    public void setToolbar(ToolbarDelegate toolbar) {
        mToolbar = toolbar;
    }

    public void setTabModelSelector(TabModelSelector selector) {
        mTabModelSelector = selector;
        if (mAutocomplete != null) mAutocomplete.setTabModelSelector(selector);
    }

    public UrlBar getUrlBar() {
        return mUrlBar;
    }

    public void setIgnoreURLBarModification(boolean ignore) {
        mIgnoreURLBarModification = ignore;
    }

    /** The native side is ready: requests that waited for it run now. */
    public void onNativeLibraryReady() {
        mNativeLocationBar = 1;
        mAutocomplete = new AutocompleteController(this);
        mAutocomplete.setTabModelSelector(mTabModelSelector);
        ChromeNotificationCenter.registerForNotification(
                ChromeNotificationCenter.VOICE_SEARCH_RESULTS, mNotificationHandler);
        List<Runnable> deferred = new ArrayList<Runnable>(mDeferredNativeRunnables);
        mDeferredNativeRunnables.clear();
        for (Runnable runnable : deferred) runnable.run();
    }

    Tab getCurrentTab() {
        return mTabModelSelector == null ? null : mTabModelSelector.getCurrentTab();
    }

    /** Shows the current page's URL; the New Tab Page shows an empty bar. */
    public void setUrlToPageUrl() {
        Tab tab = getCurrentTab();
        String url = tab == null ? "" : tab.getUrl();
        setUrlBarText(url.startsWith(NTP_URL) ? "" : url, true);
    }

    /**
     * Sets the text without suggestions for it.
     * @param isPageUrl Whether the text is the page's URL, shown simplified.
     */
    public void setUrlBarText(String text, boolean isPageUrl) {
        boolean ignore = mIgnoreURLBarModification;
        mIgnoreURLBarModification = true;
        String shown = isPageUrl ? simplifyUrlForDisplay(text, true, true) : text;
        boolean isUrl = isPageUrl && !text.isEmpty();
        mUrlBar.setUrlLocations(isUrl ? text : null, isUrl ? shown : null);
        mUrlBar.setText(shown);
        mIgnoreURLBarModification = ignore;
    }

    public void updateLoadingState(boolean updateUrl, boolean force) {
        if (updateUrl && (force || !mUrlBar.hasFocus())) setUrlToPageUrl();
    }

    public void updateLoadProgress(int progress) {
        mLoadProgress.setVisibility(VISIBLE);
        mLoadProgress.setProgress(progress);
        if (progress == 100) clearLoadProgressIndicator();
    }

    public void clearLoadProgressIndicator() {
        mLoadProgress.setVisibility(GONE);
        mLoadProgress.setProgress(0);
    }

    /** The suggestions of the tab that was current are of no use for another. */
    public void setAutocompleteProfile(Tab tab) {
        hideSuggestions();
    }

    /** Voice search is offered where a speech recognizer is installed. */
    public void updateMicButtonState() {
        boolean available = !getContext().getPackageManager().queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
        mMicButton.setVisibility(available ? VISIBLE : GONE);
    }

    void updateCorpusChipText(boolean chipDeleted) {
        mUrlBar.setCorpusChipText(chipDeleted || mTabModelSelector == null ? null
                : mTabModelSelector.getCurrentModel().getCorpusChipTextForCurrentTab());
    }

    void updateDeleteButtonVisibility() {
        mDeleteButton.setVisibility(
                mUrlBar.hasFocus() && mUrlBar.length() > 0 ? VISIBLE : GONE);
    }

    /** A globe for a URL, a magnifier for a search. */
    void updateNavigationButton() {
        String text = mUrlBar.getQueryText();
        mNavigationButton.setImageResource(TextUtils.isEmpty(text)
                || AutocompleteController.looksLikeUrl(text) ? R.drawable.ic_suggestion_globe
                : R.drawable.ic_suggestion_magnifier);
    }

    /** The typed text changed: its suggestions are asked for next, and no prerender applies. */
    void notifyTextChanged(String text) {
        mLastQuery = text;
        if (mToolbar != null) mToolbar.cancelPrerender();
    }

    boolean shouldAutocomplete() {
        return !mLastUrlEditWasDelete;
    }

    /** A search suggestion under a corpus chip searches within the corpus. */
    String refineQueryIfNeeded(OmniboxSuggestion suggestion) {
        if (suggestion.isUrlSuggestion() || !mUrlBar.isCorpusChipTextDisplayed()) return null;
        return nativeGetUrlForSearchQuery(mUrlBar.getText().toString()
                .substring(0, mUrlBar.getQueryTextOffset()) + suggestion.getDisplayText());
    }

    /**
     * Loads the URL in the current tab, or in a new one when there is none.
     * @param clearFocus Whether the bar gives up the focus, showing the page's URL again.
     * @param selectedPosition The suggestion chosen, or -1.
     */
    void loadUrl(String url, int transition, boolean clearFocus, int selectedPosition) {
        Tab tab = getCurrentTab();
        if (tab != null) {
            tab.loadUrl(url, null, transition);
        } else if (mTabModelSelector != null) {
            mTabModelSelector.getCurrentModel().launchUrl(url, null,
                    TabModel$TabLaunchType.FROM_MENU);
        }
        hideSuggestions();
        if (clearFocus) mUrlBar.clearFocus();
        setUrlToPageUrl();
    }

    public void hideSuggestions() {
        if (!mSuggestionItems.isEmpty()) {
            mUrlBar.getDismissedSuggestionItems().clear();
            mUrlBar.getDismissedSuggestionItems().addAll(mSuggestionItems);
            mSuggestionItems.clear();
            mSuggestionListAdapter.notifyDataSetChanged();
        }
        if (mSuggestionListPopup != null) mSuggestionListPopup.dismiss();
    }

    /** Lists the suggestions below the bar and completes the typed text inline. */
    @Override
    public void onSuggestionsReceived(List<OmniboxSuggestion> suggestions,
            String inlineAutocompleteText) {
        mSuggestionItems.clear();
        for (OmniboxSuggestion suggestion : suggestions) {
            mSuggestionItems.add(new OmniboxPopupAdapter$OmniboxPopupItem(suggestion, mLastQuery));
        }
        mSuggestionListAdapter.notifyDataSetChanged();
        String text = mUrlBar.getText().toString();
        if (!inlineAutocompleteText.isEmpty()
                && text.equals(text.substring(0, mUrlBar.getQueryTextOffset()) + mLastQuery)) {
            boolean ignore = mIgnoreURLBarModification;
            mIgnoreURLBarModification = true;
            mUrlBar.append(inlineAutocompleteText);
            mUrlBar.setSelection(text.length(), mUrlBar.length());
            mIgnoreURLBarModification = ignore;
            mAutocompleteIndex = 0;
        }
        if (mSuggestionListPopup == null) {
            mSuggestionListPopup = new ListPopupWindow(getContext());
            mSuggestionListPopup.setAnchorView(this);
            mSuggestionListPopup.setAdapter(mSuggestionListAdapter);
            mSuggestionListPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
            mSuggestionListPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                        long id) {
                    OmniboxSuggestion suggestion = mSuggestionItems.get(position).getSuggestion();
                    loadUrl(suggestion.getUrl(), suggestion.getTransition(), true, position);
                }
            });
        }
        if (!mSuggestionItems.isEmpty()) mSuggestionListPopup.show();
    }

    @Override
    public void onClick(View view) {
        if (view == mDeleteButton) {
            setUrlBarText("", false);
            hideSuggestions();
        } else if (view == mMicButton) {
            ChromeNotificationCenter.broadcastNotification(
                    ChromeNotificationCenter.VOICE_SEARCH_START_REQUEST);
        }
    }
}
