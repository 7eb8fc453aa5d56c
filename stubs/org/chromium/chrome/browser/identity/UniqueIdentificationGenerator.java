// Stand-in for the browser engine's unique-id generator type (org.chromium, not rebuilt here).
package org.chromium.chrome.browser.identity;

public interface UniqueIdentificationGenerator {
    String getUniqueId(String salt);
}
