// Stand-in for the browser engine's window (org.chromium, not rebuilt here): it would start
// activities for the page (file choosers and the like) and hand their results back; the stand-in
// page starts none. An error about a result with no callback is shown as a toast.
package org.chromium.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class WindowAndroid {
    protected final Activity mActivity;

    public WindowAndroid(Activity activity) {
        mActivity = activity;
    }

    public void restoreInstanceState(Bundle bundle) {
    }

    public void saveInstanceState(Bundle bundle) {
    }

    /** @return Whether the result was for an activity the window started. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    protected void showCallbackNonExistentError(String error) {
        Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
    }
}
