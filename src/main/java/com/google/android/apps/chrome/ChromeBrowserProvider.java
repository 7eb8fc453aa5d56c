package com.google.android.apps.chrome;

import org.chromium.content.common.CommandLine;

/**
 * Chrome's content provider; starts the browser processes before loading the native side.
 */
public class ChromeBrowserProvider extends org.chromium.chrome.browser.ChromeBrowserProvider {

    public ChromeBrowserProvider() {
        super();
    }

    @Override
    protected boolean ensureNativeChromeLoadedOnUIThread() {
        // Once the native side is up, this returns early so browser processes are not started
        // twice.
        if (isNativeSideInitialized()) return true;

        ChromeMobileApplication application = (ChromeMobileApplication) getContext()
                .getApplicationContext();
        // If starting the processes fails, this returns false without loading the native side
        // through super.
        if (application.startChromeBrowserProcesses(mContentProviderApiCalled)) {
            return super.ensureNativeChromeLoadedOnUIThread();
        } else {
            return false;
        }
    }

    @Override
    public boolean onCreate() {
        // The file is read only when no command line exists yet, so an earlier initialization
        // takes precedence.
        if (!CommandLine.isInitialized()) {
            CommandLine.initFromFile("/data/local/chrome-command-line");
        }

        // Shuts the provider down when notified.
        ChromeNotificationCenter.registerForNotification(
                ChromeNotificationCenter.NATIVE_LIBRARY_READY,
                new ChromeNotificationCenter.ChromeNotificationHandler(){
                    @Override
                    public void handleNotification(int type, Object data) {
                        // The listener is registered for type NATIVE_LIBRARY_READY only, and any
                        // other type fails the assertion.
                        assert type == ChromeNotificationCenter.NATIVE_LIBRARY_READY;
                        shutdown();
                    }});

        return super.onCreate();
    }

}
