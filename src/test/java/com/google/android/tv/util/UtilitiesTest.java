/*
 * Robolectric tests for four helpers: the pointer icon lookup in WindowUtils, Ctrl-key shortcut
 * matching and builder checks in KeySequence, value quoting in SqlQueryBuilder, and
 * FileUtils.copyFile with a folder that does not exist yet. Only the pointer icon test installs
 * the resource package; the other tests need no shared setup.
 */
package com.google.android.tv.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;
import android.view.PointerIcon;

import com.google.android.tv.resources.TvResourcesPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    @Test
    public void notAllowedPointerIconComesFromTheResourcePackage() {
        TvResourcesPackage.install();
        assertTrue(WindowUtils.isGtvPointerIconStyle(WindowUtils.POINTER_ICON_STYLE_NOT_ALLOWED));
        assertFalse(WindowUtils.isGtvPointerIconStyle(WindowUtils.POINTER_ICON_STYLE_ARROW));
        PointerIcon icon = WindowUtils.getGtvPointerIcon(RuntimeEnvironment.getApplication(),
                WindowUtils.POINTER_ICON_STYLE_NOT_ALLOWED);
        assertNotNull(icon);
    }

    /**
     * KeyEvent's constructor takes the repeat count before the meta state, so this helper swaps
     * them into that order and sets both times to 0.
     */
    private static KeyEvent key(int action, int code, int meta, int repeat) {
        return new KeyEvent(0, 0, action, code, repeat, meta);
    }

    @Test
    public void keySequenceRunsItsShortcutOncePerPress() {
        // A one-element array lets the anonymous Runnable bump a counter held by an effectively
        // final local.
        final int[] runs = new int[1];
        KeySequence.Builder builder = KeySequence.builder();
        builder.addShortcut(KeyEvent.KEYCODE_A, KeySequence.Modifier.CTRL).setAction(
                new Runnable() {
                    public void run() {
                        runs[0]++;
                    }
                });
        KeySequence keys = builder.build();

        // NUM_LOCK set alongside CTRL still matches Ctrl+A, so that extra lock bit does not stop
        // the shortcut.
        assertTrue(keys.onKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A,
                KeyEvent.META_CTRL_ON | KeyEvent.META_NUM_LOCK_ON, 0)));
        // The auto-repeat (count 1) is still consumed, but the final count of 1 shows it does not
        // run the action again.
        assertTrue(keys.onKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A,
                KeyEvent.META_CTRL_ON, 1)));
        assertTrue(keys.willHandle(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A,
                KeyEvent.META_CTRL_ON, 0)));
        // Plain A without Ctrl is not handled, and the action count stays at one.
        assertFalse(keys.onKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, 0)));
        assertEquals(1, runs[0]);

        // Calling build a second time on the same builder throws IllegalStateException.
        try {
            builder.build();
            fail("a builder builds once");
        } catch (IllegalStateException expected) {
        }
        KeySequence.Builder noAction = KeySequence.builder();
        noAction.addShortcut(KeyEvent.KEYCODE_B);
        // A shortcut with no setAction fails when build is called, with IllegalArgumentException.
        try {
            noAction.build();
            fail("a shortcut needs an action");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void sqlQueryBuilderQuotesValues() {
        // appendQuoted wraps a value in single quotes and doubles any quote inside it. A
        // non-String such as the Integer 3 is quoted as its text, '3'.
        assertEquals("name = 'O''Brien' AND n = '3'", new SqlQueryBuilder(16).append("name = ")
                .appendQuoted("O'Brien").append(" AND n = ").appendQuoted((Object) 3).build());
    }

    @Test
    public void copyFileCreatesTheDestinationFolder() throws Exception {
        File dir = Files.createTempDirectory("copy").toFile();
        File source = new File(dir, "a.txt");
        Files.write(source.toPath(), "channels".getBytes("UTF-8"));
        // The sub folder does not exist yet, so the copy has to create it.
        File dest = new File(dir, "sub/b.txt");
        assertTrue(FileUtils.copyFile(source.getPath(), dest.getPath()));
        assertEquals("channels", new String(Files.readAllBytes(dest.toPath()), "UTF-8"));
        // A missing source makes copyFile return false instead of throwing.
        assertFalse(FileUtils.copyFile(new File(dir, "missing").getPath(), dest.getPath()));
    }
}
