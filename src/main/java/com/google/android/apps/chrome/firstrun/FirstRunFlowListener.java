package com.google.android.apps.chrome.firstrun;

import android.os.Bundle;

/**
 * Interface that can be implemented to receive notifications during the FRE workflow.
 * The Activity should call {@link #onQuitFirstRunExperience(boolean)} and
 * {@link #onProgressFirstRunExperience(android.os.Bundle)} when appropriate
 * {@link #startLoadingAnim()} and {@link #stopLoadingAnim()}.
 * Interface also contains a bundle to share state attributes between fragments.
 */
public interface FirstRunFlowListener {
    /**
     * Implemented by the hosting activity. FirstRunFragment casts its activity to this type, so a
     * host that does not implement it fails there.
     */
    public void onProgressFirstRunExperience(Bundle data);
    public void onQuitFirstRunExperience(boolean jumpToStartupTabs);
    public void setBundle(Bundle data);
    public Bundle getBundle();
    public void startLoadingAnim();
    public void stopLoadingAnim();
    public void goBack();
}
