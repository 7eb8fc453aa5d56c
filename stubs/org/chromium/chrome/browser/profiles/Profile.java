// Stand-in for the browser engine's user profile (org.chromium, not rebuilt here).
package org.chromium.chrome.browser.profiles;

public class Profile {
}
