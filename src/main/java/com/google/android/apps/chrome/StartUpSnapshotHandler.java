package com.google.android.apps.chrome;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.chromium.base.ApiCompatibilityUtils;
import org.chromium.content.browser.PageInfo;
import org.chromium.content.common.CommandLine;

/**
 * Class that handles on-startup snapshots. A snapshot of the current page is written to file,
 * later read back and shown as a grayscale image, and finally faded out and removed.
 */
public class StartUpSnapshotHandler {

    /**
     * Tag for every log line written by this class.
     */
    private static final String TAG = "Startup";
    private static final String SNAPSHOT_DIRECTORY = "Snapshot";
    private static final String SNAPSHOT_FILE_NAME = "snapshot.jpg";
    /**
     * JPEG quality passed to Bitmap.compress, on its 0 to 100 scale.
     */
    private static final int SNAPSHOT_COMPRESSION_QUALITY = 70;

    /**
     * Shared preference key for keeping the value of whether a snapshot is going to be loaded or
     * not.
     */
    private static final String SNAPSHOT_TAKEN = "Snapshot taken";

    /**
     * Shared preference key for keeping the url of the page when the snapshot was taken.
     */
    private static final String LAST_URL = "Last url";

    /**
     * Shared preference key for keeping the orientation of device when the snapshot was taken.
     */
    private static final String LAST_ORIENTATION = "Last orientation";

    /**
     * Wait before the fade starts when removal is requested with a delay.
     */
    private static final long SNAPSHOT_SWAP_DELAY_MS = 1500;
    private static final long SNAPSHOT_ALPHA_ANIM_DURATION_MS = 500;

    /**
     * Created on the first removal request and reused afterwards.
     */
    ObjectAnimator mSnapshotAlphaAnimation;
    ImageView mSnapshot;
    private final Runnable mClearSnapshotRunnable = new ClearSnapshotRunnable(this);

    private Main mMain;
    /**
     * Overwritten in the constructor. While it is true, mPrefs and mSnapshotDir stay null, so
     * every public method checks it first.
     */
    private boolean mDisableSnapshot = true;
    private SharedPreferences mPrefs;
    private boolean mSnapshotTaken = false;
    private File mSnapshotDir;
    private boolean mOrientationChanged = false;
    private String mLastUrl;

    /**
     * Constructor
     * @param context The application main.
     */
    public StartUpSnapshotHandler(Main context) {
        mMain = context;
        mDisableSnapshot = CommandLine.getInstance().hasSwitch("disable-snapshot");
        if (mDisableSnapshot)
            return;

        mPrefs = PreferenceManager.getDefaultSharedPreferences(mMain);
        mSnapshotTaken = mPrefs.getBoolean(SNAPSHOT_TAKEN, false);
        // A missing key reads as -1, which no configuration orientation equals. With no stored
        // orientation, the snapshot therefore counts as taken in another orientation and is not
        // shown.
        mOrientationChanged =
                    mPrefs.getInt(LAST_ORIENTATION, -1)
                    != mMain.getResources().getConfiguration().orientation;
        mSnapshotDir = mMain.getDir(SNAPSHOT_DIRECTORY, Context.MODE_PRIVATE);
        mLastUrl = mPrefs.getString(LAST_URL, null);
    }

