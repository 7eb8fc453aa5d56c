package com.google.android.tv.resources;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;

/**
 * <p>This class provides controlled access to resources for the Tv project.
 * Any resource that is used in two or more applications should be
 * place here.</p>
 *
 */
public final class GtvResources {

    private static final String LOG_TAG = "GtvResources";

    private static final String RESOURCE_PACKAGE = "com.google.android.tv.resources";

    private LayoutInflater mLayoutInflater;

    private Context mResourceContext;

    private Resources mResources;

    /**
     * If the resource package is missing or access is refused, the error is only logged and all
     * three fields stay null. getResourceContext() then returns null, and the other two getters
     * throw.
     */
    public GtvResources(Context context) {
        super();
        try {
            // We use the context to create 1 context that we use internally to 
            // do everthing from a single entry point
            mResourceContext = context.createPackageContext(RESOURCE_PACKAGE, Context.CONTEXT_IGNORE_SECURITY);
            mResources = mResourceContext.getResources();
            // The inflater comes from the resource package context, so layouts it inflates resolve
            // IDs and themes against that package rather than the caller's.
            mLayoutInflater = (LayoutInflater)mResourceContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "Can't find app for package: " + RESOURCE_PACKAGE);
        } catch (SecurityException e) {
            Log.e(LOG_TAG, "Security exception", e);
        }
    }

    /**
     * Throws IllegalStateException when the constructor could not reach the resource package.
     */
    public final LayoutInflater getLayoutInflater() {
        if (mLayoutInflater == null) {
            throw new IllegalStateException("Layout inflater not available");
        }
        return mLayoutInflater;
    }

    /**
     * Unlike the other getters, this does no null check and returns null after a failed
     * constructor.
     */
    public final Context getResourceContext() {
        return mResourceContext;
    }

    public final Resources getResources() {
        if (mResources == null) {
            throw new IllegalStateException("Resources not available");
        }
        return mResources;
    }

}
