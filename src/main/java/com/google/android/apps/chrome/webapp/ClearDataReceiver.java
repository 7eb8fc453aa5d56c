package com.google.android.apps.chrome.webapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

import org.chromium.base.PathUtils;

/**
 * A BroadcastReceiver that clears the webapp's private data by calling
 * {@link Webapp#deleteDirectory(File)}.
 */
public class ClearDataReceiver extends BroadcastReceiver {
    /**
     * Order matters: the suffix is set before getDataDirectory so that the path resolved and
     * deleted below is the webapp's directory.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The webapp has a separate data directory, tell PathUtils about it so
        // it will be deleted as well.
        PathUtils.setPrivateDataDirectorySuffix("webapp");

        // Delete contents of the webapp's private data directory.
        File dataDir = new File(PathUtils.getDataDirectory(context));
        Webapp.deleteDirectory(dataDir);
    }
}