    /**
     * Saturation 0 turns the image gray. The passed drawable is changed in place and returned.
     */
    private BitmapDrawable convertToGrayscale(BitmapDrawable drawable) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(matrix);
        drawable.setColorFilter(grayColorFilter);
        return drawable;
    }

    private String getSnapshotFilePath() {
        return mSnapshotDir.getAbsolutePath() + "/" + SNAPSHOT_FILE_NAME;
    }

    /**
     * Adds the snapshot view to the given parent if it is prepared and not attached yet.
     * @return Whether the snapshot is added or not.
     */
    public boolean addSnapshotIfReady(ViewGroup parent) {
        // Only a snapshot that is loaded and not yet attached is added, so repeated calls add it
        // at most once.
        if (mDisableSnapshot || mSnapshot == null || mSnapshot.getParent() != null)
            return false;
        parent.addView(mSnapshot);
        return true;
    }

    /**
     * @return Url of the page when the snapshot was taken.
     */
    public String getLastUrl() {
        return mLastUrl;
    }

    /**
     * Prepares snapshot for showing.
     */
    public void prepareSnapshot() {
        // Without the prepared flag, mSnapshot stays as it was. Otherwise it is cleared first, so
        // a failed read leaves no view from an earlier call.
        if (mDisableSnapshot || !shouldShowSnapshot())  return;

        mSnapshot = null;
        FileInputStream stream = null;
        BitmapDrawable bitmap = null;
        try {
            stream = new FileInputStream(getSnapshotFilePath());
            Bitmap decoded = BitmapFactory.decodeStream(stream);
            if (decoded != null) bitmap = new BitmapDrawable(mMain.getResources(), decoded);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "Snapshot can not be read", e);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "Out of Memory", e);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Illegal Argument for decodeStream", e);
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "I/O exception", e);
            }
        }
        // The view is created only when decoding produced a drawable. Otherwise mSnapshot stays
        // null and nothing is shown.
        if (bitmap != null) {
            mSnapshot = new ImageView(mMain);
            ApiCompatibilityUtils.setBackgroundForView(mSnapshot, convertToGrayscale(bitmap));
        }
    }

    /**
     * Fades out and removes the snapshot if it is shown.
     *
     * @param removeWithDelay If true, the alpha animation that removes the snapshot starts after
     *            a delay. Otherwise any pending removal is cancelled and the animation is started
     *            right away.
     */
    public void removeSnapshotIfNeeded(final ViewGroup parent, boolean removeWithDelay) {
        if (mSnapshot == null || !mSnapshot.isShown() || mDisableSnapshot) return;

        if (mSnapshotAlphaAnimation == null) {
            // The fade is tied to the first view and parent passed here. Parents given in later
            // calls are not used.
            mSnapshotAlphaAnimation = ObjectAnimator.ofFloat(mSnapshot, "alpha", 1.0f, 0.0f);
            mSnapshotAlphaAnimation.setDuration(SNAPSHOT_ALPHA_ANIM_DURATION_MS);

            mSnapshotAlphaAnimation.addListener(new AlphaAnimationListener(this, parent));
        }

        if (removeWithDelay) {
            // Each delayed call posts again. The runnable skips a fade that has already started.
            mSnapshot.postDelayed(mClearSnapshotRunnable, SNAPSHOT_SWAP_DELAY_MS);
        } else {
            // Drops a pending delayed start so the fade runs on the next message-loop pass
            // instead.
            mSnapshot.removeCallbacks(mClearSnapshotRunnable);
            mSnapshot.post(mClearSnapshotRunnable);
        }
    }

    /**
     * Decides whether snapshot should be shown or not.
     * @return true if one should show the snapshot.
     */
    public boolean shouldShowSnapshot() {
        // Not shown for an ACTION_VIEW launch, after an orientation change, or if the last save
        // failed.
        return !mDisableSnapshot && mSnapshotTaken && !mOrientationChanged
                && mMain.getIntent() != null
                && !Intent.ACTION_VIEW.equals(mMain.getIntent().getAction())
                && mSnapshotDir != null;
    }

    /**
     * Decides whether snapshot should be taken or not.
     * @return true if one should store the snapshot.
     */
    public boolean shouldTakeSnaphot() {
        if (mDisableSnapshot) return false;

        TabModelSelector tabModelSelector = mMain.getTabModelSelector();
        // Never snapshots while incognito is selected.
        if (tabModelSelector == null || tabModelSelector.isIncognitoSelected()) return false;

        PageInfo info = tabModelSelector.getCurrentPageInfo();
        return (info != null && info.isReadyForSnapshot() && !mMain.isOnFirstRun()
                && mSnapshotDir != null);
    }

    /**
     * If the snapshot is shown, puts the url the snapshot was taken at into the url bar.
     * @return Whether the last url was shown or not.
     */
    public boolean showLastUrlIfReady() {
        if (!mDisableSnapshot && mSnapshot != null && mSnapshot.isShown()
                && getLastUrl() != null) {
            // Show the url that belongs to the page in the snapshot.
            mMain.getLocationBar().setUrlBarText(getLastUrl(), false);
            return true;
        }
        return false;
    }

    /**
     * Takes the snapshot and write it to file.
     */
    public void takeSnapshot() {
        if (mDisableSnapshot) return;
        TabModelSelector selector = mMain.getTabModelSelector();
        if (selector == null) return;
        PageInfo pageInfo = selector.getCurrentPageInfo();
        if (pageInfo == null) return;
        if (!shouldTakeSnaphot()) {
            // Clears the flag so the next start does not show an older file.
            mPrefs.edit().putBoolean(SNAPSHOT_TAKEN, false).apply();
            return;
        }

        boolean success = false;
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(getSnapshotFilePath());
            Bitmap bitmap = pageInfo.getBitmap();
            if (bitmap != null) {
                success = bitmap.compress(
                        Bitmap.CompressFormat.JPEG, SNAPSHOT_COMPRESSION_QUALITY, stream);
                // The page bitmap cannot be used after this.
                bitmap.recycle();
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, "Snapshot was not taken", e);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "Out of Memory", e);
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "I/O exception", e);
            }
            // Runs on every path past the check above. A failed write stores false, so the next
            // start shows nothing.
            SharedPreferences.Editor editor = mPrefs.edit();
            if (success) {
                // URL and orientation are stored only on success, so they always describe the file
                // on disk.
                editor.putString(LAST_URL,
                        mMain.getLocationBar().getUrlBar().getText().toString())
                    .putInt(LAST_ORIENTATION, mMain.getResources().getConfiguration().orientation);
            }
            editor.putBoolean(SNAPSHOT_TAKEN, success).apply();
        }
    }
}
