/*
 * Unit checks of helpers the main screen rests on: URL fixing for typed text, memory of the new
 * tab page's section, timing and grouping in ChromeAnimation, fullscreen tokens that keep the
 * controls shown, D-pad key checks, and the order of omnibox suggestions. The tests share no
 * fields. Only the new tab page test depends on state it writes itself, through the stored
 * section.
 */
package com.google.android.apps.chrome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.google.android.apps.chrome.NewTabPageUtil.NTPSection;
import com.google.android.apps.chrome.omnibox.AutocompleteController;
import com.google.android.apps.chrome.omnibox.OmniboxSuggestion;
import com.google.android.apps.chrome.utilities.URLUtilities;
import com.google.android.apps.chrome.widget.ControlContainer;
import com.google.android.apps.chrome.widgetcontroller.fullscreen.FullscreenManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The rules that the main screen's parts rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenRulesTest {
    @Test
    public void typedTextBecomesAUrlOnlyWithoutAScheme() {
        assertEquals("http://example.com/a", URLUtilities.fixUrl(" example.com/a "));
        assertEquals("http://localhost:8080", URLUtilities.fixUrl("localhost:8080"));
        assertEquals("https://a.example", URLUtilities.fixUrl("https://a.example"));
        assertEquals("about:blank", URLUtilities.fixUrl("about:blank"));
        assertEquals("chrome://newtab/", URLUtilities.fixUrl("chrome://newtab/"));
    }

    @Test
    public void bareNewTabPageOpensTheSectionChosenLastInNormalTabsOnly() {
        Context context = RuntimeEnvironment.getApplication();
        // With nothing chosen yet, a normal tab opens the most visited section and an incognito
        // tab opens the incognito section; any other page is returned as is.
        assertEquals("chrome://newtab/#most_visited",
                NewTabPageUtil.appendNtpSectionIfNeeded(context, false, "chrome://newtab/"));
        assertEquals("chrome://newtab/#incognito",
                NewTabPageUtil.appendNtpSectionIfNeeded(context, true, "chrome://newtab/"));
        assertEquals("http://a.example/",
                NewTabPageUtil.appendNtpSectionIfNeeded(context, false, "http://a.example/"));

        // setSelectedNtpSection reads the section from the fragment and returns it, or null for an
        // unknown fragment such as #x.
        assertEquals(NTPSection.BOOKMARKS, NewTabPageUtil.setSelectedNtpSection(
                context, false, "chrome://newtab/#bookmarks"));
        // The incognito choice is returned but does not replace the stored one: after it and #x, a
        // bare new tab page still gets #bookmarks, the normal tab's last choice.
        assertEquals(NTPSection.OPEN_TABS, NewTabPageUtil.setSelectedNtpSection(
                context, true, "chrome://newtab/#open_tabs"));
        assertNull(NewTabPageUtil.setSelectedNtpSection(context, false, "chrome://newtab/#x"));
        assertEquals("chrome://newtab/#bookmarks",
                NewTabPageUtil.appendNtpSectionIfNeeded(context, false, "chrome://newtab/"));
    }

    /**
     * Records every value given to setValues and how the animation finished; mCanceled stays null
     * until finished is called.
     */
    private static class Recorded extends ChromeAnimation<Object> {
        final List<Float> mValues = new ArrayList<Float>();
        Boolean mCanceled;

        Recorded(float start, float end, long duration) {
            super(null, start, end, duration, 0, getLinearInterpolator());
        }

        @Override
        public void setValues(float value) {
            mValues.add(value);
        }

        @Override
        public void finished(boolean wasCanceled) {
            mCanceled = wasCanceled;
        }
    }

    @Test
    public void animationSetFinishesWhenAllItsAnimationsHave() {
        Recorded shortOne = new Recorded(0, 10, 100);
        Recorded longOne = new Recorded(0, 1, 200);
        final boolean[] setFinished = new boolean[1];
        // The anonymous set takes the two animations through add, and its finish override records
        // when the set as a whole ends.
        ChromeAnimation<Object> set = new ChromeAnimation<Object>() {
            @Override
            public void finish() {
                super.finish();
                setFinished[0] = true;
            }
        };
        set.add(shortOne);
        set.add(longOne);
        set.start();
        // 50 ms into 100 ms, linear from 0 to 10, gives 50/100 × 10 = 5.
        ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(50));
        assertFalse(set.update());
        assertEquals(5f, shortOne.mValues.get(0), 0.01f);
        ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100));
        // At 150 ms the 100 ms animation has ended normally, but the 200 ms one has not, so update
        // still returns false.
        assertFalse(set.update());
        assertTrue(shortOne.finished());
        assertEquals(Boolean.FALSE, shortOne.mCanceled);
        ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100));
        // At 250 ms both have ended, so update returns true and the set's finish has run.
        assertTrue(set.update());
        assertTrue(setFinished[0]);

        // Finished before its time, an animation ends at its end value as canceled.
        Recorded cut = new Recorded(0, 4, 1000);
        // Finished right after start, long before its 1000 ms, the animation gets its end value 4
        // as its last value and reports itself canceled.
        cut.start();
        cut.updateAndFinish();
        assertEquals(4f, cut.mValues.get(cut.mValues.size() - 1), 0f);
        assertEquals(Boolean.TRUE, cut.mCanceled);
    }

    @Test
    public void fullscreenTokensKeepTheControlsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The controls are 50 px tall, which gives the -50 offset when they are hidden.
        ControlContainer controls = new ControlContainer(activity, null);
        activity.setContentView(controls, new FrameLayout.LayoutParams(100, 50));
        controls.layout(0, 0, 100, 50);
        TabModelSelectorImpl selector = new TabModelSelectorImpl(activity);
        // The manager registers itself with the selector, as the next assertion checks; only the
        // third argument differs from the disabled manager below.
        FullscreenManager manager =
                new FullscreenManager(activity.getWindow(), controls, true, true, selector);
        assertEquals(manager, selector.getFullscreenManager());
        manager.setPersistentFullscreenMode(true);
        // With persistent fullscreen on and no token held, the controls are pushed up by their
        // full height of 50.
        assertEquals(-50f, manager.getControlOffset(), 0f);

        // Each token keeps the controls shown while it is held; second is still held after first
        // is hidden, so the offset stays 0 until second is released.
        int first = manager.showControlsPersistent();
        int second = manager.showControlsPersistentAndClearOldToken(first);
        manager.hideControlsPersistent(first);
        assertEquals(0f, manager.getControlOffset(), 0f);
        manager.hideControlsPersistent(second);
        assertEquals(-50f, manager.getControlOffset(), 0f);

        // Without fullscreen support nothing hides the controls.
        FullscreenManager disabled =
                new FullscreenManager(activity.getWindow(), controls, false, true, selector);
        // With the third argument false, persistent fullscreen leaves the offset at 0.
        disabled.setPersistentFullscreenMode(true);
        assertEquals(0f, disabled.getControlOffset(), 0f);
    }

    @Test
    public void keyNavigationCountsPressesOnly() {
        // Only ACTION_DOWN counts as a move, so releasing the same key does not; numpad enter
        // counts as enter.
        assertTrue(KeyNavigationUtil.isGoDown(
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertFalse(KeyNavigationUtil.isGoDown(
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertTrue(KeyNavigationUtil.isEnter(
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_ENTER)));
        assertFalse(KeyNavigationUtil.isGoUp(
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
    }

    @Test
    public void suggestionsPutAUrlFirstOnlyForUrlLikeText() {
        final List<OmniboxSuggestion> got = new ArrayList<OmniboxSuggestion>();
        // The listener replaces got with each list it receives; the checks right after start show
        // the list is delivered before start returns.
        AutocompleteController controller = new AutocompleteController(
                new AutocompleteController.OnSuggestionsReceivedListener() {
                    @Override
                    public void onSuggestionsReceived(List<OmniboxSuggestion> suggestions,
                            String inlineAutocompleteText) {
                        got.clear();
                        got.addAll(suggestions);
                    }
                });
        // URL-like text puts the fixed URL first as a URL suggestion, with at least one non-URL
        // suggestion after it.
        controller.start(null, "example.com", false);
        assertTrue(got.get(0).isUrlSuggestion());
        assertEquals("http://example.com", got.get(0).getUrl());
        assertFalse(got.get(1).isUrlSuggestion());
        // Text with a space gets only a search suggestion, with the space encoded as + in the
        // query.
        controller.start(null, "two words", false);
        assertEquals(1, got.size());
        assertEquals("https://google.com/search?q=two+words", got.get(0).getUrl());
    }
}
