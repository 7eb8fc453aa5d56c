package com.google.android.apps.chrome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.apps.chrome.glui.thumbnail.ThumbnailCache;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The tabs' thumbnails, as the main screen takes them.
 */
@RunWith(RobolectricTestRunner.class)
public class TabThumbnailsTest {
    private ActivityController<Main> mController;

    @Before
    public void setUp() throws Exception {
        MainTest.prepare();
    }

    @After
    public void tearDown() {
        if (mController != null) mController.pause().stop().destroy();
    }

    static File textureFile(int id) {
        return new File(RuntimeEnvironment.getApplication().getDir("textures", Context.MODE_PRIVATE),
                Integer.toString(id));
    }

    /** Runs the main screen until the cache has compressed, written and read what it had to. */
    static void runUntilStored(ThumbnailCache cache) throws InterruptedException {
        for (int i = 0; i < 500 && (cache.hasTexturesToCompress() || cache.hasTexturesToWrite()
                || cache.hasTexturesToRead()); i++) {
            MainTest.run(10);
        }
    }

    @Test
    public void thumbnailsAreTakenWrittenReadBackPinnedEvictedAndCleanedUp() throws Exception {
        mController = MainTest.start(MainTest.launcherIntent());
        Main main = mController.get();
        Tab tab = main.getCurrentTab();
        ThumbnailCache cache = main.getTabModelSelector().getThumbnailCache();
        final List<String> changes = new ArrayList<String>();
        cache.addTextureChangeListener(new ThumbnailCache.TextureChangeListener() {
            @Override
            public void onTextureChange(int id, boolean hasValidTexture) {
                changes.add(id + ":" + hasValidTexture);
            }
        });

        // Leaving the screen takes the thumbnail of the current tab, the New Tab Page, and keeps
        // it; the New Tab Page's own is kept too.
        mController.pause();
        runUntilStored(cache);
        mController.resume();
        assertTrue(changes.contains(tab.getId() + ":true"));
        assertTrue(cache.isTextureCached(tab.getId(), false, false));
        assertNotNull(cache.getTexture(-2));
        DataInputStream in = new DataInputStream(new FileInputStream(textureFile(tab.getId())));
        assertEquals(0xABABABAB, in.readInt());
        in.close();
        assertTrue(textureFile(-2).exists());

        // Low memory lets the kept thumbnails go and halves the cache.
        changes.clear();
        main.onLowMemory();
        assertFalse(cache.isTextureCached(tab.getId(), false, false));
        assertNull(cache.getTexture(-2));
        assertTrue(changes.contains(tab.getId() + ":false"));

        // The next start reads the thumbnails back from the files.
        mController.pause().stop().destroy();
        mController = MainTest.start(MainTest.launcherIntent());
        main = mController.get();
        cache = main.getTabModelSelector().getThumbnailCache();
        cache.getTexture(tab.getId(), true);
        runUntilStored(cache);
        assertNotNull(cache.getTexture(-2));
        assertTrue(cache.isTextureCached(tab.getId(), false, false));

        // A closed tab's thumbnail is deleted.
        main.getCurrentTabModel().launchUrl("http://example.com/", null,
                TabModel$TabLaunchType.FROM_MENU);
        MainTest.run(50);
        main.getCurrentTabModel().closeTab(main.getCurrentTabModel().getTabById(tab.getId()));
        MainTest.run(200);
        assertFalse(textureFile(tab.getId()).exists());
        assertTrue(textureFile(-2).exists());
    }
}
