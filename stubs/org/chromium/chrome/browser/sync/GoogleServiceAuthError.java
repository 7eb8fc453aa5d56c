// Stand-in for the sync engine's sign-in error states (org.chromium, not rebuilt here), each with
// the message the app shows for it.
package org.chromium.chrome.browser.sync;

import org.chromium.chrome.R;

public class GoogleServiceAuthError {
    public enum State {
        NONE(R.string.sync_error_generic),
        INVALID_GAIA_CREDENTIALS(R.string.sync_error_ga),
        USER_NOT_SIGNED_UP(R.string.sync_error_generic),
        CONNECTION_FAILED(R.string.sync_error_connection),
        CAPTCHA_REQUIRED(R.string.sync_error_generic),
        ACCOUNT_DELETED(R.string.sync_error_generic),
        ACCOUNT_DISABLED(R.string.sync_error_generic),
        SERVICE_UNAVAILABLE(R.string.sync_error_service_unavailable),
        TWO_FACTOR(R.string.sync_error_generic),
        REQUEST_CANCELED(R.string.sync_error_generic),
        HOSTED_NOT_ALLOWED(R.string.sync_error_domain);

        private final int mMessage;

        State(int message) {
            mMessage = message;
        }

        /** The string resource that tells the user about this state. */
        public int getMessage() {
            return mMessage;
        }
    }
}
