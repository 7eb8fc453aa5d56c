/*
 * Builds a two-step setup wizard on AbstractSetupActivity and checks how it moves between steps.
 * The activity asks onNext for the next step, which names the step plus its control and display
 * fragment classes. A control fragment's onAccept and the activity's onBack can each keep the
 * current step. Tests start the wizard with step extras and idle the main looper so fragment
 * changes land, then read labels, visibilities and fragments. Other tests cover the meta bar
 * without extras, the help dialog, TV keys before provisioning, and the contrast helper that
 * ChannelListAdapterTest also uses.
 */
package com.google.android.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.tv.resources.R;
import com.google.android.tv.resources.TvResourcesPackage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A two-step setup wizard as a setup app writes one on the library's step framework. */
@RunWith(RobolectricTestRunner.class)
public class AbstractSetupActivityTest {
    public static class Wizard extends AbstractSetupActivity {
        /**
         * Returned by onBack; setting it to false makes back presses keep the current step.
         */
        boolean mAllowBack = true;

        @Override
        protected boolean onBack() {
            return mAllowBack;
        }

        @Override
        protected void onNext() {
            // With no step yet, the first call shows welcome; every later call moves to name,
            // whatever the current step.
            if (getCurrentStep() == null) {
                setCurrentStep("welcome", NameControl.class, Intro.class);
            } else {
                setCurrentStep("name", NameControl.class, Outro.class);
            }
        }

        /**
         * Exposes the protected showHelpDialog to the tests.
         */
        void help(String text) {
            showHelpDialog(text);
        }
    }

    public static class NameControl extends SetupControlFragment {
        /**
         * Returned by onAccept; false makes Next stay on the current step.
         */
        boolean mAccept = true;

        public NameControl(Context context) {
            super(context);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(getContext());
        }

        @Override
        public boolean onAccept() {
            return mAccept;
        }
    }

    public static class Intro extends TextSetupDisplayFragment {
        public Intro(Context context) {
            // The first id becomes the text of the title text view, which is why the welcome step
            // shows "OK" there.
            super(context, android.R.string.ok, android.R.string.cancel);
        }
    }

    public static class Outro extends VideoSetupDisplayFragment {
        public Outro(Context context) {
            // Passing -1 as the second string leaves text_view_2 hidden, as the name step checks.
            super(context, android.R.string.cancel, -1);
        }
    }

    @Before
    public void setUp() {
        TvResourcesPackage.install();
    }

    private Wizard start() {
        // step_index counts from zero, so index 1 of 4 steps reads "Step 2 of 4".
        Intent intent = new Intent().putExtra("step_index", 1).putExtra("total_steps", 4);
        Wizard wizard = Robolectric.buildActivity(Wizard.class, intent).setup().get();
        // Idling the main looper runs the work posted during setup, so the first step is on screen
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return wizard;
    }

    private static String text(Wizard wizard, int id) {
        return ((TextView) wizard.findViewById(id)).getText().toString();
    }

    /** The contrast ratio of a text colour against the window's background. */
    public static double contrast(Activity activity, int color) {
        // Adds 0.05 to each luminance and divides the larger by the smaller. That gives 1 for
        // equal colours and 1.05 / 0.05 = 21 for white on black. The window background must be a
        // ColorDrawable, or the cast fails.
        float fg = Color.luminance(color) + 0.05f;
        float bg = Color.luminance(((ColorDrawable) activity.getWindow().getDecorView()
                .getBackground()).getColor()) + 0.05f;
        return Math.max(fg, bg) / Math.min(fg, bg);
    }

    @Test
    public void stepsMoveWithNextAndBack() {
        Wizard wizard = start();
        assertTrue(contrast(wizard,
                ((TextView) wizard.findViewById(R.id.title_label)).getCurrentTextColor()) >= 3);
        assertEquals("welcome", wizard.getCurrentStep());
        assertEquals("Step 2 of 4", text(wizard, R.id.progress_indicator));
        // Valid step extras make the meta bar visible.
        assertEquals(View.VISIBLE, wizard.getMetaBarVisibility());
        assertEquals("Back", text(wizard, R.id.back_button));
        assertEquals("Next", text(wizard, R.id.next_button));
        assertTrue(wizard.getCurrentDisplayFragment() instanceof Intro);
        assertEquals("OK", text(wizard, R.id.text_title));

        wizard.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("name", wizard.getCurrentStep());
        assertTrue(wizard.getCurrentDisplayFragment() instanceof Outro);
        assertEquals("Cancel", text(wizard, R.id.text_view));
        assertEquals(View.GONE, wizard.findViewById(R.id.text_view_2).getVisibility());
        wizard.setNextButtonIsFinish();
        assertEquals("Finish", text(wizard, R.id.next_button));

        // Going back returns to welcome and puts the Next label back in place of Finish.
        wizard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("welcome", wizard.getCurrentStep());
        assertEquals("Next", text(wizard, R.id.next_button));
    }

    @Test
    public void controlFragmentAndOnBackCanHoldTheStep() {
        Wizard wizard = start();
        NameControl control = (NameControl) wizard.getCurrentControlFragment();
        // A control that refuses keeps the wizard on welcome after Next.
        control.mAccept = false;
        wizard.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("welcome", wizard.getCurrentStep());

        control.mAccept = true;
        wizard.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With onBack returning false, a back press keeps the wizard on name.
        wizard.mAllowBack = false;
        wizard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("name", wizard.getCurrentStep());
        // Both steps use NameControl, and the instance from welcome is still the current control
        // on name.
        assertSame(control, wizard.getCurrentControlFragment());
    }

    @Test
    public void invalidStepExtrasHideTheMetaBar() {
        // Without step extras, the progress text is empty and the meta bar is invisible rather
        // than gone.
        Wizard wizard = Robolectric.buildActivity(Wizard.class).setup().get();
        assertEquals("", text(wizard, R.id.progress_indicator));
        assertEquals(View.INVISIBLE, wizard.getMetaBarVisibility());
    }

    @Test
    public void helpDialogShowsItsText() {
        Wizard wizard = start();
        wizard.help("Press OK to go on.");
        // Robolectric keeps the most recently shown dialog, which here is the help dialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Press OK to go on.",
                ((TextView) dialog.findViewById(R.id.help_text)).getText().toString());
        // The help dialog's button is the neutral one.
        Button ok = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("OK", ok.getText().toString());
    }

    @Test
    public void tvKeysAreBlockedUntilTheDeviceIsProvisioned() {
        Wizard wizard = start();
        KeyEvent guide = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_GUIDE);
        // Until DEVICE_PROVISIONED is set, the guide key is consumed and search is refused; once
        // it is 1, the key is passed on.
        assertTrue(wizard.onKeyDown(KeyEvent.KEYCODE_GUIDE, guide));
        assertFalse(wizard.onSearchRequested());

        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Global.DEVICE_PROVISIONED, 1);
        assertFalse(wizard.onKeyDown(KeyEvent.KEYCODE_GUIDE, guide));
    }
}
