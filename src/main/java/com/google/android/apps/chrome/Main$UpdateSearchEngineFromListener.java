package com.google.android.apps.chrome;

import com.google.android.apps.chrome.preferences.ChromePreferenceManager;

import org.chromium.chrome.browser.search_engines.TemplateUrlService;

/**
 * Once the engine's search engines are loaded, the settings show the default one.
 */
class Main$UpdateSearchEngineFromListener implements TemplateUrlService.LoadListener {
    final Main main;

    Main$UpdateSearchEngineFromListener(Main main) {
        this.main = main;
    }

    @Override
    public void onTemplateUrlServiceLoaded() {
        ChromePreferenceManager.getInstance(main).setSharedPreferenceValueFromNativeForSearchEngine();
    }
}
